/*
 * Binds an AcknowledgementsState to a row of five acknowledgement icons and a count label. Each
 * icon is shown only when its AcknowledgementType is a key in acknowledgementCounts, and the whole
 * row is hidden when that map is empty. The label shows the summed counts followed by a plural
 * word. Setting the view model sets bit 0x1 and requests a rebind; executeBindings later takes and
 * clears the pending bits under the object lock and updates only what those bits cover. A click on
 * the row reaches onItemClick through an IndexedClickListener, which runs the model's action and
 * sends an event carrying the counts.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalvevel.manager.R;
import app.comment2.AcknowledgementType;
import app.root.UiEvent2;
import ui.callbacks.IndexedClickListener;
import com.jalvevel.manager.ui.comment.AcknowledgementsState;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;

import java.util.ArrayList;
import java.util.Map;

@SuppressWarnings({"java:S110", "java:S109", "deprecation", "java:S259"})
public class CommentAcknowledgementsBinding extends CommentActionsBinding implements IndexedClickListener.ClickHandler {
    // Views the base keeps under other names.
    public final ImageView greatIdeaIcon;
    public final ImageView iAgreeIcon;
    public final ImageView wouldLoveToTalkIcon;
    public final ImageView thanksIcon;
    public final ImageView workingOnItIcon;

    // Row container from binding slot 0. It is hidden when there are no counts, and it carries the
    // click listener.
    public final LinearLayout mboundView0;

    // Label from slot 6 that receives the total followed by the plural word.
    public final TextView mboundView6;

    // Forwards clicks to onItemClick with source id 1.
    public final View.OnClickListener onClickListener;

    // Invalidate flag
    public long dirtyFlags = -1;

    public CommentAcknowledgementsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns its 7 tagged views by slot index; the
        // private constructor casts them into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private CommentAcknowledgementsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icons go to the base class as its button fields and are read back below under
        // acknowledgement names.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[1], (ImageView) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[2]);

        this.greatIdeaIcon = this.sendButton;
        this.iAgreeIcon = this.editButton;
        this.wouldLoveToTalkIcon = this.deleteButton;
        this.thanksIcon = this.shareButton;
        this.workingOnItIcon = this.replyButton;
        // The tags were only the markers mapBindings used to find these views, so they are cleared
        // once the views are held in fields.
        this.greatIdeaIcon.setTag(null);
        this.iAgreeIcon.setTag(null);
        this.wouldLoveToTalkIcon.setTag(null);
        this.thanksIcon.setTag(null);
        this.workingOnItIcon.setTag(null);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets the library find it again
        // from the view.
        root.setTag(R.id.dataBinding, this);

        this.onClickListener = new IndexedClickListener(this, 1);

        // Starts with bit 0x2, so the first executeBindings both fills the views and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits instead of adding to them. Nothing is lost, because 0x2
            // passes mask 3 (icons and label) as well as mask 2 (listener).
            this.dirtyFlags = 0x2;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No observables are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        // 13: id of the bound model variable
        if (13 == variableId) {
            setViewModel((AcknowledgementsState) variable);
        } else {
            // Any other variable id is reported back as not handled.
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(AcknowledgementsState viewModel) {

        this.viewModel = viewModel;
        synchronized(this) {

            // Bit 0x1 passes only mask 3, so icons and label are refreshed but the listener is not
            // attached again.
            this.dirtyFlags |= 0x1;
        }

        // Observers of this binding hear that variable 13 changed before the rebind is scheduled.
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {

        // Reads the model once, so the null check and the use below see the same object.
        AcknowledgementsState value = this.viewModel;

        if (value != null) {

            // With an empty map the click neither runs the action nor sends an event.
            if (!value.acknowledgementCounts.isEmpty()) {

                value.onAction.invoke();
                // The event carries the same map whose keys decided which icons are visible.
                value.appServiceHelpers.getViewComponent().handleEvent(new UiEvent2.ShowAcknowledgementCounts(value.acknowledgementCounts));
            }
        }
    }

    @SuppressWarnings({"UnusedAssignment", "ConstantConditions"})
    @Override
    public void executeBindings() {
        // Takes and resets the pending bits in one locked step; bits set during this pass stay for
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // These defaults apply when the model is null: all icons and the row are gone, and the
        // label text is null.
        boolean showWorkingOnIt = false;
        boolean showThanks = false;
        boolean showGreatIdea = false;
        boolean showIAgree = false;
        boolean showWouldLoveToTalk = false;
        boolean isVisible = false;
        AcknowledgementsState viewModel = this.viewModel;
        String acknowledgementLabel = null;

        // Mask 3 covers both the model bit 0x1 and the full-refresh bit 0x2.
        if ((dirtyFlags & 3) != 0) {

            if (viewModel != null) {

                showWorkingOnIt = viewModel.acknowledgementCounts.containsKey(AcknowledgementType.working_on_it);
                showThanks = viewModel.acknowledgementCounts.containsKey(AcknowledgementType.thanks_for_sharing);
                isVisible = !viewModel.acknowledgementCounts.isEmpty();
                showIAgree = viewModel.acknowledgementCounts.containsKey(AcknowledgementType.i_agree);
                showWouldLoveToTalk = viewModel.acknowledgementCounts.containsKey(AcknowledgementType.would_love_to_talk_in_person);

                Map<AcknowledgementType, Integer> counts = viewModel.acknowledgementCounts;
                // Copies the map's values, then sums them. For example, {great_idea=2,
                // thanks_for_sharing=1} gives a total of 3.
                ArrayList<Integer> countValues = new ArrayList<>(counts.size());
                for (Map.Entry<AcknowledgementType, Integer> entry : counts.entrySet()) {
                    countValues.add(entry.getValue().intValue());
                }
                int total = 0;
                for (Number number : countValues) {
                    total += number.intValue();
                }
                // The number comes first, and the plural resource only supplies the word, chosen
                // by total; a total of 3 gives "3 " followed by the string for 3.
                acknowledgementLabel = total + " " + viewModel.appServiceHelpers.getStringResources()
                        .getQuantityString(R.plurals.comment_widget_label_acknowledgements_count, total);

                showGreatIdea = viewModel.acknowledgementCounts.containsKey(AcknowledgementType.great_idea);
            }
        }

        if ((dirtyFlags & 3) != 0) {

            ViewBindingAdaptersKt.setVisibleOrGone(this.greatIdeaIcon, showGreatIdea);
            ViewBindingAdaptersKt.setVisibleOrGone(this.iAgreeIcon, showIAgree);
            ViewBindingAdaptersKt.setVisibleOrGone(this.wouldLoveToTalkIcon, showWouldLoveToTalk);
            ViewBindingAdaptersKt.setVisibleOrGone(this.thanksIcon, showThanks);
            ViewBindingAdaptersKt.setVisibleOrGone(this.workingOnItIcon, showWorkingOnIt);
            // When the map is empty the container is gone, so the icons' own visibility has no
            // visible effect.
            ViewBindingAdaptersKt.setVisibleOrGone(this.mboundView0, isVisible);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, acknowledgementLabel);
        }

        if ((dirtyFlags & 2) != 0) {

            // Attached only on a full refresh, because the listener object never changes.
            this.mboundView0.setOnClickListener(this.onClickListener);
        }

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            // Any bit still set by invalidateAll or setViewModel, or set after the last
            // executeBindings, means a pass is still owed.
            if (dirtyFlags != 0) {

                return true;
            }
        }

        return false;
    }

}
