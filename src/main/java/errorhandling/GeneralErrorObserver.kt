/*
 * onChanged first asks presenterViewModel.consumeEvent to claim the event, so a value delivered
 * again shows nothing. It then maps the payload through dialogFor to a new fragment and passes it
 * to the activity with the event's id.
 */
package errorhandling

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.Observer
import app.acknowledge.AnswerDetailsDialog
import app.conversation4.ReplyDiscardWarningDialog
import app.contexts2.ContextsSwitcherDialog
import app.deprecated.AppDeprecatedDialog
import app.dialog.ErrorDialogFragment
import settings.LogoutConfirmDialog
import app.driver.priority.DriverPriorityWhySuggestedDialog
import app.driverinfo.DriverInfoDialog
import app.filter2.FilterDialog
import app.resources2.ResourcesFilterDialog
import app.root.UiEvent
import app.root.UiEvent2
import app.survey.CloseSurveyWarningDialog
import com.jalvevel.manager.ui.comment.AcknowledgementCountsDialog
import com.jalvevel.manager.ui.root.RootActivity
import dialog.improvelesson.ImproveLessonDialog
import dialog.managedriver.DriverPriorityDialog

/**
 * Opens the dialog a UiEvent2 asks for, once per event: the dialog's view model then reads the
 * event under the id the dialog is given (BaseDialogViewModel.handleSharedEvent).
 */
class GeneralErrorObserver(private val activity: RootActivity) : Observer<UiEvent<UiEvent2>> {
    /**
     * LiveData hands its last value to each new observer, for example after the activity is
     * recreated. consumeEvent returning false is what keeps that from opening a second dialog.
     */
    override fun onChanged(value: UiEvent<UiEvent2>) {
        if (!activity.presenterViewModel.consumeEvent(value)) return
        // An event that dialogFor does not map returns here without a dialog, after consumeEvent
        // has already claimed it.
        activity.showDialog(dialogFor(value.value) ?: return, value.eventId)
    }

    companion object {
        /**
         * JvmStatic lets Java call this as a plain static method. Each call builds a new fragment,
         * and the branches are tried in order. Any event type not listed, including another
         * ConfirmationEvent subtype, falls to else and gives null.
         */
        @JvmStatic
        fun dialogFor(event: UiEvent2): AppCompatDialogFragment? = when (event) {
            is UiEvent2.ShowErrorDialog -> ErrorDialogFragment()
            is UiEvent2.ShowInfoDialog -> DriverInfoDialog()
            is UiEvent2.WhyDriverPrioritySuggested -> DriverPriorityWhySuggestedDialog()
            is UiEvent2.ManageDriverPriority -> DriverPriorityDialog()
            is UiEvent2.ShowContextSelector -> ContextsSwitcherDialog()
            is UiEvent2.ShowCommentDetails -> AnswerDetailsDialog()
            is UiEvent2.ShowAcknowledgementCounts -> AcknowledgementCountsDialog()
            is UiEvent2.ShowFilterSelector -> FilterDialog()
            is UiEvent2.ShowImproveLessonDialog -> ImproveLessonDialog()
            is UiEvent2.ShowImproveResourcesFilterDialog -> ResourcesFilterDialog()
            is UiEvent2.ShowAppDeprecatedDialog -> AppDeprecatedDialog()
            is UiEvent2.ConfirmationEvent.ShowCloseSurveyWarning -> CloseSurveyWarningDialog()
            is UiEvent2.ConfirmationEvent.ShowReplyDiscardWarning -> ReplyDiscardWarningDialog()
            is UiEvent2.ConfirmationEvent.ShowLogoutConfirmation -> LogoutConfirmDialog()
            else -> null
        }
    }
}
