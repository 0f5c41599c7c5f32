package com.brasario.px.mobile;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The editor's frame layer, spread over its web view container and letting touches through.
 */
public class HighlightView extends EditorView {
    public HighlightView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setClickable(false);
        setFocusable(false);
    }
}
