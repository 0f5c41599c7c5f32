/*
 * Binding model for one comment card. The constructor stores the comment, subscribes to its
 * updates through the interactor, and derives the label, the detected-words line, the
 * acknowledgements state and the selection flags once, from that first comment. Later comments
 * replace data through CommentDataChangeHandler or DataUpdateHandler, which call notifyChange,
 * while the constructor-derived fields keep their first values. Picking an acknowledgement type
 * disables selection and shows loading until DataUpdateHandler or ErrorHandler reports back.
 */
package com.jalvevel.manager.ui.comment;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.acknowledge.CommentInteractorProvider;
import app.analytics.selection.CommentEvent;
import app.comment2.AcknowledgementType;
import app.comment2.Comment;
import app.comment2.CommentCategory;
import app.dialog.AppDependencies;
import app.dialog.DiffableItem;
import app.dialog.HighlightSpan;
import app.dialog.SpannedText;
import app.observer.ObserverKey;
import app.observer.ObserverRegistry;

import com.jalvevel.manager.R;

import domain.comment.CommentUseCases;

import kotlin.Unit;

import java.util.Iterator;
import java.util.List;
import java.util.Map;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Lambda;

public final class CommentViewModel extends BaseObservable implements DiffableItem {
    /**
     * Key that ties this model's observer registration to the interactor's observable.
     */
    public final ObserverKey subscription;
    public final CommentUseCases interactor;
    public final AppDependencies serviceHelpers;
    public final AcknowledgementsState acknowledgementsState;
    public final ObservableBoolean loading;
    public final ObservableBoolean selectionEnabled;
    public final Function0<Unit> onInfoClicked;
    public final Function1<AcknowledgementType, Unit> onTypeSelected;
    public final ObservableField<SpannedText> labelField;
    public final ObservableField<SpannedText> detectedWordsField;
    /**
     * Replaced whole on updates; getItemId and isSameItem read the current value.
     */
    public Comment data;

    public CommentViewModel(CommentInteractorProvider commentInteractorProvider, Comment comment, AppDependencies appServiceHelpers) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentInteractorProvider, "commentInteractorProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comment, "data");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appServiceHelpers, "appServiceHelpers");
        data = comment;
        serviceHelpers = appServiceHelpers;
        interactor = commentInteractorProvider.getInteractor();
        subscription = new ObserverKey(null, 1);
        // Data must be set before this call because the current comment is passed to
        // getCommentObservable; RegisterObserverAction then adds the change handler.
        interactor.getCommentObservable(subscription, data).onSuccess(new RegisterObserverAction(this));
        // Only Value-type comments get a category prefix. For example a Value comment with
        // category Growth and question Why? gets the label "Growth - Why?" with Growth
        // highlighted; other types get the question alone and an empty highlight.
        String category = data.commentType == CommentCategory.Value ? data.driverAsTranslatedCategory : null;
        String detectedWordsText = "";
        String prefix;
        if (category == null || (prefix = category + " - ") == null) {
            prefix = "";
        }
        String labelText = prefix + data.questionText;
        String highlightedCategory = category == null ? "" : category;
        SpannedText spannedText = new SpannedText(labelText, kotlin.collections.CollectionsKt.listOf(new HighlightSpan.ColoredHighlight(highlightedCategory, R.color.purple_4D093A, true)));
        labelField = new ObservableField<SpannedText>(spannedText);
        String label = null;
        // An empty word list is treated like no list, so words stays empty and no detected-words
        // label is built.
        List<String> list = data.sensitiveWords;
        if (list.isEmpty()) {
            list = null;
        }
        String words;
        if (list == null) {
            words = "";
        } else {
            // joins the detected words with commas
            Iterator<String> it = list.iterator();
            if (!it.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            // For the words pay and manager this gives "pay, manager", and the label is the
            // detected-words string, a space, then "pay, manager".
            words = it.next();
            while (it.hasNext()) {
                words = words + ", " + it.next();
            }
            label = serviceHelpers.getStringResources().getString(R.string.comment_widget_label_detected_words) + ' ' + words;
        }
        // Detected words win over the sensitive flag: the marked-sensitive text is used only when
        // no words were found and sensitive is true, and with neither the line is empty.
        if (label == null) {
            if (data.sensitive) {
                detectedWordsText = serviceHelpers.getStringResources().getString(R.string.comment_widget_label_marked_sensitive);
            }
        } else {
            detectedWordsText = label;
        }
        // the last argument is the default-argument mask
        SpannedText spannedText2 = new SpannedText(detectedWordsText, new HighlightSpan.BoldHighlight(words, false, 2));
        // The bold span targets the joined words, which are empty when nothing was detected.
        detectedWordsField = new ObservableField<SpannedText>(spannedText2);
        Map<AcknowledgementType, Integer> map = data.acknowledgementsCount;
        AcknowledgementsClickAction onAction = new AcknowledgementsClickAction(this);
        acknowledgementsState = new AcknowledgementsState(map, serviceHelpers, onAction);
        // Selection starts enabled only when answering is allowed and no acknowledgement type has
        // been answered yet.
        boolean selectionAllowed = data.acknowledgementAnswerAllowed && data.answerAcknowledgementType == null;
        selectionEnabled = new ObservableBoolean(selectionAllowed);
        loading = new ObservableBoolean(false);
        onInfoClicked = new InfoClickAction(this);
        onTypeSelected = new TypeSelectedAction(this);
    }

