/*
 * Holds the event values a screen reacts to, each a nested final subclass with its payload, plus a
 * stateless NoOp singleton. Every subclass constructor calls super(null), which goes through the
 * base constructor taking a DefaultConstructorMarker and then the no-argument one, so the base
 * class keeps no state of its own. Value subclasses check their required arguments with
 * Intrinsics.checkNotNullParameter, which throws when given null, and override equals, hashCode
 * and toString field by field, so two events with equal payloads compare equal. The three
 * confirmation events extend ConfirmationEvent, which also stores the callback each one is given.
 */
package app.root;

import app.comment2.AcknowledgementType;
import app.contexts2.ContextsSwitcherInteractor;
import app.engagement.DriverCategory;
import app.filter2.FilterInteractorProvider;
import app.common.ContextId;
import improve.course.PrinoTixLesson;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import task.TranslatedException;

/*
 * Eventos de interfaz que piden mostrar diálogos, selectores o pantallas.
 */
public abstract class UiEvent2 {

	/**
	 * Carries no data and does not override equals or hashCode, so equality is by identity and
	 * only the shared INSTANCE compares equal to INSTANCE; a second object made with the public
	 * constructor is a different event.
	 */
	public static final class NoOp extends UiEvent2 {

		/**
		 * Shared instance to reuse instead of allocating a new NoOp each time.
		 */
		public static final NoOp INSTANCE = new NoOp();

		public NoOp() {
			// Passing null selects the base constructor that takes a DefaultConstructorMarker,
			// which just delegates to the no-argument one; the other subclasses do the same.
			super(null);
		}

	}

	/**
	 * Carries a TranslatedException to show and a retry action; both are required and checked for
	 * null before being stored.
	 */
	public static final class ShowErrorDialog extends UiEvent2 {

		public final TranslatedException error;

		public final Function0<Unit> onRetryClick;

		public ShowErrorDialog(TranslatedException error, Function0<Unit> onRetryClick) {
			super(null);
			Intrinsics.checkNotNullParameter(error, "error");
			Intrinsics.checkNotNullParameter(onRetryClick, "onRetryClick");
			this.error = error;
			this.onRetryClick = onRetryClick;
		}

