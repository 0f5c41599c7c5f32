package com.github.pgreze.reactions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for android-reactions' ReactionsConfigBuilder (com.github.pgreze:android-reactions,
 * which no registry serves): the builder calls the app makes.
 */
public final class ReactionsConfigBuilder {
    private final Context context;
    private final List<Drawable> reactions = new ArrayList<>();
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private int reactionSize;
    private PopupGravity popupGravity = PopupGravity.DEFAULT;
    private int popupColor = Color.WHITE;
    private Function1<? super Integer, ? extends CharSequence> reactionTextProvider;
    private Drawable textBackground;
    private float textSize;

    public ReactionsConfigBuilder(Context context) {
        this.context = context;
        this.reactionSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                context.getResources().getDisplayMetrics());
    }

    public ReactionsConfigBuilder withReactions(int[] drawableIds, ImageView.ScaleType scaleType) {
        reactions.clear();
        for (int id : drawableIds) {
            reactions.add(ContextCompat.getDrawable(context, id));
        }
        this.scaleType = scaleType;
        return this;
    }

    public ReactionsConfigBuilder withPopupGravity(PopupGravity popupGravity) {
        this.popupGravity = popupGravity;
        return this;
    }

    public ReactionsConfigBuilder withReactionTexts(Function1<? super Integer, ? extends CharSequence> reactionTextProvider) {
        this.reactionTextProvider = reactionTextProvider;
        return this;
    }

    public ReactionsConfigBuilder withReactionSize(int reactionSize) {
        this.reactionSize = reactionSize;
        return this;
    }

    public ReactionsConfigBuilder withTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public ReactionsConfigBuilder withTextBackground(Drawable textBackground) {
        this.textBackground = textBackground;
        return this;
    }

    public ReactionsConfigBuilder withPopupColor(int popupColor) {
        this.popupColor = popupColor;
        return this;
    }

    public ReactionsConfig build() {
        if (reactions.isEmpty()) {
            throw new IllegalArgumentException("Empty reactions");
        }
        return new ReactionsConfig(new ArrayList<>(reactions), scaleType, reactionSize, popupGravity, popupColor,
                reactionTextProvider, textBackground, textSize);
    }
}
