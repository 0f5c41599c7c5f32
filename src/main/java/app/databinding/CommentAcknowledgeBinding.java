/*
 * Binds one comment card to a CommentViewModel. setViewModel registers the model and marks it
 * dirty, observable fields report changes through onFieldChange as bits of mDirtyFlags, and
 * executeBindings later reads those bits to push only the affected values into the views. The five
 * observation slots hold, in order, the loading flag, the label field, the detected-words field,
 * the selection-enabled flag and the model itself. The included acknowledgements layout is a child
 * binding that receives the model's acknowledgements state, follows the same lifecycle owner and
 * is executed at the end of each pass. Two clickable areas route through IndexedClickListener into
 * onItemClick, which tracks analytics and opens detail or conversation displays.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.comment.AcknowledgeReactionTextHintVisibilityController;
import com.jalvevel.manager.ui.comment.AcknowledgementsState;
import com.jalvevel.manager.ui.comment.AnswerAcknowledgeButton;
import com.jalvevel.manager.ui.comment.CommentViewModel;
import com.jalvevel.manager.ui.comment.SensitiveTextView;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import com.jalvevel.manager.ui.shared.SpannedTextView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import app.acknowledge.AcknowledgeResourcesKt;
import app.analytics.selection.CommentEvent;
import ui.callbacks.IndexedClickListener;
import app.comment2.AcknowledgementType;
import app.comment2.Comment;
import app.dialog.SpannedText;
import app.dialog.StringResolver;
import app.common.ContextId;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.presenter.DisplayElement;
import app.root.UiEvent2;

public class CommentAcknowledgeBinding extends AnswerAcknowledgeBinding implements IndexedClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public final MaterialCardView mboundView1;
    public final View mboundView10;
    public final AcknowledgeReactionTextHintVisibilityController mboundView11;
    public final ImageView mboundView13;
    public final ProgressBar mboundView14;
    public final TextView mboundView15;
    public final LinearLayout mboundView16;
    public final ImageView mboundView17;
    public final TextView mboundView18;
    public final SpannedTextView mboundView2;
    public final MaterialCardView mboundView3;
    public final ImageView mboundView4;
    public final ImageView mboundView5;
    public final SpannedTextView mboundView6;
    public final FrameLayout mboundView7;
    public final TextView mboundView8;
    public final SensitiveTextView mboundView9;
    public final View.OnClickListener mboundView16androidViewViewOnClickListener;
    public final View.OnClickListener mboundView7androidViewViewOnClickListener;
    /**
     * Dirty bits are 1 loading, 2 label field, 4 detected-words field, 8 selection-enabled, 16
     * model replaced or its field id 0 changed, 32 model field id 1 changed and 64 full
     * invalidation, so 127 covers all of them.
     */
    public long mDirtyFlags;
    /**
     * Child binding for the included acknowledgements layout; it is invalidated, given the
     * lifecycle owner and executed together with this binding.
     */
    public final CommentActionsBinding mboundView1910;
    public CommentAcknowledgeBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree once and fills a 21-slot array, using the
        // include and id tables from the static block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, includedLayouts, viewsWithIds));
    }
    private CommentAcknowledgeBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 5 tells the base how many observables can be registered, and slots 0 to 4 are used
        // by executeBindings and setViewModel. Slot 12 becomes answerButton and slot 20 the
        // reaction-selection hint.
        super(bindingComponent, view, 5, (AnswerAcknowledgeButton) objArr[12], (TextView) objArr[20]);
        this.mDirtyFlags = -1;
        // Clearing each tag removes the marker mapBindings used to locate the view, so it does not
        // stay on the view afterwards.
        this.answerButton.setTag(null);
        ((LinearLayout) objArr[0]).setTag(null);
        this.mboundView1910 = (CommentActionsBinding) objArr[19];
        CommentActionsBinding commentActionsBinding = this.mboundView1910;
        // The child is attached only when the include was present in the inflated tree.
        if (commentActionsBinding != null) {
            setContainedBinding(commentActionsBinding);
        }
        this.mboundView1 = (MaterialCardView) objArr[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (View) objArr[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (AcknowledgeReactionTextHintVisibilityController) objArr[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (ImageView) objArr[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ProgressBar) objArr[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) objArr[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (LinearLayout) objArr[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (ImageView) objArr[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) objArr[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (SpannedTextView) objArr[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (MaterialCardView) objArr[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) objArr[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) objArr[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (SpannedTextView) objArr[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (FrameLayout) objArr[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) objArr[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (SensitiveTextView) objArr[9];
        this.mboundView9.setTag(null);
        // Storing this binding on the root under the dataBinding id lets the root view lead back
        // to it later.
        view.setTag(R.id.dataBinding, this);
        // The index given to each IndexedClickListener is what onItemClick switches on: 1 for
        // mboundView7 and 2 for mboundView16.
        this.mboundView16androidViewViewOnClickListener = new IndexedClickListener(this, 2);
        this.mboundView7androidViewViewOnClickListener = new IndexedClickListener(this, 1);
        // invalidateAll replaces the -1 set above with the full-invalidation bit and schedules the
        // first binding pass.
        invalidateAll();
    }
    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(21);
        includedLayouts = layouts;
        // Root slot 0 includes comment_acknowledgements, and its binding lands in slot 19 of the
        // 21 mapped slots.
        layouts.setIncludes(0, new String[]{"comment_acknowledgements"}, new int[]{19}, new int[]{R.layout.comment_acknowledgements});
        viewsWithIds = new SparseIntArray();
        // The selection hint is found by its id rather than by a binding marker and is stored at
        // slot 20, which the constructor hands to the base as a TextView.
        viewsWithIds.put(R.id.acknowledge_reaction_selection_hint, 20);
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than OR-ed, because bit 64 alone is enough: every
            // group in executeBindings tests a mask that includes it.
            this.mDirtyFlags = 64;
        }
        // The child is invalidated too, so it rebinds fully when executeBindingsOn runs at the end
        // of the next pass.
        this.mboundView1910.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        if (i == 0) {
            ObservableBoolean observableBoolean = (ObservableBoolean) obj;
            // For the plain observables only field id 0, the id a whole-value change reports, sets
            // a bit; any other id returns false.
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                    z = true;
                }
            }
            return z;
        } else if (i == 1) {
            ObservableField observableField = (ObservableField) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                    z = true;
                }
            }
            return z;
        } else if (i == 2) {
            ObservableField observableField2 = (ObservableField) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                    z = true;
                }
            }
            return z;
        } else if (i == 3) {
            ObservableBoolean observableBoolean2 = (ObservableBoolean) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                    z = true;
                }
            }
            return z;
        } else if (i != 4) {
            return false;
        } else {
            CommentViewModel commentViewModel = (CommentViewModel) obj;
            // For the model, id 0 sets bit 16, which reruns everything in the 80 mask. Id 1 sets
            // bit 32, which only refreshes the comment text, the new marker and the sensitive
            // words in the 112 group.
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
            } else if (i2 == 1) {
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
            } else {
                return false;
            }
            return true;
        }
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView1910.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 13 is bound by this layout; any other id returns false, so the caller
        // can tell that it was not applied.
        if (13 != i) {
            return false;
        }
        setViewModel((CommentViewModel) obj);
        return true;
    }
    @Override
    public void setViewModel(CommentViewModel commentViewModel) {
        // Registering in slot 4 routes the model's own change notifications into onFieldChange,
        // and a new model takes over that slot from the previous one.
        updateRegistration(4, commentViewModel);
        this.viewModel = commentViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        // Listeners on this binding are told that variable 13 changed, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(13);
        requestRebind();
    }
    @Override
    public final void onItemClick(int i, View view) {
        // Index 1 comes from mboundView7 and index 2 from mboundView16.
        if (i != 1) {
            if (i == 2) {
                CommentViewModel commentViewModel = this.viewModel;
                if (commentViewModel != null) {
                    commentViewModel.serviceHelpers.getAnalytics().track(CommentEvent.SelectConversationEvent.INSTANCE);
                    Comment data = commentViewModel.data;
                    // Opens a conversation display built from the comment's id value and its raw
                    // context id string.
                    commentViewModel.serviceHelpers.getViewComponent().showDisplay(new DisplayElement.ConversationElement(data.commentId.value, data.contextId, false, null, 12));
                }
            }
        } else {
            CommentViewModel commentViewModel = this.viewModel;
            if (commentViewModel != null) {
                String contextIdValue = commentViewModel.data.contextId;
                ContextId contextId;
                // The details event needs a ContextId, so a comment without a context id produces
                // neither the analytics event nor the navigation.
                if (contextIdValue == null) {
                    contextId = null;
                } else {
                    contextId = new ContextId(contextIdValue);
                }
                if (contextId != null) {
                    commentViewModel.serviceHelpers.getAnalytics().track(CommentEvent.SelectMoreEvent.INSTANCE);
                    commentViewModel.serviceHelpers.getViewComponent().handleEvent(new UiEvent2.ShowCommentDetails(commentViewModel.data.commentId, contextId));
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CommentViewModel vm = this.viewModel;
        boolean noMessages = false;
        boolean selectionEnabled = false;
        boolean isNew = false;
        boolean highlightVisible = false;
        boolean sensitive = false;
        String messageCountText = null;
        Function1<AcknowledgementType, Unit> onTypeSelected = null;
        AcknowledgementsState acknowledgementsState = null;
        boolean moreVisible = false;
        Function0<Unit> onInfoClicked = null;
        SpannedText labelText = null;
        int acknowledgementIcon = 0;
        boolean detailsVisible = false;
        boolean answerAllowed = false;
        boolean reactionHintVisible = false;
        String commentText = null;
        SpannedText detectedWordsText = null;
        String actionText = null;
        boolean isLoading = false;
        int commentIcon = 0;
        List<String> sensitiveWords = null;
        boolean hasMessages = false;
        String metadataText = null;

        // 127 is the union of all seven bits, so with none of them set there is nothing to read.
        if ((flags & 127) != 0) {
            // Mask 80 is bits 16 and 64, so these values are recomputed only when the model is
            // replaced, reports a field id 0 change, or everything is invalidated. With a null
            // model they keep their defaults of false, 0 and null.
            if ((flags & 80) != 0 && vm != null) {
                onInfoClicked = vm.onInfoClicked;
                int messageCount = vm.data.conversationMessageCount;
                hasMessages = messageCount != 0;
                messageCountText = String.valueOf(messageCount);
                // The date uses the device locale and the full month name; for example, the 5th of
                // March shows as 05 March in an English locale.
                String formattedDate = new SimpleDateFormat("dd MMMM", Locale.getDefault()).format(vm.data.date);
                Intrinsics.checkNotNullExpressionValue(formattedDate, "SimpleDateFormat(\"dd MMM\u2026ault()).format(data.date)");
                Number score = vm.data.score;
                String categoryText = "";
                String scoreText;
                // Score and category are each prefixed with the model's separator text and are
                // dropped when absent. A score of 7 with no category gives the date, the
                // separator, the score label and " 7", and with neither value the line is just the
                // date.
                if (score != null) {
                    int scoreValue = score.intValue();
                    scoreText = vm.getSeparatorText() + vm.serviceHelpers.getStringResources().getString(R.string.comment_widget_metadata_label_score_with) + " " + scoreValue;
                    if (scoreText == null) {
                        scoreText = "";
                    }
                } else {
                    scoreText = "";
                }
                String driverCategory = vm.data.driverAsTranslatedCategory;
                if (driverCategory != null) {
                    String categoryWithSeparator = vm.getSeparatorText() + driverCategory;
                    if (categoryWithSeparator != null) {
                        categoryText = categoryWithSeparator;
                    }
                }
                metadataText = formattedDate + scoreText + categoryText;
                Comment comment = vm.data;
                // The more area needs conversationAllowed and a non-null context id, while
                // detailsVisible below needs a non-empty context id and displayManagersAllowed.
                moreVisible = comment.conversationAllowed && comment.contextId != null;
                sensitive = comment.sensitive;
                acknowledgementIcon = AcknowledgeResourcesKt.getDrawableRes(comment.answerAcknowledgementType);
                String contextId = vm.data.contextId;
                detailsVisible = contextId != null && contextId.length() != 0 && vm.data.displayManagersAllowed;
                Comment countData = vm.data;
                // noMessages and hasMessages are opposites. With a count of 0 the mboundView17
                // icon shows, and the count text, although set to "0", stays gone.
                if (countData.conversationMessageCount == 0) {
                    noMessages = true;
                }

                // Emoji icon for scores 0..10, otherwise an icon for the comment type
                Integer emojiIcon;
                // Only whole scores from 0 to 10 pick an emoji: 7 gives emoji_7, while 11, -1 or a
                // missing score fall through to the comment-type icon below.
                Number iconScore = countData.score;
                if (iconScore != null) {
                    switch (iconScore.intValue()) {
                        case 0:
                            emojiIcon = R.drawable.emoji_0;
                            break;
                        case 1:
                            emojiIcon = R.drawable.emoji_1;
                            break;
                        case 2:
                            emojiIcon = R.drawable.emoji_2;
                            break;
                        case 3:
                            emojiIcon = R.drawable.emoji_3;
                            break;
                        case 4:
                            emojiIcon = R.drawable.emoji_4;
                            break;
                        case 5:
                            emojiIcon = R.drawable.emoji_5;
                            break;
                        case 6:
                            emojiIcon = R.drawable.emoji_6;
                            break;
                        case 7:
                            emojiIcon = R.drawable.emoji_7;
                            break;
                        case 8:
                            emojiIcon = R.drawable.emoji_8;
                            break;
                        case 9:
                            emojiIcon = R.drawable.emoji_9;
                            break;
                        case 10:
                            emojiIcon = R.drawable.emoji_10;
                            break;
                        default:
                            emojiIcon = null;
                            break;
                    }
                } else {
                    emojiIcon = null;
                }

                // no_score is the default and is kept for type ordinals 0, 2 and 3. Ordinal 1
                // switches to open_ended_question, and any other ordinal throws
                // NoWhenBranchMatchedException, ending this binding pass.
                commentIcon = R.drawable.no_score;
                if (emojiIcon == null) {
                    int ordinal = vm.data.commentType.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            commentIcon = R.drawable.open_ended_question;
                        } else if (ordinal != 2 && ordinal != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                } else {
                    commentIcon = emojiIcon;
                }
                acknowledgementsState = vm.acknowledgementsState;
                onTypeSelected = vm.onTypeSelected;
                Comment data = vm.data;
                // mboundView10 and mboundView11 share this flag and show when either conversations
                // or acknowledgement answers are allowed.
                reactionHintVisible = data.conversationAllowed || data.acknowledgementAnswerAllowed;
                answerAllowed = data.acknowledgementAnswerAllowed;
                StringResolver stringResolver = vm.serviceHelpers.getStringResources();
                AcknowledgementType acknowledgementType = vm.data.answerAcknowledgementType;
                // The label switches from the acknowledge string to the acknowledged string as
                // soon as answerAcknowledgementType is non-null.
                actionText = stringResolver.getString(acknowledgementType == null ? R.string.comment_widget_action_acknowledge : R.string.comment_widget_action_acknowledged);
                Comment highlightData = vm.data;
                // The highlight card shows only for highlighted comments whose sensitive-word list
                // is empty.
                highlightVisible = highlightData.isHighlighted && highlightData.sensitiveWords.isEmpty();
            }
            // Each observable group re-registers its field on every pass it runs, so the binding
            // follows whichever field instance the current model holds. Mask 81 is bit 1 plus 16
            // and 64.
            if ((flags & 81) != 0) {
                ObservableBoolean loading = vm != null ? vm.loading : null;
                updateRegistration(0, loading);
                isLoading = loading != null ? loading.get() : false;
            }
            if ((flags & 82) != 0) {
                ObservableField label = vm != null ? vm.labelField : null;
                updateRegistration(1, label);
                labelText = label != null ? (SpannedText) label.get() : null;
            }
            // Mask 112 adds bit 32 to 16 and 64, so a field id 1 change on the model refreshes
            // just the comment text, the new marker and the sensitive words.
            if ((flags & 112) != 0) {
                Comment data = vm != null ? vm.data : null;
                if (data != null) {
                    commentText = data.comment;
                    isNew = data.isNew;
                    sensitiveWords = data.sensitiveWords;
                }
            }
            if ((flags & 84) != 0) {
                ObservableField detectedWords = vm != null ? vm.detectedWordsField : null;
                updateRegistration(2, detectedWords);
                detectedWordsText = detectedWords != null ? (SpannedText) detectedWords.get() : null;
            }
            if ((flags & 88) != 0) {
                ObservableBoolean selection = vm != null ? vm.selectionEnabled : null;
                updateRegistration(3, selection);
                selectionEnabled = selection != null ? selection.get() : false;
            }
        }
        // The selection flag drives both clickability and the enabled state of the answer button.
        if ((flags & 88) != 0) {
            this.answerButton.setClickable(selectionEnabled);
            this.answerButton.setEnabled(selectionEnabled);
        }
        // These writes use the same mask as the derived values above, so they run on exactly the
        // passes that recomputed them.
        if ((flags & 80) != 0) {
            ViewBindingAdaptersKt.setVisibleOrGone(this.answerButton, answerAllowed);
            this.answerButton.setOnAnswerTypeSelected(onTypeSelected);
            this.answerButton.setOnButtonClicked(onInfoClicked);
            this.mboundView1910.setViewModel(acknowledgementsState);
            ViewBindingAdaptersKt.setVisibleOrGone(this.mboundView1, sensitive);
            ViewBindingAdaptersKt.setVisibleOrGone(this.mboundView10, reactionHintVisible);
            ViewBindingAdaptersKt.setVisibleOrGone(this.mboundView11, reactionHintVisible);
            ViewBindingAdaptersKt.setImageResourceIfValid(this.mboundView13, acknowledgementIcon);
            TextViewBindingAdapter.setText(this.mboundView15, actionText);
            ViewBindingAdaptersKt.setVisibleOrGone(this.mboundView16, moreVisible);
            ViewBindingAdaptersKt.setVisibleOrGone(this.mboundView17, noMessages);
            TextViewBindingAdapter.setText(this.mboundView18, messageCountText);
            ViewBindingAdaptersKt.setVisibleOrGone(this.mboundView18, hasMessages);
            ViewBindingAdaptersKt.setVisibleOrGone(this.mboundView3, highlightVisible);
            ViewBindingAdaptersKt.setImageResourceIfValid(this.mboundView5, commentIcon);
            ViewBindingAdaptersKt.setVisibleOrGone(this.mboundView7, detailsVisible);
            TextViewBindingAdapter.setText(this.mboundView8, metadataText);
            ViewBindingAdaptersKt.setAccessibilityDescription(this.mboundView8, metadataText);
        }
        if ((flags & 81) != 0) {
            ViewBindingAdaptersKt.setVisibleOrGone(this.mboundView14, isLoading);
        }
        // Listeners are attached only on full invalidation, because both the listener objects and
        // the views stay the same for the binding's life.
        if ((flags & 64) != 0) {
            this.mboundView16.setOnClickListener(this.mboundView16androidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(this.mboundView7androidViewViewOnClickListener);
        }
        if ((flags & 84) != 0) {
            this.mboundView2.setViewModel(detectedWordsText);
        }
        if ((flags & 112) != 0) {
            ViewBindingAdaptersKt.setVisibleOrInvisible(this.mboundView4, isNew);
            TextViewBindingAdapter.setText(this.mboundView9, commentText);
            this.mboundView9.setSensitiveWords(sensitiveWords);
        }
        if ((flags & 82) != 0) {
            this.mboundView6.setViewModel(labelText);
        }
        // The acknowledgements child runs its own pending changes last, after it has received the
        // new state above.
        executeBindingsOn(this.mboundView1910);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.mboundView1910.hasPendingBindings();
    }

}
