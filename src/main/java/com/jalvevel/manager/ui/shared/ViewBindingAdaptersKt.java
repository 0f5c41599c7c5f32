/*
 * Binding adapters that set visibility, padding, sizes, colours, font weight, keyboard focus, list
 * snapping and Picasso image loads; each is a static function taking the view first. Several
 * ignore 0 or null so that a binding can leave a property as it is. The forwarding methods at the
 * end reuse the adapters above, and some first check that the target has a background or drawable.
 */
package com.jalvevel.manager.ui.shared;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.dialog.BackPressSupport;
import app.dialog.DimensionsKt;
import app.dialog.EditorActionListener;
import app.dialog.ImageUrlsKt;
import app.dialog.LoadingStateListener;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Callback;

import kotlin.Unit;

import java.util.Objects;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ViewBindingAdaptersKt {
    public static final void setAccessibilityDescription(View view, String text) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        // Each bullet character becomes a line break in the content description; the replacement
        // is case-sensitive and covers every occurrence.
        view.setContentDescription(StringsKt.replace(text, "•", "\n", false));
    }

    public static final void setVisibleOrGone(View view, boolean visible) {
        Intrinsics.checkNotNullParameter(view, "view");
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden view also gives up its layout space.
        view.setVisibility(visible ? 0 : 8);
    }

    public static final void setVisibleOrInvisible(View view, boolean visible) {
        Intrinsics.checkNotNullParameter(view, "view");
        // 4 is View.INVISIBLE, so a hidden view still takes its layout space.
        view.setVisibility(visible ? 0 : 4);
    }

    public static final void setPaddingIfSet(View view, float start, float top, float end, float bottom) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // A value of exactly 0 keeps that side's current padding, so this adapter cannot set a
        // side to zero. Other values are truncated, for example start 16.7 and top 0 give start 16
        // with the old top kept.
        view.setPaddingRelative(!(start == 0.0f) ? (int) start : view.getPaddingStart(), !(top == 0.0f) ? (int) top : view.getPaddingTop(), !(end == 0.0f) ? (int) end : view.getPaddingEnd(), !(bottom == 0.0f) ? (int) bottom : view.getPaddingBottom());
    }

    public static final void matchParentOnSmallScreen(View view, float heightDp) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Only screens shorter than heightDp switch the view to -1, which is MATCH_PARENT. For
        // example a threshold of 600 on a 560 dp screen switches it, while a 640 dp screen leaves
        // the height as it is.
        if (view.getContext().getResources().getConfiguration().screenHeightDp < heightDp) {
            view.getLayoutParams().height = -1;
        }
    }

    public static final void setBackgroundFromRes(View view, int drawableRes) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Context context = view.getContext();
        view.setBackground(ContextCompat.getDrawable(context, drawableRes));
    }

    public static final void setBackgroundTintRes(View view, int colorRes) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Drawable background = view.getBackground();
        Context context = view.getContext();
        // Requires a background; setBackgroundTint checks for one before calling this.
        background.setTint(ContextCompat.getColor(context, colorRes));
    }

    public static final void setBackgroundTintColor(View view, String str) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (str != null) {
            try {
                // Null and strings Color.parseColor cannot read both leave the current tint
                // untouched instead of failing.
                view.getBackground().setTint(Color.parseColor(str));
            } catch (IllegalArgumentException unused) {
            }
        }
    }

    public static final void setTextColorRes(TextView textView, Integer num) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // The condition reduces to num being non-null and non-zero; both of those cases leave the
        // current colour.
        if ((num == null || num.intValue() != 0) && num != null) {
            textView.setTextColor(textView.getContext().getColor(num.intValue()));
        }
    }

    public static final void setErrorText(TextInputLayout textInputLayout, String str) {
        Intrinsics.checkNotNullParameter(textInputLayout, "<this>");
        // Null clears any error shown on the layout.
        textInputLayout.setError(str);
    }

    public static final void hideKeyboardAndClearFocus(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        IBinder windowToken = view.getWindowToken();
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The keyboard is hidden using the view's window token before focus is dropped.
        BackPressSupport.hideKeyboard(windowToken, context);
        view.clearFocus();
    }

    public static final void setOnEditorAction(TextView textView, Function0<Unit> handler) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(handler, "handler");
        textView.setOnEditorActionListener(new EditorActionListener(handler));
    }

    public static final void setCardSize(MaterialCardView materialCardView, int widthDp, int heightDp, Boolean bool) {
        Intrinsics.checkNotNullParameter(materialCardView, "<this>");
        materialCardView.getLayoutParams().width = (int) DimensionsKt.dpToPx(widthDp);
        materialCardView.getLayoutParams().height = (int) DimensionsKt.dpToPx(heightDp);
        // Only Boolean.TRUE rounds the card, with a radius of half the height; for example 40 dp
        // high gives a radius of 20 dp in pixels. Null and FALSE keep the current radius.
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            materialCardView.setRadius(DimensionsKt.dpToPx(heightDp) / 2);
        }
    }

    public static final void setLinearWeight(View view, float weight) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        LinearLayout.LayoutParams linearParams = null;
        // Only views inside a LinearLayout have a weight; with any other parent's params this
        // returns without change, and setLayoutParams applies the new weight.
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            linearParams = (LinearLayout.LayoutParams) layoutParams;
        }
        if (linearParams == null) {
            return;
        }
        linearParams.weight = weight;
        view.setLayoutParams(linearParams);
    }

    public static final void loadImage(ImageView imageView, String str, final LoadingStateListener loadingStateListener, Float width, Float height) {
        String url = str;
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // A null address clears the image and calls neither listener method.
        if (str == null) {
            imageView.setImageDrawable(null);
            return;
        }
        Float widthPx;
        // Sizes arrive in dp and are converted to pixels; they are used only for the imgix query
        // below.
        if (width == null) {
            widthPx = null;
        } else {
            widthPx = DimensionsKt.dpToPxFloat(width);
        }
        Float heightPx;
        if (height == null) {
            heightPx = null;
        } else {
            heightPx = DimensionsKt.dpToPxFloat(height);
        }
        Intrinsics.checkNotNullParameter(str, "url");
        // Only addresses containing "imgix" with both sizes given get a size query. For example
        // 200.0 by 150.0 pixels appends "?w=200.0&h=150.0", including the float decimals.
        if (StringsKt.contains(str, "imgix", false) && widthPx != null && heightPx != null) {
            url = str + "?w=" + widthPx.floatValue() + "&h=" + heightPx.floatValue();
        }
        // The shared Picasso instance, built on first use from the PicassoProvider's context.
        Picasso picasso = Picasso.get();
        Objects.requireNonNull(picasso);
        RequestCreator requestCreator;
        if (url == null) {
            requestCreator = picasso.load((Uri) null);
        } else {
            // An empty or whitespace-only address throws IllegalArgumentException to the caller
            // instead of clearing the image.
            if (url.trim().length() == 0) {
                throw new IllegalArgumentException("Path must not be empty.");
            }
            Uri parse = Uri.parse(url);
            requestCreator = picasso.load(parse);
        }
        // The listener is optional: success calls onImageLoaded and failure calls onImageFailed,
        // and with no listener both do nothing.
        requestCreator.into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                LoadingStateListener loadingStateListener2 = loadingStateListener;
                if (loadingStateListener2 == null) {
                    return;
                }
                loadingStateListener2.onImageLoaded();
            }

            @Override
            public void onError(Exception exception) {
                LoadingStateListener loadingStateListener2 = loadingStateListener;
                if (loadingStateListener2 == null) {
                    return;
                }
                loadingStateListener2.onImageFailed();
            }
        });
    }

    public static final void setImageResourceIfValid(ImageView imageView, Integer num) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // As with colours, null and 0 leave the current image.
        if ((num == null || num.intValue() != 0) && num != null) {
            imageView.setImageResource(num.intValue());
        }
    }

    public static final void setBold(TextView textView, boolean bold) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // 1 is Typeface.BOLD and 0 is Typeface.NORMAL, applied to the default family because the
        // typeface passed is null.
        textView.setTypeface(null, bold ? 1 : 0);
    }

    public static final void tintDrawable(ImageView imageView, int colorRes) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Drawable drawable = imageView.getDrawable();
        // Requires a drawable; setImageTint checks for one before calling this.
        Intrinsics.checkNotNullExpressionValue(drawable, "drawable");
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // API 29 and up use BlendModeColorFilter, and older versions use the PorterDuff form; both
        // apply SRC_ATOP, which paints the colour only where the drawable has pixels and keeps its
        // transparency.
        if (Build.VERSION.SDK_INT >= 29) {
            drawable.setColorFilter(new BlendModeColorFilter(context.getColor(colorRes), BlendMode.SRC_ATOP));
        } else {
            drawable.setColorFilter(context.getColor(colorRes), PorterDuff.Mode.SRC_ATOP);
        }
    }

    public static final void disableAnimations(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        // Attaching a PagerSnapHelper makes each fling settle on a single item; it leaves item
        // animations as they are.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
    }

    // The names below are those the bindings call; most hand on to the adapters above.

    public static final void setVisible(View view, boolean visible) {
        // Hiding through this alias removes the view from layout, as setVisibleOrGone does.
        setVisibleOrGone(view, visible);
    }

    /**
     * A colour resource; 0 keeps the current background.
     */
    public static final void setBackgroundColor(View view, int colorRes) {
        if (colorRes != 0) {
            view.setBackgroundColor(view.getContext().getColor(colorRes));
        }
    }

    public static final void setHighlighted(TextView textView, boolean highlighted) {
        setBold(textView, highlighted);
    }

    public static final void setBackgroundTint(View view, int colorRes) {
        // Both checks are needed because setBackgroundTintRes would throw on a missing background.
        if (colorRes != 0 && view.getBackground() != null) {
            setBackgroundTintRes(view, colorRes);
        }
    }

    public static final void setImageResource(ImageView imageView, int drawableRes) {
        // Boxed into an Integer, so the 0 check in setImageResourceIfValid still applies.
        setImageResourceIfValid(imageView, drawableRes);
    }

    /**
     * 0, or an image view without a drawable, keeps the current colours.
     */
    public static final void setImageTint(ImageView imageView, int colorRes) {
        if (colorRes != 0 && imageView.getDrawable() != null) {
            tintDrawable(imageView, colorRes);
        }
    }

    public static final void setTextColor(TextView textView, int colorRes) {
        // The 0 check of setTextColorRes applies here too.
        setTextColorRes(textView, colorRes);
    }

    public static final void loadAvatar(ImageView imageView, String url, LoadingStateListener listener, Float width, Float height) {
        loadImage(imageView, url, listener, width, height);
    }

    /**
     * The image is given by its media key ("a/b/c"), which becomes its imgix address first.
     */
    public static final void loadImageModelWithSetUpBlock(ImageView imageView, String key, LoadingStateListener listener, Float width, Float height) {
        // Sizes are appended only if the parsed address contains "imgix", as loadImage decides.
        loadImage(imageView, ImageUrlsKt.parseImgixUrl(key), listener, width, height);
    }

    public static final void setOnDoneAction(TextView textView, Function0<Unit> handler) {
        // Same behaviour as setOnEditorAction; EditorActionListener decides which editor actions
        // run the handler.
        setOnEditorAction(textView, handler);
    }

    public static final void setOnImeDone(TextView textView, Function0<Unit> handler) {
        setOnEditorAction(textView, handler);
    }

    /**
     * Moves the focus into the input and opens the soft keyboard for it.
     */
    public static final void focusInput(EditText editText) {
        editText.requestFocus();
        // SHOW_IMPLICIT marks the request as not made explicitly by the user; if no input method
        // service is returned, focus still moves but no keyboard is requested.
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static final void requestInputFocus(EditText editText) {
        focusInput(editText);
    }

    /**
     * Flings settle on one item; the snap helper is attached once, as attaching twice throws.
     */
    public static final void configureList(RecyclerView recyclerView) {
        // Any existing fling listener, not only a snap helper, makes this call do nothing.
        if (recyclerView.getOnFlingListener() == null) {
            disableAnimations(recyclerView);
        }
    }
}
