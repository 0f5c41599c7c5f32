/*
 * Android ViewModel that builds the RootPresenter from AppContainer services and turns launch
 * intents into deep link routes. handleIntent reads either a notification type from the extras or
 * the intent's data string and maps it to a DeepLinkType. When that yields a type, it shows the
 * loading state and passes the type to the presenter's deep link handler. Routing success and
 * routing failure both return the state machine to LoadingState through ContentStateHandler and
 * ErrorStateHandler.
 */
package app.root;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.AndroidViewModel;

import core.AppContainer;
import app.deeplink.DeepLinkType;
import app.dialog.ApplicationComponent;
import app.dialog.DismissRequest;
import ui.linkconfirm.DisposableBag;
import model.NotificationType;
import app.presenter.DisplayElement;
import settings.NotificationSettingsProvider;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class RootIntentViewModel extends AndroidViewModel {

    public final DisposableBag disposables;
    public final RootPresenter rootPresenter;

    public RootIntentViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.disposables = new DisposableBag();

        // All four lookups go through AppContainer.from with the same application.
        final ApplicationComponent appServiceHelpers = AppContainer.from(application);
        final RootInteractorProvider rootInteractorProvider = AppContainer.from(application).getRootInteractorProvider();
        final DeepLinkInteractorProvider deepLinkInteractorProvider = AppContainer.from(application).getDeepLinkInteractorProvider();
        final NotificationSettingsProvider settingsInteractorProvider = AppContainer.from(application).getNotificationSettingsProvider();
        final Application battery = getApplication();
        Intrinsics.checkNotNullExpressionValue(battery, "getApplication()");
        // The presenter is created once for each ViewModel, so its tag stack and screen state last
        // as long as the ViewModel does, across configuration changes.
        this.rootPresenter = new RootPresenter(
                appServiceHelpers,
                rootInteractorProvider,
                deepLinkInteractorProvider,
                settingsInteractorProvider,
                new NotificationPermissionChecker(battery));
    }

    /**
     * Accepts a null intent. A null intent, and any intent that yields no usable type, returns
     * without touching state.
     */
    public final void handleIntent(Intent intent) {
        DeepLinkType type;
        Objects.requireNonNull(disposables);
        int intExtra;
        int i;
        String dataString;
        final Bundle extras;
        NotificationType notification = null;
        if (intent == null) {
            type = null;
        } else {
            // Intents relaunched from the recent apps list are ignored.
            intExtra = intent.getFlags() & 1048576;
            // The masked value is non-zero only when that single flag bit is set; i just mirrors
            // that as 1 or 0.
            if (intExtra != 0) {
                i = 1;
            } else {
                i = 0;
            }
            if (i != 0) {
                type = null;
            } else {
                extras = intent.getExtras();
                if (extras != null) {
                    String string = extras.getString("type");
                    // An unknown type string makes valueOf throw IllegalArgumentException. That is
                    // swallowed, so the intent falls back to its data string as if no type were
                    // given.
                    try {
                        if (string != null) {
                            notification = NotificationType.valueOf(string);
                        }
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                // Without a recognised notification type, the data string, if any, is routed as a
                // Uri2 link.
                if (notification == null) {
                    dataString = intent.getDataString();
                    type = dataString != null
                            ? new DeepLinkType.Uri2(dataString, null, 2)
                            : null;
                } else {
                    if (extras == null) {
                        type = null;
                    } else if (notification == NotificationType.conversationReply ||
                            notification == NotificationType.conversationNote) {
                        // Conversation notifications need a commentId; without one the intent is
                        // ignored.
                        String string2 = extras.getString("commentId");

                        type = string2 != null ? new DeepLinkType.Present(
                                new DisplayElement.ConversationElement(
                                        string2, null, false, null, 14)) : null;
                    } else if (notification == NotificationType.survey ||
                            notification == NotificationType.surveyReminder) {
                        // Survey notifications need a token, and the token alone becomes the
                        // Survey link.
                        String string3 = extras.getString("token");
                        type = string3 != null ? new DeepLinkType.Survey(string3) : null;
                    } else if (notification == NotificationType.sensitiveComments ||
                            notification == NotificationType.daily) {
                        String contextId = extras.getString("contextId");
                        if (notification == NotificationType.sensitiveComments && contextId == null) {
                            type = null;
                        } else {
                            NotificationType sensitiveComments = NotificationType.sensitiveComments;
                            if (notification == sensitiveComments) {
                                intExtra = 1;
                            } else {
                                intExtra = 0;
                            }

                            String str;
                            if (intExtra != 0) {
                                str = "1";
                            } else {
                                str = "0";
                            }

                            // Example: sensitiveComments with contextId "c1" routes
                            // /dashboard/comments?contextId=c1&sensitive=1, and a daily
                            // notification with "c1" gives the same path with sensitive=0.
                            type = new DeepLinkType.Uri2("/dashboard/comments?contextId=" + contextId + "&sensitive=" + str, null, 2);
                        }
                    } else {
                        // Any other recognised notification type is ignored, even when the intent
                        // also carries a data string.
                        type = null;
                    }
                }
            }
        }
        if (type == null) {
            return;
        }

        RootPresenter rootPresenter = this.rootPresenter;
        Objects.requireNonNull(rootPresenter);
        Intrinsics.checkNotNullParameter(type, "type");
        // DismissRequest, which maps to the loading view root, is shown before routing starts. The
        // handlers attached next set LoadingState whether routing succeeds or fails.
        rootPresenter.stateMachine.setState(DismissRequest.instance);
        rootPresenter.deepLinkInteractor.routeDeepLink(type).onSuccess(new ContentStateHandler(rootPresenter)).onError(new ErrorStateHandler(rootPresenter));
    }
}