		/**
		 * Intrinsics.areEqual is a null-safe equals, so the retry callback counts as equal only if
		 * its own equals says so; two separately created lambdas with the same body usually
		 * differ.
		 */
		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ShowErrorDialog)) {
				return false;
			}
			ShowErrorDialog that = (ShowErrorDialog) other;
			if (!Intrinsics.areEqual(error, that.error)) {
				return false;
			}
			if (!Intrinsics.areEqual(onRetryClick, that.onRetryClick)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// Combines the two hashes in field order, for example error hash 2 and callback hash 5
			// give 31 * 2 + 5 = 67.
			int result = 31 * error.hashCode()
					+ onRetryClick.hashCode();
			return result;
		}

		@Override
		public String toString() {
			TranslatedException errorValue = error;
			Function0 onRetryClickValue = onRetryClick;
			return "ShowErrorDialog(error=" + errorValue + ", onRetryClick=" + onRetryClickValue + ")";
		}

	}

	/**
	 * Carries a required title and detail text, both non-null.
	 */
	public static final class ShowInfoDialog extends UiEvent2 {

		public final String title;

		public final String detail;

		public ShowInfoDialog(String title, String detail) {
			super(null);
			Intrinsics.checkNotNullParameter(title, "title");
			Intrinsics.checkNotNullParameter(detail, "detail");
			this.title = title;
			this.detail = detail;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ShowInfoDialog)) {
				return false;
			}
			ShowInfoDialog that = (ShowInfoDialog) other;
			if (!Intrinsics.areEqual(title, that.title)) {
				return false;
			}
			if (!Intrinsics.areEqual(detail, that.detail)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// Same weighting as the other events, title first: title hash 1 and detail hash 2 give
			// 1 * 31 + 2 = 33.
			return detail.hashCode()
					+ title.hashCode() * 31;
		}

		@Override
		public String toString() {
			String titleValue = title;
			String detailValue = detail;
			return "ShowInfoDialog(title=" + titleValue + ", detail=" + detailValue + ")";
		}

	}

	/**
	 * categoryId and legacyDriver are required; legacySubdriver is optional and may stay null.
	 */
	public static final class WhyDriverPrioritySuggested extends UiEvent2 {

		public final String categoryId;

		public final String legacyDriver;

		public final String legacySubdriver;

		public WhyDriverPrioritySuggested(String categoryId, String legacyDriver, String legacySubdriver) {
			super(null);
			Intrinsics.checkNotNullParameter(categoryId, "categoryId");
			Intrinsics.checkNotNullParameter(legacyDriver, "legacyDriver");
			this.categoryId = categoryId;
			this.legacyDriver = legacyDriver;
			// Stored without a null check, so equals, hashCode and toString below must all accept
			// null here.
			this.legacySubdriver = legacySubdriver;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof WhyDriverPrioritySuggested)) {
				return false;
			}
			WhyDriverPrioritySuggested that = (WhyDriverPrioritySuggested) other;
			if (!Intrinsics.areEqual(categoryId, that.categoryId)) {
				return false;
			}
			if (!Intrinsics.areEqual(legacyDriver, that.legacyDriver)) {
				return false;
			}
			if (!Intrinsics.areEqual(legacySubdriver, that.legacySubdriver)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// Folds the three fields in order with factor 31, using 0 for null; with hashes 1, 2
			// and 3 it gives 31, then (31 + 2) * 31 = 1023, then 1023 + 3 = 1026, and a null
			// legacySubdriver would leave 1023.
			int result = categoryId.hashCode() * 31;
			result = (result + (legacyDriver == null ? 0 : legacyDriver.hashCode())) * 31;
			result += (legacySubdriver == null ? 0 : legacySubdriver.hashCode());
			return result;
		}

		@Override
		public String toString() {
			String categoryIdValue = categoryId;
			String legacyDriverValue = legacyDriver;
			String legacySubdriverValue = legacySubdriver;
			return new StringBuilder().append("WhyDriverPrioritySuggested(categoryId=").append(categoryIdValue)
					.append(", legacyDriver=").append(legacyDriverValue).append(", legacySubdriver=").append(legacySubdriverValue).append(")").toString();
		}

	}

	/**
	 * Same three identifiers as WhyDriverPrioritySuggested plus a required DriverCategory; only
	 * legacySubdriver may be null.
	 */
	public static final class ManageDriverPriority extends UiEvent2 {

		public final String categoryId;

		public final String legacyDriver;

		public final String legacySubdriver;

		public final DriverCategory classification;

		public ManageDriverPriority(String categoryId, String legacyDriver, String legacySubdriver, DriverCategory classification) {
			super(null);
			Intrinsics.checkNotNullParameter(categoryId, "categoryId");
			Intrinsics.checkNotNullParameter(legacyDriver, "legacyDriver");
			Intrinsics.checkNotNullParameter(classification, "classification");
			this.categoryId = categoryId;
			this.legacyDriver = legacyDriver;
			this.legacySubdriver = legacySubdriver;
			this.classification = classification;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ManageDriverPriority)) {
				return false;
			}
			ManageDriverPriority that = (ManageDriverPriority) other;
			if (!Intrinsics.areEqual(categoryId, that.categoryId)) {
				return false;
			}
			if (!Intrinsics.areEqual(legacyDriver, that.legacyDriver)) {
				return false;
			}
			if (!Intrinsics.areEqual(legacySubdriver, that.legacySubdriver)) {
				return false;
			}
			// The category is compared by reference with != rather than through equals, so two
			// distinct but equal-valued DriverCategory objects would make the events unequal.
			if (classification != that.classification) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			int result = categoryId.hashCode() * 31;
			result = (result + (legacyDriver == null ? 0 : legacyDriver.hashCode())) * 31;
			result += (legacySubdriver == null ? 0 : legacySubdriver.hashCode());
			// Extends the three-field fold with the category: with hashes 1, 2, 3 and 4 the first
			// part gives 1026, then 1026 * 31 + 4 = 31810.
			result = result * 31
					+ classification.hashCode();
			return result;
		}

		@Override
		public String toString() {
			String categoryIdValue = categoryId;
			String legacyDriverValue = legacyDriver;
			String legacySubdriverValue = legacySubdriver;
			DriverCategory classificationValue = classification;
			return "ManageDriverPriority(categoryId=" + categoryIdValue + ", legacyDriver=" + legacyDriverValue + ", legacySubdriver=" + legacySubdriverValue + ", classification=" + classificationValue + ")";
		}

	}

	/**
	 * Carries the ContextsSwitcherInteractor the selector works with; the field name says view
	 * model but its type is the interactor.
	 */
	public static final class ShowContextSelector extends UiEvent2 {

		public final ContextsSwitcherInteractor sharedContextListViewModel;

		public ShowContextSelector(ContextsSwitcherInteractor sharedContextListViewModel) {
			super(null);
			Intrinsics.checkNotNullParameter(sharedContextListViewModel, "sharedContextListViewModel");
			this.sharedContextListViewModel = sharedContextListViewModel;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ShowContextSelector)) {
				return false;
			}
			ShowContextSelector that = (ShowContextSelector) other;
			// Equality is whatever the interactor's own equals decides, so two events match only
			// when they carry interactors that equals treats as the same.
			if (!Intrinsics.areEqual(sharedContextListViewModel, that.sharedContextListViewModel)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return sharedContextListViewModel.hashCode();
		}

		@Override
		public String toString() {
			ContextsSwitcherInteractor sharedContextListViewModelValue = sharedContextListViewModel;
			return "ShowContextSelector(sharedContextListViewModel=" + sharedContextListViewModelValue + ")";
		}

	}

	/**
	 * commentId is required; contextId is optional and may be null.
	 */
	public static final class ShowCommentDetails extends UiEvent2 {

		public final ContextId commentId;

		public final ContextId contextId;

		public ShowCommentDetails(ContextId commentId, ContextId contextId) {
			super(null);
			Intrinsics.checkNotNullParameter(commentId, "commentId");
			this.commentId = commentId;
			// Not checked, so null is a valid value and is handled in equals, hashCode and
			// toString.
			this.contextId = contextId;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ShowCommentDetails)) {
				return false;
			}
			ShowCommentDetails that = (ShowCommentDetails) other;
			if (!Intrinsics.areEqual(commentId, that.commentId)) {
				return false;
			}
			if (!Intrinsics.areEqual(contextId, that.contextId)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// commentId hash 7 with a null contextId gives 7 * 31 + 0 = 217; a contextId hash of 3
			// would give 220.
			int result = commentId.hashCode();
			result = result * 31
					+ (contextId == null ? 0 : contextId.hashCode());
			return result;
		}

		@Override
		public String toString() {
			ContextId commentIdValue = commentId;
			ContextId contextIdValue = contextId;
			return "ShowCommentDetails(commentId=" + commentIdValue + ", contextId=" + contextIdValue + ")";
		}

	}

	/**
	 * Carries a count per AcknowledgementType; the map itself is required but may be empty.
	 */
	public static final class ShowAcknowledgementCounts extends UiEvent2 {

		public final Map<AcknowledgementType, Integer> acknowledgementCounts;

		public ShowAcknowledgementCounts(Map<AcknowledgementType, Integer> acknowledgementCounts) {
			super(null);
			Intrinsics.checkNotNullParameter(acknowledgementCounts, "acknowledgementCounts");
			// The map is stored as given, not copied, so changes made to it later show up in
			// equals, hashCode and toString.
			this.acknowledgementCounts = acknowledgementCounts;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ShowAcknowledgementCounts)) {
				return false;
			}
			ShowAcknowledgementCounts that = (ShowAcknowledgementCounts) other;
			// Map equality compares key-value pairs, not the map class, so two different Map
			// implementations holding the same counts make equal events.
			if (!Intrinsics.areEqual(acknowledgementCounts, that.acknowledgementCounts)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return acknowledgementCounts.hashCode();
		}

		@Override
		public String toString() {
			Map acknowledgementCountsValue = acknowledgementCounts;
			return "ShowAcknowledgementCounts(acknowledgementCounts=" + acknowledgementCountsValue + ")";
		}

	}

	/**
	 * Unlike ShowImproveResourcesFilterDialog, the provider here is optional and may be null.
	 */
	public static final class ShowFilterSelector extends UiEvent2 {

		public final FilterInteractorProvider filterInteractorProvider;

		/**
		 * Leaves the provider null; two events built this way compare equal and both hash to 0.
		 */
		public ShowFilterSelector() {
			this(null);
		}

		public ShowFilterSelector(FilterInteractorProvider filterInteractorProvider) {
			super(null);
			this.filterInteractorProvider = filterInteractorProvider;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ShowFilterSelector)) {
				return false;
			}
			ShowFilterSelector that = (ShowFilterSelector) other;
			if (!Intrinsics.areEqual(filterInteractorProvider, that.filterInteractorProvider)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			FilterInteractorProvider filterInteractorProviderValue = filterInteractorProvider;
			// A null provider hashes to 0, matching the null-safe equals above.
			return filterInteractorProviderValue == null ? 0 : filterInteractorProviderValue.hashCode();
		}

		@Override
		public String toString() {
			FilterInteractorProvider filterInteractorProviderValue = filterInteractorProvider;
			return "ShowFilterSelector(filterInteractorProvider=" + filterInteractorProviderValue + ")";
		}

	}

	/**
	 * Carries the required PrinoTixLesson; equality and hash come from the lesson alone.
	 */
	public static final class ShowImproveLessonDialog extends UiEvent2 {

		public final PrinoTixLesson prinoTixLesson;

		public ShowImproveLessonDialog(PrinoTixLesson prinoTixLesson) {
			super(null);
			Intrinsics.checkNotNullParameter(prinoTixLesson, "prinoTixLesson");
			this.prinoTixLesson = prinoTixLesson;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ShowImproveLessonDialog)) {
				return false;
			}
			ShowImproveLessonDialog that = (ShowImproveLessonDialog) other;
			if (!Intrinsics.areEqual(prinoTixLesson, that.prinoTixLesson)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return prinoTixLesson.hashCode();
		}

		@Override
		public String toString() {
			PrinoTixLesson prinoTixLessonValue = prinoTixLesson;
			return "ShowImproveLessonDialog(prinoTixLesson=" + prinoTixLessonValue + ")";
		}

	}

	/**
	 * Carries a FilterInteractorProvider that, unlike in ShowFilterSelector, must be non-null.
	 */
	public static final class ShowImproveResourcesFilterDialog extends UiEvent2 {

		public final FilterInteractorProvider filterInteractorProvider;

		public ShowImproveResourcesFilterDialog(FilterInteractorProvider filterInteractorProvider) {
			super(null);
			Intrinsics.checkNotNullParameter(filterInteractorProvider, "filterInteractorProvider");
			this.filterInteractorProvider = filterInteractorProvider;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ShowImproveResourcesFilterDialog)) {
				return false;
			}
			ShowImproveResourcesFilterDialog that = (ShowImproveResourcesFilterDialog) other;
			if (!Intrinsics.areEqual(filterInteractorProvider, that.filterInteractorProvider)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return filterInteractorProvider.hashCode();
		}

		@Override
		public String toString() {
			FilterInteractorProvider filterInteractorProviderValue = filterInteractorProvider;
			return "ShowImproveResourcesFilterDialog(filterInteractorProvider=" + filterInteractorProviderValue + ")";
		}

	}

	/*
	 * Representa dialog de app deprecated.
	 */
	public static final class ShowAppDeprecatedDialog extends UiEvent2 {

		/**
		 * Optional; may be null, which equals, hashCode and toString handle.
		 */
		public final Function0<Unit> onUpdateCallback;

		public ShowAppDeprecatedDialog(Function0<Unit> onUpdateCallback) {
			super(null);
			this.onUpdateCallback = onUpdateCallback;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ShowAppDeprecatedDialog)) {
				return false;
			}
			ShowAppDeprecatedDialog that = (ShowAppDeprecatedDialog) other;
			if (!Intrinsics.areEqual(onUpdateCallback, that.onUpdateCallback)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// A null callback hashes to 0, so two events with no callback are equal and share a
			// hash.
			return onUpdateCallback == null ? 0 : onUpdateCallback.hashCode();
		}

		@Override
		public String toString() {
			Function0 onUpdateCallbackValue = onUpdateCallback;
			return "ShowAppDeprecatedDialog(onUpdateCallback=" + onUpdateCallbackValue + ")";
		}

	}

	/*
	 * Representa una confirmación genérica.
	 */
	public static abstract class ConfirmationEvent extends UiEvent2 {

		/**
		 * Set from each subclass constructor, so it points to the same object as that subclass's
		 * own callback field.
		 */
		public final Function0<Unit> callback;

		/**
		 * The marker argument is not used; subclasses pass null for it, and the raw Function0 is
		 * stored as given.
		 */
		public ConfirmationEvent(Function0 callback, DefaultConstructorMarker defaultConstructorMarker) {
			super(null);
			this.callback = callback;
		}

		/**
		 * Keeps its callback both here and in the inherited callback field, pointing to the same
		 * object.
		 */
		public static final class ShowCloseSurveyWarning extends ConfirmationEvent {

			public final Function0<Unit> onCloseCallback;

			public ShowCloseSurveyWarning(Function0<Unit> onCloseCallback) {
				// Hands the same callback to the base so code holding a ConfirmationEvent can
				// reach it through callback without knowing the subclass.
				super(onCloseCallback, null);
				this.onCloseCallback = onCloseCallback;
			}

			@Override
			public boolean equals(Object other) {
				if (this == other) {
					return true;
				}
				if (!(other instanceof ShowCloseSurveyWarning)) {
					return false;
				}
				ShowCloseSurveyWarning that = (ShowCloseSurveyWarning) other;
				// Only the subclass field is compared; the inherited callback holds the same
				// object, so comparing it as well would change nothing.
				if (!Intrinsics.areEqual(onCloseCallback, that.onCloseCallback)) {
					return false;
				}
				return true;
			}

			@Override
			public int hashCode() {
				// Hash is the callback's own hash; the inherited field is not added because it is
				// the same object.
				return onCloseCallback.hashCode();
			}

			@Override
			public String toString() {
				Function0 onCloseCallbackValue = onCloseCallback;
				return "ShowCloseSurveyWarning(onCloseCallback=" + onCloseCallbackValue + ")";
			}

		}

		/**
		 * Same layout as ShowCloseSurveyWarning: one callback kept here and in the inherited
		 * callback field, and equality and hash use only this field.
		 */
		public static final class ShowReplyDiscardWarning extends ConfirmationEvent {

			public final Function0<Unit> discardDataCallback;

			public ShowReplyDiscardWarning(Function0<Unit> discardDataCallback) {
				super(discardDataCallback, null);
				this.discardDataCallback = discardDataCallback;
			}

			@Override
			public boolean equals(Object other) {
				if (this == other) {
					return true;
				}
				if (!(other instanceof ShowReplyDiscardWarning)) {
					return false;
				}
				ShowReplyDiscardWarning that = (ShowReplyDiscardWarning) other;
				if (!Intrinsics.areEqual(discardDataCallback, that.discardDataCallback)) {
					return false;
				}
				return true;
			}

			@Override
			public int hashCode() {
				return discardDataCallback.hashCode();
			}

			@Override
			public String toString() {
				Function0 discardDataCallbackValue = discardDataCallback;
				return "ShowReplyDiscardWarning(discardDataCallback=" + discardDataCallbackValue + ")";
			}

		}

		/**
		 * Same layout as the other confirmations, with equality and hash based only on this
		 * callback.
		 */
		public static final class ShowLogoutConfirmation extends ConfirmationEvent {

			public final Function0<Unit> confirmedLogoutCallback;

			public ShowLogoutConfirmation(Function0<Unit> confirmedLogoutCallback) {
				super(confirmedLogoutCallback, null);
				this.confirmedLogoutCallback = confirmedLogoutCallback;
			}

			@Override
			public boolean equals(Object other) {
				if (this == other) {
					return true;
				}
				if (!(other instanceof ShowLogoutConfirmation)) {
					return false;
				}
				ShowLogoutConfirmation that = (ShowLogoutConfirmation) other;
				if (!Intrinsics.areEqual(confirmedLogoutCallback, that.confirmedLogoutCallback)) {
					return false;
				}
				return true;
			}

			@Override
			public int hashCode() {
				return confirmedLogoutCallback.hashCode();
			}

			@Override
			public String toString() {
				Function0 confirmedLogoutCallbackValue = confirmedLogoutCallback;
				return "ShowLogoutConfirmation(confirmedLogoutCallback=" + confirmedLogoutCallbackValue + ")";
			}

		}

	}

	/**
	 * Leaves the base with no state to set up; every subclass reaches it through the marker
	 * constructor below.
	 */
	public UiEvent2() {
	}

	/**
	 * The marker is not used; this constructor only forwards to the no-argument one and exists so
	 * subclasses can call super(null).
	 */
	public UiEvent2(DefaultConstructorMarker defaultConstructorMarker) {
		this();
	}

}
