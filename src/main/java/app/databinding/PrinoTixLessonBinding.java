/*
 * Binds one lesson row of an improve course from an ImproveCourseLessonItem: progress ring, icon,
 * tinted thumbnail, spanned title, title and duration texts, divider and an action link.
 * setVariable stores the item and sets bit 0x1; invalidateAll sets bit 0x2. executeBindings reads
 * the item and its PrinoTixLesson data when either bit is set, while outline clipping and the two
 * click listeners are set only on the 0x2 pass. Taps return through onItemClick, with id 1 for the
 * row and id 2 for the action text, and read the item when they happen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.SpannedTextView;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;

import app.dialog.SpannedText;
import app.presenter.DisplayElement;
import app.root.UiEvent2;
import improve.ImproveCourseLessonItem;
import improve.course.PrinoTixLesson;
import ui.callbacks.IndexedClickListener;

public class PrinoTixLessonBinding extends ScreenBinding implements IndexedClickListener.ClickHandler {

    /**
     * Views that have ids but no expressions: slot 11 holds the progress layout and slot 12 the
     * content layout, and both are handed to the base.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.improve_course_lesson_progress, 11);
        viewsWithIds.put(R.id.improve_course_lesson_content, 12);
    }

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ImageView iconImage;
    public final View divider;
    public final ImageView courseImage;
    public final SpannedTextView contentText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View separator;
    public final TextView actionText;
    public final View.OnClickListener actionClickListener;
    public final View.OnClickListener rootClickListener;
    
    public PrinoTixLessonBinding(final DataBindingComponent bindingComponent, final View view) {
        // 13 slots are filled from the tree; slots 2, 7, 11 and 12 go to the base constructor and
        // the rest to fields here.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, PrinoTixLessonBinding.viewsWithIds));
    }

    private PrinoTixLessonBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The base keeps the progress indicator (slot 2), the content LinearLayout, the thumbnail
        // ImageView (slot 7) and the ConstraintLayout; this class reaches the indicator and
        // thumbnail through the base's first and third fields with casts.
        super(bindingComponent, view, 0, (CircularProgressIndicator)array[2], (LinearLayout)array[12], (ImageView)array[7], (ConstraintLayout)array[11]);

        ((CircularProgressIndicator)this.first).setTag((Object)null);
        ((ImageView)this.third).setTag((Object)null);
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.iconImage = (ImageView)array[1];
        this.iconImage.setTag((Object)null);
        final View view2 = (View)array[10];
        this.divider = view2;
        view2.setTag((Object)null);
        this.courseImage = (ImageView)array[3];
        this.courseImage.setTag((Object)null);
        this.contentText = (SpannedTextView)array[4];
        this.contentText.setTag((Object)null);
        this.titleText = (TextView)array[5];
        this.titleText.setTag((Object)null);
        this.subtitleText = (TextView)array[6];
        this.subtitleText.setTag((Object)null);
        final View separator = (View)array[8];
        this.separator = separator;
        separator.setTag((Object)null);
        this.actionText = (TextView)array[9];
        this.actionText.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        // The numbers 2 and 1 are the ids onItemClick receives, separating the action text from
        // the row.
        this.actionClickListener = (View.OnClickListener)new IndexedClickListener((IndexedClickListener.ClickHandler)this, 2);
        this.rootClickListener = (View.OnClickListener)new IndexedClickListener((IndexedClickListener.ClickHandler)this, 1);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b;
        if (13 == n) {
            this.viewModel = (ImproveCourseLessonItem)o;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(13);
            this.requestRebind();
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }
    
    // Id 1 comes from the root layout, id 2 from the action text.
    @Override
    public final void onItemClick(final int n, final View view) {
        // Any id other than 1 or 2 matches neither branch and does nothing.
        if (n != 1) {
            if (n == 2) {
                final ImproveCourseLessonItem viewModel = (ImproveCourseLessonItem)this.viewModel;
                if (viewModel != null) {
                    final PrinoTixLesson data = viewModel.data;
                    // Opens the lesson player for this lesson's id and course id.
                    viewModel.navigator.showDisplay(new DisplayElement.ImproveLessonPlayerElement(data.id, data.courseId, true));
                }
            }
        }
        else {
            final ImproveCourseLessonItem viewModel2 = (ImproveCourseLessonItem)this.viewModel;
            if (viewModel2 != null) {
                // A row tap asks the UI event handler to show the lesson dialog with the lesson's
                // data.
                viewModel2.uiEvents.handleEvent(new UiEvent2.ShowImproveLessonDialog(viewModel2.data));
            }
        }
    }
    
    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ImproveCourseLessonItem viewModel = (ImproveCourseLessonItem)this.viewModel;
        final long itemChanged = 0x3L & flags;
        // Example: with a null item, completed is false, so the ring and icon show with progress
        // 0, the completed views hide and the divider shows.
        int progress = 0;
        boolean showDivider;
        String title;
        String imageBackgroundColorHex;
        String imageUrl;
        String duration;
        SpannedText spannedTitle;
        boolean completed;
        boolean notCompleted;
        if (itemChanged != 0x0L) {
            boolean itemCompleted;
            PrinoTixLesson data;
            if (viewModel != null) {
                spannedTitle = viewModel.title;
                duration = viewModel.duration;
                itemCompleted = viewModel.last;
                data = viewModel.data;
            }
            else {
                itemCompleted = false;
                data = null;
                spannedTitle = null;
                duration = null;
            }
            // The last lesson has no divider; the other views follow data.completed.
            showDivider = !itemCompleted;
            if (data != null) {
                imageUrl = data.imageUrl;
                completed = data.completed;
                imageBackgroundColorHex = data.imageBackgroundColorHex;
                title = data.title;
                progress = data.progress;
            }
            else {
                completed = false;
                imageUrl = null;
                imageBackgroundColorHex = null;
                title = null;
            }
            // Exactly one group is visible: the ring and icon while not completed, or the course
            // image, separator and action text once completed.
            notCompleted = !completed;
        }
        else {
            notCompleted = false;
            completed = false;
            showDivider = false;
            title = null;
            spannedTitle = null;
            duration = null;
            imageUrl = null;
            imageBackgroundColorHex = null;
        }
        // Every data-driven view is set together on any 0x1 or 0x2 pass; a completed lesson still
        // writes its progress to the hidden ring.
        if (itemChanged != 0x0L) {
            ((CircularProgressIndicator)this.first).setProgress(progress);
            ViewBindingAdaptersKt.setVisibleOrGone((CircularProgressIndicator)this.first, notCompleted);
            // The thumbnail's background tint comes from the hex color string before its image is
            // loaded at 64 by 64.
            ViewBindingAdaptersKt.setBackgroundTintColor((ImageView)this.third, imageBackgroundColorHex);
            ViewBindingAdaptersKt.loadImage((ImageView)this.third, imageUrl, null, 64.0f, 64.0f);
            ViewBindingAdaptersKt.setVisibleOrGone(this.iconImage, notCompleted);
            ViewBindingAdaptersKt.setVisibleOrGone(this.divider, showDivider);
            ViewBindingAdaptersKt.setVisibleOrGone(this.courseImage, completed);
            this.contentText.setViewModel(spannedTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, duration);
            ViewBindingAdaptersKt.setVisibleOrGone(this.separator, completed);
            ViewBindingAdaptersKt.setVisibleOrGone(this.actionText, completed);
        }
        if ((flags & 0x2L) != 0x0L) {
            // setClipToOutline exists only from API 21, and getBuildSdkInt reports the SDK level
            // of the device the app runs on, so older devices skip the call.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                ((ImageView)this.third).setClipToOutline(true);
            }
            // Listeners are attached once; the handlers look up the current item themselves, so
            // later setVariable calls need no reattachment.
            this.rootLayout.setOnClickListener(this.rootClickListener);
            this.actionText.setOnClickListener(this.actionClickListener);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
