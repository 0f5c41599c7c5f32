/*
 * Extends AppDependencies into the full app component. Abstract getters hand out one provider each
 * for the feature screens, and default methods give screens other entry points to the same
 * objects. An implementation only has to supply the abstract getters. Most defaults just forward
 * to one of them; errorTarget returns the component itself, and pushComponent builds a
 * PushComponent from the theme provider. Nothing is cached here: each default calls its getter
 * anew, so it returns whatever the implementation returns at that moment.
 */
package app.dialog;

import app.improve.ImproveInteractorProvider;
import solbetec.SolbeTecInteractorProvider;
import app.prinotix.PrinoTixInteractorProvider;
import app.conversation3.PersonalConversationInteractorProvider;
import dialog.managedriver.ManageDriverInteractorProvider;
import quanetia.QuaneTiaDependencies;
import app.root.DeepLinkInteractorProvider;
import app.root.RootInteractorProvider;
import ui.linkconfirm.OpenLinkInteractorProvider;
import driver.improve.ImproveDriverProvider;
import settings.NotificationSettingsProvider;
import app.notifications.PushNotificationsInteractorProvider;
import app.acknowledge.CommentInteractorProvider;
import comment.SingleCommentProvider;
import survey3.SurveyInteractorProvider;
import app.comments2.CommentMapper;
import app.comments2.CommentsServiceProvider;
import app.comments.driver2.DriverCommentsProvider;
import app.survey.SurveyPlayerComponent;
import app.contexts2.ContextsSwitcherProvider;
import app.conversation4.EntityMapper;
import app.lesson.ImproveLessonPlayerProvider;
import app.improve3.ImproveResourcesDependencies;
import app.driver2.DriverInteractorProvider;
import drivers.GarriRixInteractorProvider;
import app.auth.flow.AuthInteractorProvider;
import app.overview.binding.OverviewScopeProvider;
import app.environment3.EnvironmentSwitcherInteractorProvider;
import app.filter2.FilterBadgeInteractorProvider;
import app.filter2.FilterInteractorProvider;
import app.push.PushComponent;

public interface ApplicationComponent extends AppDependencies {
    /**
     * The getters from here to getTimeFormatter are the bindings an implementation must supply. Go
     * by each return type, since the defaults further down are what screens call by provider name.
     */
    FilterInteractorProvider getEmployeeRepository();

    EntityMapper getSurveys();

    DriverCommentsProvider getLocalization();

    SingleCommentProvider getNetworkClient();

    EnvironmentSwitcherInteractorProvider getDeepLinker();

    DriverInteractorProvider getImageLoader();

    AuthInteractorProvider getTeams();

    ManageDriverInteractorProvider getDispatchers();

    ImproveInteractorProvider getSharedPrefs();

    RootInteractorProvider getNavigation();

    ImproveDriverProvider getFeedbackRepository();

    QuaneTiaDependencies getProfileRepository();

    CommentsServiceProvider getAuthApi();

    DeepLinkInteractorProvider getSessionManager();

    SurveyInteractorProvider getFeatureToggles();

    CommentInteractorProvider getLocaleManager();

    SurveyPlayerComponent getDeviceInfo();

    GarriRixInteractorProvider getCrashReporter();

    ImproveLessonPlayerProvider getCompanyRepository();

    ImproveResourcesDependencies getSurveyRepository();

    FilterBadgeInteractorProvider getCompanyApi();

    PushNotificationsInteractorProvider getClock();

    OpenLinkInteractorProvider getScreenSizes();

    CommentMapper getDatabase();

    SolbeTecInteractorProvider getUserRepository();

    OverviewScopeProvider getSettingsStore();

    ContextsSwitcherProvider getPushRegistry();

    ThemeProvider getThemeProvider();

    NotificationSettingsProvider getNotifications();

    PersonalConversationInteractorProvider getBuildConfig();

    PrinoTixInteractorProvider getTimeFormatter();

    /* The names the screens ask by; each hands out the provider of that type above. */

    default RootInteractorProvider getRootInteractorProvider() {
        return getNavigation();
    }

    default DeepLinkInteractorProvider getDeepLinkInteractorProvider() {
        return getSessionManager();
    }

    default NotificationSettingsProvider getNotificationSettingsProvider() {
        return getNotifications();
    }

    default PushComponent pushComponent() {
        // This is a bound method reference, so getThemeProvider() runs once, here. The returned
        // PushComponent then calls tokenRepository() on that same provider each time it is used.
        // PushComponent must therefore have one abstract method that takes no arguments and can
        // return a PushService.
        return getThemeProvider()::tokenRepository;
    }

    default ViewComponent eventDispatcher() {
        // Hands out the same ViewComponent as getViewComponent(); BaseViewModel reads that getter
        // directly and casts it to RootEventDispatcher.
        return getViewComponent();
    }

    default StringResolver getStringResResolver() {
        // getStringResResolver and stringResolver both return getStringResources(). Screens using
        // either get the same StringResolver that ErrorDialogViewModel gives its DialogState, as
        // long as the implementation returns one object each time.
        return getStringResources();
    }

    default StringResolver stringResolver() {
        return getStringResources();
    }

    default CommentInteractorProvider getCommentInteractorProvider() {
        return getLocaleManager();
    }

    default ManageDriverInteractorProvider getManageDriverInteractorProvider() {
        return getDispatchers();
    }

    default FilterInteractorProvider getFilterInteractorProvider() {
        // Forwarding defaults like this one call their getter on every use, so they follow the
        // implementation if it starts returning a different provider.
        return getEmployeeRepository();
    }

    default DriverCommentsProvider getDriverCommentsProvider() {
        return getLocalization();
    }

    default DriverInteractorProvider getDriverInteractorProvider() {
        return getImageLoader();
    }

    default GarriRixInteractorProvider getGarriRixInteractorProvider() {
        return getCrashReporter();
    }

    default ImproveDriverProvider getImproveDriverInteractorProvider() {
        return getFeedbackRepository();
    }

    default ContextsSwitcherProvider getContextsSwitcherProvider() {
        return getPushRegistry();
    }

    default CommentsServiceProvider getCommentsServiceProvider() {
        return getAuthApi();
    }

    default CommentMapper getCommentMapper() {
        return getDatabase();
    }

    default FilterBadgeInteractorProvider getFilterBadgeInteractorProvider() {
        return getCompanyApi();
    }

    /** Where a screen that can't start shows its error (ErrorDialogs). */
    default AppDependencies errorTarget() {
        // Returns this because ApplicationComponent already is an AppDependencies. Overriding it
        // changes which dependencies receive the error.
        return this;
    }

    default PushNotificationsInteractorProvider pushNotificationsInteractorProvider() {
        return getClock();
    }
}
