/*
 * Binds an ImproveLessonViewModel to a dialog layout with a title, a summary label, a list of
 * lesson items and a tappable container. The view model's dialog field is observed as local field
 * 0, and the items list of the content it holds as local field 1. Replacing the content or
 * changing the list therefore schedules a pass that rebinds the texts or the adapter. Clicks go
 * through IndexedClickListener to onItemClick. Id 1, on the container, dismisses the dialog
 * through the view model. Id 2, on the label, dismisses the content's view, opens the lesson
 * player and tracks a lesson start.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.callbacks.IndexedClickListener;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import improve.course.PrinoTixLesson;
import app.dialog.Dismissible;
import dialog.improvelesson.ImproveLessonContent;
import dialog.improvelesson.ImproveLessonItemBinder;
import dialog.improvelesson.ImproveLessonViewModel;
import app.presenter.DisplayElement;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;

import java.lang.ref.WeakReference;

public class RecyclerSectionBinding extends DetailBinding implements IndexedClickListener.ClickHandler {
    /**
     * Bit 0x1 marks the dialog field, 0x2 the items list, 0x4 a new view model and 0x8 a full
     * rebind.
     */
    public long mDirtyFlags = -1L;

    public final FrameLayout containerFrame;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final TextView labelText;

    public final View.OnClickListener firstClickListener;

    public final View.OnClickListener secondClickListener;


    public RecyclerSectionBinding(DataBindingComponent bindingComponent, View root) {
        // Five view slots are mapped, with no includes and no views found by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
}

    private RecyclerSectionBinding(DataBindingComponent bindingComponent, View root,

    Object[] bindings) {
        super(bindingComponent, root, 2);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.containerFrame = (FrameLayout) bindings[2];
        this.containerFrame.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.labelText = (TextView) bindings[4];
        this.labelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listeners are created once here and attached during the first full pass; the index
        // given to each is the sourceId that onItemClick switches on.
        firstClickListener = new IndexedClickListener(this, 1);
        secondClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone matches every mask tested in executeBindings, so this schedules a
            // complete rebind.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            // Only a change with fieldId 0 marks the binding dirty; any other id returns false.
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        case 1:
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            // Only variable id 13 is accepted; other ids return false, and a value of another type
            // fails the cast.
            setViewModel((ImproveLessonViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ImproveLessonViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ImproveLessonViewModel viewModel = this.viewModel;
        // 0xf covers every bit, so any change re-reads the dialog content and rebinds the adapter.
        long contentDirty = dirtyFlags & 0xfL;
        String title = null;
        String summary = null;
        DiffObservableList items = null;

        if (contentDirty != 0L) {
            androidx.databinding.ObservableField contentField = null;
            if (viewModel != null) {
                contentField = viewModel.dialog;
            }
            // The view model's current dialog field is re-registered here, and the current list
            // below, so the observer on a replaced field or list is dropped.
            updateRegistration(0, contentField);
            ImproveLessonContent content = null;
            if (contentField != null) {
                content = (ImproveLessonContent) contentField.get();
            }
            if (content != null) {
                items = content.items;
            }
            updateRegistration(1, items);
            // Example: dirtyFlags 0x2 (list changed) gives contentDirty 0x2, so the list is
            // re-registered and the adapter rebound, but 0x2 & 0xd is 0, so the title and summary
            // are left as they are.
            if ((dirtyFlags & 0xdL) != 0L && content != null) {
                title = content.title;
                summary = content.summary;
            }
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // When the content is null, both texts are set to null.
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.labelText, summary);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // The listeners are attached only on a full rebind, since they are final and never
            // change.
            this.containerFrame.setOnClickListener(firstClickListener);
            ViewBindingAdaptersKt.matchParentOnSmallScreen(this.recyclerView, 550.0f);
            this.labelText.setOnClickListener(secondClickListener);
        }
        if (contentDirty != 0L) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView,
                    ItemBinding.of(ImproveLessonItemBinder.INSTANCE), items, null, null, null, null);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // The view model is read at click time rather than bind time, so a click after a new view
        // model is set acts on the new one; with a null view model a click does nothing.
        switch(sourceId) {
            case 1: {
                ImproveLessonViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.dismissDialog();
                }
                break;
            }
            case 2: {
                ImproveLessonViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    androidx.databinding.ObservableField contentField = viewModel.dialog;
                    if (contentField != null) {
                        // The content is read from the dialog field at click time; null content
                        // makes the click a no-op.
                        ImproveLessonContent content = (ImproveLessonContent) contentField.get();
                        if (content != null) {
                            // Close the dialog, open the lesson and report the start
                            WeakReference<Dismissible> closerRef = content.view;
                            // If the weak reference has been cleared, the dismiss is skipped, but
                            // the lesson is still opened and the start still tracked.
                            if (closerRef != null) {
                                Dismissible closer = closerRef.get();
                                if (closer != null) {
                                    closer.dismiss();
                                }
                            }
                            // displayPresenter, lesson and analytics are used without null checks and must
                            // be set whenever content is.
                            content.displayPresenter.showDisplay(
                                    new DisplayElement.ImproveLessonPlayerElement(content.lesson.id, content.lesson.courseId, false));
                            AnalyticsTracker tracker = content.analytics;
                            PrinoTixLesson lesson = content.lesson;
                            // The event carries lesson.completed, while the player element above
                            // is built with false as its third argument.
                            tracker.track(new AnalyticsEvent.LessonStarted(lesson.id, lesson.courseId, lesson.completed));
                        }
                    }
                }
                break;
            }
        }
    }
}
