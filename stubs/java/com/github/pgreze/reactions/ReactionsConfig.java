package com.github.pgreze.reactions;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for android-reactions' ReactionsConfig (com.github.pgreze:android-reactions, which no
 * registry serves): what ReactionsConfigBuilder collects for a ReactionPopup.
 */
public final class ReactionsConfig {
    public final List<Drawable> reactions;
    public final ImageView.ScaleType scaleType;
    public final int reactionSize;
    public final PopupGravity popupGravity;
    public final int popupColor;
    public final Function1<? super Integer, ? extends CharSequence> reactionTextProvider;
    public final Drawable textBackground;
    public final float textSize;

    ReactionsConfig(List<Drawable> reactions, ImageView.ScaleType scaleType, int reactionSize, PopupGravity popupGravity,
            int popupColor, Function1<? super Integer, ? extends CharSequence> reactionTextProvider,
            Drawable textBackground, float textSize) {
        this.reactions = reactions;
        this.scaleType = scaleType;
        this.reactionSize = reactionSize;
        this.popupGravity = popupGravity;
        this.popupColor = popupColor;
        this.reactionTextProvider = reactionTextProvider;
        this.textBackground = textBackground;
        this.textSize = textSize;
    }
}