    public final String getSeparatorText() {
        // Two spaces on each side of the dot string.
        return "  " + serviceHelpers.getStringResources().getString(R.string.dot) + "  ";
    }

    @Override
    public String getItemId() {
        // Models built for the same comment share this id even when their contents differ;
        // isSameItem compares contents.
        return data.commentId.value;
    }

    @Override
    public boolean isSameItem(Object obj) {
        CommentViewModel commentViewModel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "other");
        // Any object that is not a CommentViewModel gives false; otherwise the whole Comment is
        // compared with areEqual, which uses Comment.equals.
        if (obj instanceof CommentViewModel) {
            commentViewModel = (CommentViewModel) obj;
        } else {
            commentViewModel = null;
        }
        if (commentViewModel == null) {
            return false;
        } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(data, commentViewModel.data);
        }
    }

    /**
     * Runs when the comment observable is ready and adds to it, under this model's subscription
     * key, a flow from the dialogs service built around a CommentDataChangeHandler for this model.
     */
    private static final class RegisterObserverAction extends Lambda<Unit> implements Function1<ObserverRegistry, Unit> {
        final CommentViewModel owner;

        RegisterObserverAction(CommentViewModel commentViewModel) {
            super(1);
            owner = commentViewModel;
        }

        @Override
        public final Unit invoke(ObserverRegistry observerRegistry) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(observerRegistry, "observable");
            CommentViewModel viewModel = owner;
            ObserverRegistry.Defaults.add(observerRegistry, viewModel.subscription, false, false, viewModel.serviceHelpers.getDialogs().asFlow(new CommentDataChangeHandler(owner)), 4, null);
            return Unit.INSTANCE;
        }

    }

    /**
     * Passed to AcknowledgementsState as its onAction; it only tracks SelectAcknowledgementsEvent.
     */
    private static final class AcknowledgementsClickAction extends Lambda<Unit> implements Function0<Unit> {
        final CommentViewModel owner;

        AcknowledgementsClickAction(CommentViewModel commentViewModel) {
            super(0);
            owner = commentViewModel;
        }

        @Override
        public final Unit invoke() {
            owner.serviceHelpers.getAnalytics().track(CommentEvent.SelectAcknowledgementsEvent.INSTANCE);
            return Unit.INSTANCE;
        }

    }

    /**
     * Exposed as onInfoClicked; it only tracks SelectAcknowledgeEvent, a different event from the
     * acknowledgements click.
     */
    private static final class InfoClickAction extends Lambda<Unit> implements Function0<Unit> {
        final CommentViewModel owner;

        InfoClickAction(CommentViewModel commentViewModel) {
            super(0);
            owner = commentViewModel;
        }

        @Override
        public final Unit invoke() {
            owner.serviceHelpers.getAnalytics().track(CommentEvent.SelectAcknowledgeEvent.INSTANCE);
            return Unit.INSTANCE;
        }

    }

    private static final class TypeSelectedAction extends Lambda<Unit> implements Function1<AcknowledgementType, Unit> {
        final CommentViewModel owner;

        TypeSelectedAction(CommentViewModel commentViewModel) {
            super(1);
            owner = commentViewModel;
        }

        @Override
        public final Unit invoke(AcknowledgementType acknowledgementType) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(acknowledgementType, "type");
            // Selection goes off and loading on before tracking and the request, so views bound to
            // these flags block a second pick while one is pending; success clears loading and
            // replaces data, an error also turns selection back on.
            owner.selectionEnabled.set(false);
            owner.loading.set(true);
            owner.serviceHelpers.getAnalytics().track(new CommentEvent.PerformAcknowledgeEvent(acknowledgementType));
            owner.interactor.acknowledge(owner.data, acknowledgementType).onSuccess(new DataUpdateHandler(owner)).onError(new ErrorHandler(owner));
            return Unit.INSTANCE;
        }

    }
}
