/*
 * Observes display events and turns each one into a fragment change in RootActivity. An event that
 * the dispatcher does not accept through consumeEvent is dropped. Otherwise the matching bottom
 * navigation item is checked, the element's key is passed to selectTag, and the same key is used
 * as the fragment tag. If a fragment with that tag already exists, one transaction hides every
 * fragment and shows it. If not, a fragment of the element's type is built with its arguments,
 * added under R.id.content, and the root state is set to LoadingState before the commit.
 */
package app.root;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.auth.flow.FragmentsHostFragment;
import comment.SingleCommentFragment;
import app.comments2.CommentsTabsFragment;
import app.conversation2.MessageKind;
import app.conversation4.ConversationFragment;
import core.NavigationMenu;
import app.prinotix.CourseFragment;
import app.databinding.MainScreenBinding;
import app.dialog.LoadingState;
import app.driver2.CategoryFragment;
import app.comments.driver2.DriverCommentsFragment;
import app.improve3.ImproveFragment;
import quanetia.QuaneTiaFragment;
import app.improve.driver.ImproveDriverFragment;
import app.improve.InsightsFragment;
import app.lesson.LessonPlayerFragment;
import app.notifications.NotificationSettingsFragment;
import app.overview.binding.OverviewFragment;
import solbetec.HomeFragment;
import app.conversation3.PersonalConversationFragment;
import app.presenter.DisplayElement;
import app.presenter.SolbeTecElement;
import app.presenter.PersonalConversationElement;
import survey3.SurveyFragment;
import app.survey.SurveyPlayerFragment;
import app.template.TemplateChangeFragment;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.root.RootActivity;
import com.jalvevel.manager.ui.root.RootEventDispatcher;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class RootDisplayObserver implements Observer<UiEvent<? extends DisplayElement>> {

    /**
     * Host activity whose presenterViewModel and binding must be set before the first event, and
     * whose rootViewModel must be set before any event that creates a fragment; each check throws
     * UninitializedPropertyAccessException when its field is still null.
     */
    public final RootActivity activity;

    public RootDisplayObserver(RootActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on each emission. The event's value is cast to DisplayElement and its key is read, so
     * the value must be a non-null DisplayElement.
     */
    @Override
    public final void onChanged(UiEvent<? extends DisplayElement> displayEvent) {
        Fragment fragment;
        RootActivity this$0 = activity;

        int i = RootActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        RootEventDispatcher rootEventDispatcher = this$0.presenterViewModel;
        // A null dispatcher throws here, so no event is handled before presenterViewModel is
        // assigned.
        if (rootEventDispatcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenterViewModel");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(displayEvent, "displayEvent");
        // Only a true result from consumeEvent lets the event change the screen; false returns
        // before any menu or fragment work.
        if (!rootEventDispatcher.consumeEvent(displayEvent)) {
            return;
        }
        // itemIdFor returns null for elements that have no bottom navigation entry; those skip the
        // menu update but still switch fragments.
        Number menuItemId = NavigationMenu.itemIdFor((DisplayElement) displayEvent.value);
        if (menuItemId != null) {
            int intValue = menuItemId.intValue();
            MainScreenBinding mainScreenBinding = this$0.binding;
            if (mainScreenBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            MenuItem findItem = mainScreenBinding.bottomNavigation.getMenu().findItem(intValue);
            // findItem returns null when the menu has no item with that id, so the check step is
            // skipped instead of failing.
            if (findItem != null) {
                findItem.setChecked(true);
            }
        }
        // selectTag gets the key before any transaction for this event is built or committed.
        this$0.selectTag(((DisplayElement) displayEvent.value).key);
        // The key is also the tag given to add below, so a later event with the same key reuses
        // the fragment found here instead of adding another one.
        Fragment forTag = this$0.getSupportFragmentManager().findFragmentByTag(((DisplayElement) displayEvent.value).key);
        if (forTag != null) {
            FragmentManager supportFragmentManager = this$0.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            // Reuse path: this transaction never calls addToBackStack, so pressing back does not
            // undo the switch.
            FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
            // Hide every fragment, then show the one that is already added.
            for (Fragment shown : this$0.getSupportFragmentManager().getFragments()) {
                // hide only works on fragments owned by this manager, so a fragment attached
                // elsewhere throws IllegalStateException instead of being hidden.
                FragmentManager owner = shown.getFragmentManager();
                if (owner != null && owner != supportFragmentManager) {
                    throw new IllegalStateException(new StringBuilder("Cannot hide Fragment attached to a different FragmentManager. Fragment ")
                            .append(shown.toString()).append(" is already attached to a FragmentManager.").toString());
                }
                // forTag is in the list too and gets hidden here; show after the loop reverses
                // that inside the same transaction.
                backStackRecord.hide(shown);
            }
            backStackRecord.show(forTag);
            // commit schedules the transaction, so the fragment manager applies the hide and show
            // later on the main thread, not during this call.
            backStackRecord.commit();
        } else {
            FragmentManager this_commit = this$0.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = this_commit.beginTransaction();
            DisplayElement detail = (DisplayElement) displayEvent.value;
            // Subtypes are tested in turn, and a value that matches none reaches the final else.
            // The overview, comments, insights, survey and home elements are added without
            // addToBackStack, so back does not pop them.
            if (detail instanceof DisplayElement.OverviewElement) {
                OverviewFragment.Companion companion = OverviewFragment.Companion;
                Objects.requireNonNull(companion);
                fragment = new OverviewFragment();
            } else if (detail instanceof DisplayElement.CommentsElement) {
                CommentsTabsFragment.Companion companion2 = CommentsTabsFragment.Companion;
                Objects.requireNonNull(companion2);
                fragment = new CommentsTabsFragment();
            } else if (detail instanceof DisplayElement.ImproveElement) {
                InsightsFragment.Companion companion3 = InsightsFragment.Companion;
                Objects.requireNonNull(companion3);
                fragment = new InsightsFragment();
            } else if (detail instanceof DisplayElement.SurveyElement) {
                SurveyFragment.Companion companion4 = SurveyFragment.Companion;
                Objects.requireNonNull(companion4);
                fragment = new SurveyFragment();
            } else if (detail instanceof DisplayElement.NotificationsSettingsElement) {
                NotificationSettingsFragment.Companion companion5 = NotificationSettingsFragment.Companion;
                Objects.requireNonNull(companion5);
                Intrinsics.checkNotNullParameter(fragmentTransaction, "fragmentTransaction");
                // Detail screens call addToBackStack before add further down; that is allowed
                // because the whole transaction is recorded at commit, so back later removes the
                // added fragment.
                fragmentTransaction.addToBackStack(null);
                fragment = new NotificationSettingsFragment();
            } else if (detail instanceof DisplayElement.ConversationElement) {
                ConversationFragment.Companion companion6 = ConversationFragment.Companion;
                DisplayElement.ConversationElement displayElement = (DisplayElement.ConversationElement) detail;
                Objects.requireNonNull(companion6);
                Intrinsics.checkNotNullParameter(displayElement, "displayElement");
                Intrinsics.checkNotNullParameter(fragmentTransaction, "fragmentTransaction");
                fragmentTransaction.addToBackStack(null);
                fragment = new ConversationFragment();
                Bundle bundle = new Bundle();
                // Arguments are set before the transaction commits, so the fragment has them when
                // it is created.
                bundle.putString("COMMENT_ID", displayElement.commentId);
                bundle.putString("CONTEXT_ID", displayElement.contextId);
                bundle.putBoolean("FORCE_REFRESH", displayElement.forceRefresh);
                MessageKind preselectedState = displayElement.preselectedState;
                // PRE_SELECTED_STATE is stored only when non-null, so a reader finds the key
                // missing rather than mapped to null.
                if (preselectedState != null) {
                    bundle.putSerializable("PRE_SELECTED_STATE", preselectedState);
                }
                fragment.setArguments(bundle);
            } else if (detail instanceof DisplayElement.LoginElement) {
                FragmentsHostFragment.Companion companion7 = FragmentsHostFragment.Companion;
                FragmentManager manager = this$0.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(manager, "supportFragmentManager");
                Objects.requireNonNull(companion7);
                Intrinsics.checkNotNullParameter(manager, "manager");
                Intrinsics.checkNotNullParameter(fragmentTransaction, "transaction");
                // Login removes every fragment the manager holds in this same transaction and adds
                // no back stack entry, so after commit the new host is the only fragment left in
                // this manager.
                for (Fragment existing : manager.getFragments()) {
                    fragmentTransaction.remove(existing);
                }
                fragment = new FragmentsHostFragment();
            } else if (detail instanceof DisplayElement.DriverCommentsElement) {
                DriverCommentsFragment.Companion companion8 = DriverCommentsFragment.Companion;
                DisplayElement.DriverCommentsElement displayElement2 = (DisplayElement.DriverCommentsElement) detail;
                Objects.requireNonNull(companion8);
                Intrinsics.checkNotNullParameter(displayElement2, "displayElement");
                Intrinsics.checkNotNullParameter(fragmentTransaction, "fragmentTransaction");
                fragmentTransaction.addToBackStack(null);
                fragment = new DriverCommentsFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("CATEGORY_ID", displayElement2.categoryId);
                fragment.setArguments(bundle2);
            } else if (detail instanceof DisplayElement.DriverElement) {
                CategoryFragment.Companion companion9 = CategoryFragment.Companion;
                DisplayElement.DriverElement displayElement3 = (DisplayElement.DriverElement) detail;
                Objects.requireNonNull(companion9);
                Intrinsics.checkNotNullParameter(displayElement3, "displayElement");
                Intrinsics.checkNotNullParameter(fragmentTransaction, "fragmentTransaction");
                fragmentTransaction.addToBackStack(null);
                fragment = new CategoryFragment();
                Bundle bundle3 = new Bundle();
                // CategoryFragment gets the same CATEGORY_ID key as DriverCommentsFragment, plus
                // the two legacy ids.
                bundle3.putString("CATEGORY_ID", displayElement3.categoryId);
                bundle3.putString("LEGACY_DRIVER_ID", displayElement3.legacyDriver);
                bundle3.putString("LEGACY_SUBDRIVER_ID", displayElement3.legacySubdriver);
                fragment.setArguments(bundle3);
            } else if (detail instanceof DisplayElement.CommentElement) {
                SingleCommentFragment.Companion companion10 = SingleCommentFragment.Companion;
                DisplayElement.CommentElement displayElement4 = (DisplayElement.CommentElement) detail;
                Objects.requireNonNull(companion10);
                Intrinsics.checkNotNullParameter(displayElement4, "displayElement");
                Intrinsics.checkNotNullParameter(fragmentTransaction, "fragmentTransaction");
                fragmentTransaction.addToBackStack(null);
                fragment = new SingleCommentFragment();
                Bundle bundle4 = new Bundle();
                bundle4.putString("COMMENT_ID", displayElement4.commentId);
                bundle4.putString("CONTEXT_ID", displayElement4.contextId);
                fragment.setArguments(bundle4);
            } else if (detail instanceof DisplayElement.ImproveDriverElement) {
                ImproveDriverFragment.Companion companion11 = ImproveDriverFragment.Companion;
                DisplayElement.ImproveDriverElement displayElement5 = (DisplayElement.ImproveDriverElement) detail;
                Objects.requireNonNull(companion11);
                Intrinsics.checkNotNullParameter(displayElement5, "displayElement");
                Intrinsics.checkNotNullParameter(fragmentTransaction, "fragmentTransaction");
                fragmentTransaction.addToBackStack(null);
                fragment = new ImproveDriverFragment();
                Bundle bundle5 = new Bundle();
                bundle5.putString("DRIVER_ID", displayElement5.driver);
                bundle5.putString("LEGACY_DRIVER_ID", displayElement5.legacyDriver);
                fragment.setArguments(bundle5);
            } else if (detail instanceof DisplayElement.QuaneTiaElement) {
                QuaneTiaFragment.Companion companion12 = QuaneTiaFragment.Companion;
                Objects.requireNonNull(companion12);
                Intrinsics.checkNotNullParameter(fragmentTransaction, "fragmentTransaction");
                fragmentTransaction.addToBackStack(null);
                fragment = new QuaneTiaFragment();
            } else if (detail instanceof DisplayElement.ImproveResourcesElement) {
                ImproveFragment.Companion companion13 = ImproveFragment.Companion;
                DisplayElement.ImproveResourcesElement displayElement6 = (DisplayElement.ImproveResourcesElement) detail;
                Objects.requireNonNull(companion13);
                Intrinsics.checkNotNullParameter(displayElement6, "displayElement");
                Intrinsics.checkNotNullParameter(fragmentTransaction, "fragmentTransaction");
                fragmentTransaction.addToBackStack(null);
                fragment = new ImproveFragment();
                Bundle bundle6 = new Bundle();
                // The value is stored with putSerializable, so it has to be read back with
                // getSerializable.
                bundle6.putSerializable("IMPROVE_RESOURCE_TYPE", displayElement6.improveResourceType);
                fragment.setArguments(bundle6);
            } else if (detail instanceof DisplayElement.PrinoTixElement) {
                CourseFragment.Companion companion14 = CourseFragment.Companion;
                DisplayElement.PrinoTixElement displayElement7 = (DisplayElement.PrinoTixElement) detail;
                Objects.requireNonNull(companion14);
                Intrinsics.checkNotNullParameter(displayElement7, "displayElement");
                Intrinsics.checkNotNullParameter(fragmentTransaction, "fragmentTransaction");
                fragmentTransaction.addToBackStack(null);
                fragment = new CourseFragment();
                Bundle bundle7 = new Bundle();
                bundle7.putString("COURSE_ID", displayElement7.courseId);
                fragment.setArguments(bundle7);
            } else if (detail instanceof DisplayElement.ImproveLessonPlayerElement) {
                LessonPlayerFragment.Companion companion15 = LessonPlayerFragment.Companion;
                DisplayElement.ImproveLessonPlayerElement displayElement8 = (DisplayElement.ImproveLessonPlayerElement) detail;
                Objects.requireNonNull(companion15);
                Intrinsics.checkNotNullParameter(displayElement8, "displayElement");
                Intrinsics.checkNotNullParameter(fragmentTransaction, "fragmentTransaction");
                fragmentTransaction.addToBackStack(null);
                fragment = new LessonPlayerFragment();
                Bundle bundle8 = new Bundle();
                // All three values go in through putSerializable, including shouldShowSummary,
                // which is boxed to Boolean, so each must be read back with getSerializable.
                bundle8.putSerializable("LESSON_ID", displayElement8.lessonId);
                bundle8.putSerializable("COURSE_ID", displayElement8.courseId);
                bundle8.putSerializable("SHOULD_SHOW_SUMMARY", displayElement8.shouldShowSummary);
                fragment.setArguments(bundle8);
            } else if (detail instanceof DisplayElement.SurveyPlayerElement) {
                SurveyPlayerFragment.Companion companion16 = SurveyPlayerFragment.Companion;
                DisplayElement.SurveyPlayerElement displayElement9 = (DisplayElement.SurveyPlayerElement) detail;
                Objects.requireNonNull(companion16);
                Intrinsics.checkNotNullParameter(displayElement9, "displayElement");
                Intrinsics.checkNotNullParameter(fragmentTransaction, "fragmentTransaction");
                fragmentTransaction.addToBackStack(null);
                fragment = new SurveyPlayerFragment();
                Bundle bundle9 = new Bundle();
                bundle9.putString("SURVEY_ID_KEY", displayElement9.surveyId);
                bundle9.putString("SURVEY_URL_KEY", displayElement9.surveyUrl);
                fragment.setArguments(bundle9);
            } else if (detail instanceof SolbeTecElement) {
                HomeFragment.Companion companion17 = HomeFragment.Companion;
                Objects.requireNonNull(companion17);
                fragment = new HomeFragment();
            } else if (detail instanceof PersonalConversationElement) {
                PersonalConversationFragment.Companion companion18 = PersonalConversationFragment.Companion;
                PersonalConversationElement displayElement10 = (PersonalConversationElement) detail;
                Objects.requireNonNull(companion18);
                Intrinsics.checkNotNullParameter(displayElement10, "displayElement");
                Intrinsics.checkNotNullParameter(fragmentTransaction, "fragmentTransaction");
                fragmentTransaction.addToBackStack(null);
                fragment = new PersonalConversationFragment();
                Bundle bundle10 = new Bundle();
                // The personal conversation id is stored under TEMPLATE_ID_CHANGE, the same key
                // the template branch uses.
                bundle10.putString("TEMPLATE_ID_CHANGE", displayElement10.personalConversationId);
                fragment.setArguments(bundle10);
            } else {
                // Any DisplayElement subtype that has no branch above ends here and throws
                // NoWhenBranchMatchedException on every event of that type.
                if (!(detail instanceof DisplayElement.TemplateElement)) {
                    throw new NoWhenBranchMatchedException();
                }
                TemplateChangeFragment.Companion companion19 = TemplateChangeFragment.Companion;
                DisplayElement.TemplateElement displayElement11 = (DisplayElement.TemplateElement) detail;
                Objects.requireNonNull(companion19);
                Intrinsics.checkNotNullParameter(displayElement11, "displayElement");
                Intrinsics.checkNotNullParameter(fragmentTransaction, "fragmentTransaction");
                fragmentTransaction.addToBackStack(null);
                fragment = new TemplateChangeFragment();
                Bundle bundle11 = new Bundle();
                bundle11.putString("TEMPLATE_ID_CHANGE", null);
                fragment.setArguments(bundle11);
            }
            // Each new fragment goes into R.id.content tagged with the element key. The
            // findFragmentByTag lookup above reuses it until it is removed, for example by a back
            // stack pop or by the login branch.
            fragmentTransaction.add(R.id.content, fragment, ((DisplayElement) displayEvent.value).key);
            RootPresenter rootPresenter = this$0.rootViewModel;
            // rootViewModel is checked only on this new-fragment path, so the reuse path still
            // works before it is set.
            if (rootPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootViewModel");
                throw null;
            }
            // LoadingState, the state paired with the content view root, is set before commit,
            // while the add is still pending.
            rootPresenter.stateMachine.setState(LoadingState.INSTANCE);
            fragmentTransaction.commit();
        }
    }
}
