/*
 * Binds a DriverViewModel header and two boxed heights to a collapsing toolbar: the toolbar title,
 * a subtitle text, an image loaded from the description, a second image's visibility and drawable,
 * the container's alpha from progress, and the expanded title margins and padding. Bits 0x1 to
 * 0x20 mark the six header observables (placeholder, description, hasClassification, title,
 * progress, subtitle), 0x40 and 0x80 the two height setters, 0x100 a new header and 0x200 a full
 * invalidation. executeBindings snapshots and clears the bits, rereads only what they touch and
 * writes only the affected views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import images.TextBinder;
import app.dialog.CollapsingToolbarKt;
import app.dialog.DriverViewModel;

public class CollapsingToolbarBinding2 extends CollapsingToolbarBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x200.
     */
    public long dirtyFlags = -1L;
    // views
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TextView titleText;

    public CollapsingToolbarBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots with no included layouts and no id map, so only views carrying a binding tag
        // are found.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private CollapsingToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching cases 0 to 5 of onFieldChange.
        super(
                bindingComponent,
                root,
                6,
                (CollapsingToolbarLayout) bindings[0],
                (LinearLayout) bindings[1],
                (Toolbar) bindings[5]
        );

        this.collapsingToolbar.setTag(null);
        this.container.setTag(null);
        this.firstImage = ((ImageView) bindings[2]);
        this.firstImage.setTag(null);
        this.secondImage = ((ImageView) bindings[3]);
        this.secondImage.setTag(null);
        this.titleText = ((TextView) bindings[4]);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(com.jalvevel.manager.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is in every mask executeBindings tests, so this single bit makes the next pass
            // refresh every view.
            this.dirtyFlags = 0x200L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,
                                 int fieldId) {
        boolean result = false;
        // Slots follow updateRegistration in executeBindings: 0 placeholder, 1 description, 2
        // hasClassification, 3 title, 4 progress, 5 subtitle; each handler acts only on fieldId 0.
        switch (localFieldId) {
            case 0:
                return onChangeHeaderPlaceholder(((ObservableInt) object), fieldId);
            case 1:
                return onChangeHeaderDescription(((ObservableField) object), fieldId);
            case 2:
                return onChangeHeaderHasClassification(
                        ((ObservableBoolean) object), fieldId);
            case 3:
                return onChangeHeaderTitle(((ObservableField) object), fieldId);
            case 4:
                return onChangeHeaderProgress(((ObservableFloat) object), fieldId);
            case 5:
                return onChangeHeaderSubtitle(((ObservableField) object), fieldId);
        }
        return result;
    }

    private boolean onChangeHeaderPlaceholder(ObservableInt headerPlaceholder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderDescription(ObservableField headerDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderHasClassification(ObservableBoolean headerHasClassification, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderTitle(ObservableField headerTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderProgress(ObservableFloat headerProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderSubtitle(ObservableField headerSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean result = true;
        // Ids 7, 6 and 13 route to the collapsed-height, expanded-height and header setters; any
        // other id returns false.
        if (7 == variableId) {
            setCollapsedHeight(((Integer) value));
        } else if (6 == variableId) {
            setExpandedHeight(((Integer) value));
        } else if (13 == variableId) {
            setHeader(((DriverViewModel) value));
        } else {
            result = false;
        }
        return result;
    }

    /**
     * setExpandedHeight stores into the collapsedHeight field and sets 0x80; executeBindings reads
     * that field into the height passed with the expanded title margins.
     */
    @Override
    public void setExpandedHeight(Integer ExpandedHeight) {
        this.collapsedHeight = ExpandedHeight;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(6);
        this.requestRebind();
    }

    /**
     * setCollapsedHeight stores into the expandedHeight field and sets 0x40; that value becomes a
     * padding argument. For example setCollapsedHeight(56) leaves expandedHeight at 56 with bit
     * 0x40, and the next pass passes 56 to setPaddingIfSet.
     */
    @Override
    public void setCollapsedHeight(Integer CollapsedHeight) {
        this.expandedHeight = CollapsedHeight;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }

    @Override
    public void setHeader(DriverViewModel Header) {
        // A new header sets 0x100, which every header mask includes, so all six observables are
        // re-registered against it.
        this.header = Header;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsx;
        // Snapshot and clear under one lock so a change during this pass schedules another pass
        // rather than being lost.
        synchronized (this) {
            dirtyFlagsx = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        Integer collapsedHeightx = this.expandedHeight;
        Integer expandedHeightx = this.collapsedHeight;
        int headerPlaceholderR = 0;
        String headerDescriptionGet = null;
        float headerProgressR = 0;
        boolean headerHasClassificationGet = false;
        int collapsedHeightxnull = 0;
        String headerSubtitle = null;
        int expandedHeightxnull = 0;
        String headerTitle = null;
        float titleMargin = 0.0f;
        DriverViewModel header = this.header;
        // 0x240 is the collapsed-height setter or a full invalidation; safeUnbox turns a null
        // Integer into 0.
        if ((dirtyFlagsx & 0x240L) != 0) {
            expandedHeightxnull = ViewDataBinding.safeUnbox(collapsedHeightx);
        }
        // 0x3a0 covers expanded height, new header, subtitle and full invalidation, the same set
        // that recomputes the title margin, because both values feed one margin call.
        if ((dirtyFlagsx & 0x3a0L) != 0) {
            collapsedHeightxnull = ViewDataBinding.safeUnbox(expandedHeightx);
        }
        // 0x3bf is every bit except 0x40, so a change to the collapsed height alone skips reading
        // the header.
        if ((dirtyFlagsx & 0x3bfL) != 0) {
            if ((dirtyFlagsx & 0x301L) != 0) {
                ObservableInt headerPlaceholder = null;
                if (header != null) {
                    // read header.placeholder
                    headerPlaceholder = header.placeholder;
                }
                // Re-points slot 0's listener at the current header's observable, or releases it
                // when header is null, so an old header's changes stop marking this binding.
                this.updateRegistration(0, headerPlaceholder);
                if (headerPlaceholder != null) {
                    // read header.placeholder.get()
                    headerPlaceholderR = headerPlaceholder.get();
                }
            }
            if ((dirtyFlagsx & 0x302L) != 0) {
                ObservableField headerDescription = null;
                if (header != null) {
                    // read header.description
                    headerDescription = header.description;
                }
                this.updateRegistration(1, headerDescription);
                if (headerDescription != null) {
                    // read header.description.get()
                    headerDescriptionGet = (String) headerDescription.get();
                }
            }
            if ((dirtyFlagsx & 0x304L) != 0) {
                ObservableBoolean headerHasClassification = null;
                if (header != null) {
                    // read header.hasClassification
                    headerHasClassification = header.hasClassification;
                }
                this.updateRegistration(2, headerHasClassification);
                if (headerHasClassification != null) {
                    // read header.hasClassification.get()
                    headerHasClassificationGet = headerHasClassification.get();
                }
            }
            if ((dirtyFlagsx & 0x308L) != 0) {
                ObservableField headerTitleGet1 = null;
                if (header != null) {
                    // read header.title
                    headerTitleGet1 = header.title;
                }
                this.updateRegistration(3, headerTitleGet1);
                if (headerTitleGet1 != null) {
                    // read header.title.get()
                    headerTitle = (String) headerTitleGet1.get();
                }
            }
            if ((dirtyFlagsx & 0x310L) != 0) {
                ObservableFloat headerProgressGet = null;
                if (header != null) {
                    // read header.progress
                    headerProgressGet = header.progress;
                }
                this.updateRegistration(4, headerProgressGet);
                if (headerProgressGet != null) {
                    // read header.progress.get()
                    headerProgressR = headerProgressGet.get();
                }
            }
            // The subtitle is reread on expanded-height changes too, because the margin choice
            // below depends on it.
            if ((dirtyFlagsx & 0x3a0L) != 0) {
                ObservableField headerSubtitleGet = null;
                if (header != null) {
                    // read header.subtitle
                    headerSubtitleGet = header.subtitle;
                }
                this.updateRegistration(5, headerSubtitleGet);
                if (headerSubtitleGet != null) {
                    // read header.subtitle.get()
                    headerSubtitle = (String) headerSubtitleGet.get();
                }
                // A null subtitle counts as length 0, so null and empty both select the same
                // margin.
                int headerSubtitleJalvevelManagerAppDialogCollapsingToolbarTitleVisibleNull = 0;
                if (headerSubtitle != null) {
                    // read header.subtitle.get().length()
                    headerSubtitleJalvevelManagerAppDialogCollapsingToolbarTitleVisibleNull = headerSubtitle.length();
                }
                boolean jalvevelManagerAppDialogCollapsingToolbarTitleVisibleHeaderSubtitle0 = headerSubtitleJalvevelManagerAppDialogCollapsingToolbarTitleVisibleNull == 0;
                if ((dirtyFlagsx & 0x3a0L) != 0) {
                    if (jalvevelManagerAppDialogCollapsingToolbarTitleVisibleHeaderSubtitle0) {
                        // read @dimen/collapsing_toolbar_title_margin_large
                        dirtyFlagsx |= 0x800L;
                    } else {
                        // read @dimen/collapsing_toolbar_title_margin_small
                        dirtyFlagsx |= 0x400L;
                    }
                }

                // an empty subtitle gets the large title margin, otherwise the small one
                titleMargin = this.collapsingToolbar.getResources().getDimension(jalvevelManagerAppDialogCollapsingToolbarTitleVisibleHeaderSubtitle0 ? com.jalvevel.manager.R.dimen.collapsing_toolbar_title_margin_large : com.jalvevel.manager.R.dimen.collapsing_toolbar_title_margin_small);
            }
        }
        if ((dirtyFlagsx & 0x3a0L) != 0) {
            // Takes the pixel margin from getDimension and the unboxed expanded height; both are
            // recomputed under the same 0x3a0 mask, so neither is a leftover default when this
            // runs.
            CollapsingToolbarKt.setExpandedTitleMargins(this.collapsingToolbar, titleMargin, collapsedHeightxnull);
        }
        if ((dirtyFlagsx & 0x240L) != 0) {
            // Only the third padding argument comes from the collapsed height; the other three are
            // passed as 0.
            ViewBindingAdaptersKt.setPaddingIfSet(this.collapsingToolbar, 0.0f, 0.0f, expandedHeightxnull, 0.0f);
        }
        // Alpha is applied only on API 11 and later; the progress float is used as the alpha
        // directly, so 0.5 shows the container at half opacity.
        if ((dirtyFlagsx & 0x310L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.container.setAlpha(headerProgressR);
        }
        if ((dirtyFlagsx & 0x302L) != 0) {
            // The description string is handed to TextBinder.loadImage as the image source for the
            // first image.
            TextBinder.loadImage(this.firstImage, headerDescriptionGet);
        }
        if ((dirtyFlagsx & 0x304L) != 0) {
            // Visibility and drawable of the second image come from separate observables, so each
            // refreshes independently.
            ViewBindingAdaptersKt.setVisibleOrGone(this.secondImage, headerHasClassificationGet);
        }
        if ((dirtyFlagsx & 0x301L) != 0) {
            ViewBindingAdaptersKt.setImageResourceIfValid(this.secondImage, headerPlaceholderR);
        }
        // 0x320 leaves out 0x80, so the subtitle text is not rewritten when only the expanded
        // height changed, even though the subtitle was reread.
        if ((dirtyFlagsx & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, headerSubtitle);
        }
        if ((dirtyFlagsx & 0x308L) != 0) {
            // The toolbar title comes from header.title; a null header or field passes null.
            this.toolbar.setTitle(headerTitle);
        }
    }
}
