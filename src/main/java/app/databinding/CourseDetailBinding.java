/*
 * Binds a PrinoTixPresenter to a course detail layout. The layout has a toolbar title, an app bar
 * tint, two images faded by progress, a resume subtitle that starts the current lesson on click, a
 * recycler list, and included loading and error views. Seven observable fields of the presenter
 * are registered as local fields 0 to 5 and 7, and each change sets its own bit in mDirtyFlags;
 * setViewModel sets 0x100 and a full invalidation sets 0x200. executeBindings snapshots the bits,
 * then re-reads and re-registers only the fields whose own bit or the 0x300 pair is set, and
 * applies each result to its view. The included loading and error bindings are contained in this
 * one and run at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import com.jalvevel.manager.ui.shared.ViewSwitcher;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.analytics.selection.SelectionEvent;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import app.dialog.DialogState;
import app.dialog.StateHolder;
import images.TextBinder;
import app.prinotix.PrinoTixPresenter;
import app.presenter.DisplayElement;
import app.presenter.DisplayPresenter;
import improve.course.PrinoTixLesson;
import improve.course.PrinoTixResponse;
import ui.callbacks.IndexedClickListener;
import app.prinotix.PrinoTixItemBinder;

public class CourseDetailBinding extends ToolbarRecyclerBinding implements IndexedClickListener.ClickHandler {
  /**
   * 14 binding slots: error_view's binding goes to slot 11 inside the view switcher at slot 1, and
   * the loading layout's binding goes to slot 10 inside the container at slot 9.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);

  static {
    sIncludes.setIncludes(1, new String[] {"error_view"}, new int[] {11}, new int[] {com.jalvevel.manager.R.layout.error_view});
    sIncludes.setIncludes(9, new String[] {"loading_improve_course_view"}, new int[] {10}, new int[] {com.jalvevel.manager.R.layout.loading_improve_course_view});
  }

  /**
   * Views found by id rather than by tag: the collapsing toolbar goes to slot 12 and the
   * image-subtitle group to slot 13.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.jalvevel.manager.R.id.collapsing_toolbar, 12);
    sViewsWithIds.put(com.jalvevel.manager.R.id.image_subtitle_viewgroup, 13);
  }

  public final ViewSwitcher viewSwitcher;

  public final ImageView iconPrimary;

  public final ImageView iconSecondary;

  /**
   * Faded opposite to iconSecondary: its alpha is 1 minus the progress.
   */
  public final View scrim;

  public final TextView subtitle;

  /**
   * Binding of the included loading layout, typed as AbstractBinding.
   */
  public final AbstractBinding loadingView;

  /**
   * Click listener for the subtitle, created with this handler and source id 1, and attached only
   * on full invalidation.
   */
  public final View.OnClickListener mCallback1;

  /**
   * Bits: 0x1 items, 0x2 subtitle, 0x4 progress, 0x8 title, 0x10 footer, 0x20 resume text, 0x40
   * error view, 0x80 status, 0x100 presenter set, 0x200 full invalidation.
   */
  public long mDirtyFlags;

  public CourseDetailBinding(DataBindingComponent bindingComponent, View root) {
    // Slot layout: 0 root, 1 view switcher, 2 app bar, 3 and 4 icons, 5 scrim, 6 toolbar, 7
    // recycler, 8 subtitle, 9 container, 10 loading, 11 error, 12 and 13 found by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private CourseDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 8 local fields, matching the ids 0 to 7 handled in onFieldChange.
    super(bindingComponent, root, 8, (AppBarLayout) bindings[2],
        (CollapsingToolbarLayout) bindings[12],
        (RecyclerView) bindings[7],
        (ErrorViewBinding) bindings[11],
        (LinearLayout) bindings[13],
        (FrameLayout) bindings[9],
        (Toolbar) bindings[6]);
    this.mDirtyFlags = -1L;
    this.appBar.setTag(null);
    this.recyclerView.setTag(null);
    // The error binding is contained here so its rebinds run within this binding's pass.
    setContainedBinding(this.errorView);
    this.container.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.viewSwitcher = (ViewSwitcher) bindings[1];
    this.viewSwitcher.setTag(null);
    this.iconPrimary = (ImageView) bindings[3];
    this.iconPrimary.setTag(null);
    this.iconSecondary = (ImageView) bindings[4];
    this.iconSecondary.setTag(null);
    this.scrim = (View) bindings[5];
    this.scrim.setTag(null);
    this.subtitle = (TextView) bindings[8];
    this.subtitle.setTag(null);
    this.loadingView = (AbstractBinding) bindings[10];
    setContainedBinding(this.loadingView);
    this.toolbar.setTag(null);
    root.setTag(com.jalvevel.manager.R.id.dataBinding, this);
    // Created after the views are assigned and before the first bind, which attaches it.
    mCallback1 = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x200 alone is enough: every mask in executeBindings includes it, so every view is rebound
      // and the click listener is attached.
      mDirtyFlags = 512L;
    }
    // Included bindings are invalidated too, since executeBindingsOn only runs them when they have
    // pending changes.
    loadingView.invalidateAll();
    errorView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (loadingView.hasPendingBindings()) {
      return true;
    }
    if (errorView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
      return onChangeViewModelItems((DiffObservableList) object, fieldId);
      case 1 :
      return onChangeViewModelSubtitle((ObservableField<java.lang.Object>) object, fieldId);
      case 2 :
      return onChangeViewModelProgress((ObservableField<java.lang.Object>) object, fieldId);
      case 3 :
      return onChangeViewModelTitle((ObservableField<java.lang.Object>) object, fieldId);
      case 4 :
      return onChangeViewModelFooter((ObservableField<java.lang.Object>) object, fieldId);
      case 5 :
      return onChangeViewModelResumeButtonText((ObservableField<java.lang.Object>) object, fieldId);
      case 6 :
      return onChangeErrorView((ErrorViewBinding) object, fieldId);
      case 7 :
      return onChangeViewModelStatus((ObservableField<java.lang.Object>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelItems(DiffObservableList ViewModelItems, int fieldId) {
    // fieldId 0 is a whole-object change notice from the observable; other ids are ignored, here
    // and in the handlers below.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelSubtitle(ObservableField ViewModelSubtitle,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelProgress(ObservableField ViewModelProgress,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTitle(ObservableField ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelFooter(ObservableField ViewModelFooter, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelResumeButtonText(ObservableField ViewModelResumeButtonText,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeErrorView(ErrorViewBinding ErrorView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelStatus(ObservableField ViewModelStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both included bindings share the owner set here.
    loadingView.setLifecycleOwner(lifecycleOwner);
    errorView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 13, the presenter, is accepted.
    if (13 == variableId) {
      setViewModel((PrinoTixPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(PrinoTixPresenter ViewModel) {
    // The presenter itself is not observed, only its fields are, so replacing it relies on this
    // setter to flag 0x100.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(13);
    requestRebind();
  }

  /**
   * Handles the subtitle click whatever sourceId is. Only when the presenter, its courseData and
   * currentLesson are all non-null does it log a StartLesson selection and then open the lesson
   * player; otherwise the click does nothing.
   */
  @Override
  public final void onItemClick(int sourceId , View callbackArg_0) {
    // viewModel.courseData.currentLesson != null
    boolean viewModelCourseDataCurrentLessonJavaLangObjectNull = false;
    // viewModel
    PrinoTixPresenter viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel.courseData != null
    boolean viewModelCourseDataJavaLangObjectNull = false;
    // viewModel.courseData.currentLesson
    PrinoTixLesson viewModelCourseDataCurrentLesson = null;
    // viewModel.courseData
    PrinoTixResponse viewModelCourseData = null;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

      viewModelCourseData = viewModel.courseData;

      viewModelCourseDataJavaLangObjectNull = (viewModelCourseData) != (null);
      if (viewModelCourseDataJavaLangObjectNull) {

        viewModelCourseDataCurrentLesson = viewModelCourseData.currentLesson;

        viewModelCourseDataCurrentLessonJavaLangObjectNull = (viewModelCourseDataCurrentLesson) != (null);
        if (viewModelCourseDataCurrentLessonJavaLangObjectNull) {

          // StartLesson takes the course id then the lesson id, while the player element below
          // takes the lesson id then the course id; keep each order when changing either call.
          viewModel.analytics.track(new SelectionEvent.MicroCourseSelection.StartLesson(
                  viewModelCourseDataCurrentLesson.courseId,
                  viewModelCourseDataCurrentLesson.id));

          DisplayPresenter displayPresenter = viewModel.displayPresenter;
          displayPresenter.showDisplay(new DisplayElement.ImproveLessonPlayerElement(
                  viewModelCourseDataCurrentLesson.id,
                  viewModelCourseDataCurrentLesson.courseId,
            false));
        }
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so the whole pass works on one presenter even if setViewModel runs meanwhile.
    PrinoTixPresenter viewModel = mViewModel;
    java.lang.String viewModelStatusGet;
    java.lang.String viewModelFooterGet;
    java.lang.String viewModelResumeButtonTextGet;
    java.lang.String viewModelSubtitleGet;
    java.lang.String viewModelTitleGet;
    DiffObservableList viewModelItems;
    float viewModelProgressGetFloat0;
    float viewModelProgressGetFloat1;
    boolean viewModelResumeButtonTextJavaLangObjectNull;
    StateHolder dataStateControllerViewModel;
    DialogState dataEmptyStateHandler;

    // 0x3bf is every bit except 0x40; with none of them set, all values keep their defaults and no
    // view step below runs.
    if ((dirtyFlags & 0x3bfL) != 0) {
        // Each block below tests its own bit plus 0x300, so a new presenter or a full invalidation
        // re-reads every field.
        if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                } else {
                    viewModelItems = null;
                }
                // Registering the current list, or null, moves the listener off any previous
                // presenter's list.
                updateRegistration(0, viewModelItems);
        } else {
                viewModelItems = null;
        }
        if ((dirtyFlags & 0x302L) != 0) {
                ObservableField viewModelSubtitle;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.subtitle;
                } else {
                    viewModelSubtitle = null;
                }
                updateRegistration(1, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = (java.lang.String) viewModelSubtitle.get();
                } else {
                    viewModelSubtitleGet = null;
                }
        } else {
                viewModelSubtitleGet = null;
        }
        if ((dirtyFlags & 0x304L) != 0) {
                ObservableField viewModelProgress;
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.progress;
                } else {
                    viewModelProgress = null;
                }
                // Progress is unboxed with null treated as 0: 0.25 gives icon alpha 0.25 and scrim
                // alpha 0.75, and a missing value gives 0 and 1.
                updateRegistration(2, viewModelProgress);

                java.lang.Float viewModelProgressGet;
                if (viewModelProgress != null) {
                    // read viewModel.progress.get()
                    viewModelProgressGet = (java.lang.Float) viewModelProgress.get();
                } else {
                    viewModelProgressGet = null;
                }
                // read viewModel.progress.get() ?: 0.0f
                if (viewModelProgressGet == null) {
                    viewModelProgressGetFloat0 = 0.0f;
                } else {
                    viewModelProgressGetFloat0 = viewModelProgressGet;
                }
                // read (1.0f) - (viewModel.progress.get() ?: 0.0f)
                viewModelProgressGetFloat1 = (1.0f) - (viewModelProgressGetFloat0);
        } else {
                viewModelProgressGetFloat0 = 0f;
                viewModelProgressGetFloat1 = 0f;
        }
        if ((dirtyFlags & 0x308L) != 0) {
                ObservableField viewModelTitle;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                } else {
                    viewModelTitle = null;
                }
                updateRegistration(3, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = (java.lang.String) viewModelTitle.get();
                } else {
                    viewModelTitleGet = null;
                }
        } else {
                viewModelTitleGet = null;
        }
        if ((dirtyFlags & 0x310L) != 0) {
                ObservableField viewModelFooter;
                if (viewModel != null) {
                    // read viewModel.footer
                    viewModelFooter = viewModel.footer;
                } else {
                    viewModelFooter = null;
                }
                updateRegistration(4, viewModelFooter);

                if (viewModelFooter != null) {
                    // read viewModel.footer.get()
                    viewModelFooterGet = (java.lang.String) viewModelFooter.get();
                } else {
                    viewModelFooterGet = null;
                }
        } else {
                viewModelFooterGet = null;
        }
        // Both handlers are plain fields, not observables, so they are read only when the
        // presenter is set or on full invalidation, and they stay null without a presenter.
        if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
            // read viewModel.emptyStateHandler
            dataEmptyStateHandler = viewModel.emptyStateHandler;
            // read viewModel.stateController
            dataStateControllerViewModel = viewModel.stateController;
        } else {
            dataEmptyStateHandler = null;
            dataStateControllerViewModel = null;
        }
        if ((dirtyFlags & 0x320L) != 0) {
                ObservableField viewModelResumeButtonText;
                if (viewModel != null) {
                    // read viewModel.resumeButtonText
                    viewModelResumeButtonText = viewModel.resumeButtonText;
                } else {
                    viewModelResumeButtonText = null;
                }
                // The visibility flag comes from the same text: null hides the subtitle, and any
                // non-null text shows it.
                updateRegistration(5, viewModelResumeButtonText);

                if (viewModelResumeButtonText != null) {
                    // read viewModel.resumeButtonText.get()
                    viewModelResumeButtonTextGet = (java.lang.String) viewModelResumeButtonText.get();
                } else {
                    viewModelResumeButtonTextGet = null;
                }
                // read viewModel.resumeButtonText.get() != null
                viewModelResumeButtonTextJavaLangObjectNull = viewModelResumeButtonTextGet != null;
        } else {
                viewModelResumeButtonTextGet = null;
                viewModelResumeButtonTextJavaLangObjectNull = false;
        }
        if ((dirtyFlags & 0x380L) != 0) {
                ObservableField viewModelStatus;
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.status;
                } else {
                    viewModelStatus = null;
                }
                updateRegistration(7, viewModelStatus);

                if (viewModelStatus != null) {
                    // read viewModel.status.get()
                    viewModelStatusGet = (java.lang.String) viewModelStatus.get();
                } else {
                    viewModelStatusGet = null;
                }
        } else {
                viewModelStatusGet = null;
        }
    } else {
        // Defaults for when no relevant bit is set; the view steps below are then skipped anyway.
        viewModelStatusGet = null;
        viewModelProgressGetFloat0 = 0f;
        dataStateControllerViewModel = null;
        viewModelItems = null;
        viewModelProgressGetFloat1 = 0f;
        viewModelResumeButtonTextJavaLangObjectNull = false;
        viewModelTitleGet = null;
        dataEmptyStateHandler = null;
        viewModelSubtitleGet = null;
        viewModelFooterGet = null;
        viewModelResumeButtonTextGet = null;
    }
    if ((dirtyFlags & 0x380L) != 0) {
        // The status string is used as the app bar's background tint.
        ViewBindingAdaptersKt.setBackgroundTintColor(this.appBar, viewModelStatusGet);
    }
    if ((dirtyFlags & 0x301L) != 0) {
        // Hands the list to the recycler adapter setter with the item binding from
        // PrinoTixItemBinder.instance; a null list is passed along as it is.
        BindingRecyclerViewAdapters.setAdapter(this.recyclerView, ItemBinding.of(PrinoTixItemBinder.instance), viewModelItems, null, null, null, null);
    }
    if ((dirtyFlags & 0x300L) != 0) {
        // Set before executeBindingsOn(errorView) at the end, so the error view binds the new
        // handler in this same pass.
        this.errorView.setViewModel(dataEmptyStateHandler);
        this.viewSwitcher.setViewSwitcherViewModel(dataStateControllerViewModel);
    }
    if ((dirtyFlags & 0x310L) != 0) {
        // The footer string is loaded as the primary icon's image.
        ViewBindingAdaptersKt.loadImage(this.iconPrimary, viewModelFooterGet, null, null, null);
    }
    if ((dirtyFlags & 0x304L) != 0) {
        // Both fades apply only on API 11 or later, where setAlpha exists.
        if(getBuildSdkInt() >= 11) {
            this.iconSecondary.setAlpha(viewModelProgressGetFloat0);
            this.scrim.setAlpha(viewModelProgressGetFloat1);
        }
    }
    if ((dirtyFlags & 0x302L) != 0) {
        // The subtitle string is used as the secondary icon's image URL.
        TextBinder.setImageUrl(this.iconSecondary, viewModelSubtitleGet);
    }
    if ((dirtyFlags & 0x200L) != 0) {
        // Attached only on full invalidation, because the listener does not change between passes.
        this.subtitle.setOnClickListener(this.mCallback1);
    }
    if ((dirtyFlags & 0x320L) != 0) {
        TextViewBindingAdapter.setText(this.subtitle, viewModelResumeButtonTextGet);
        ViewBindingAdaptersKt.setVisibleOrGone(this.subtitle, viewModelResumeButtonTextJavaLangObjectNull);
    }
    if ((dirtyFlags & 0x308L) != 0) {
        // A null title from a missing presenter or field is passed to the toolbar as it is.
        this.toolbar.setTitle(viewModelTitleGet);
    }

    // Included bindings run last, after their inputs above have been set.
    executeBindingsOn(loadingView);
    executeBindingsOn(errorView);
  }
}
