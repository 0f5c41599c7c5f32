/*
 * A long-click listener that returns true, consuming every long press so no default long-click
 * handling runs.
 */
package com.brasario.px.mobile;

import android.view.View;

public class LongClickSuppressor implements View.OnLongClickListener{
    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
