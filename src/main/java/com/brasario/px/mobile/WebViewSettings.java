/*
 * A full-size, transparent WebView set up for scripted content. JavaScript, DOM storage, file
 * access and automatic image loading are on, zoom controls and scrollbars are off, and long
 * presses are consumed. The debug flag turns on web contents debugging.
 */
package com.brasario.px.mobile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewSettings extends WebView {
    @SuppressLint("SetJavaScriptEnabled")
    public WebViewSettings(Context context, boolean debug) {
        super(context);
        // MATCH_PARENT in both directions makes the view fill its parent container.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.setLayoutParams(params);
        final WebSettings settings = this.getSettings();

        this.setFocusable(true);
        // A fully transparent color (alpha 0) lets the host UI show through wherever the page
        // draws nothing.
        this.setBackgroundColor(0x00000000);

        settings.setLoadsImagesAutomatically(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        // Lets scripts open windows without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);

        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
        if (debug) {
            // This static switch applies to every WebView in the process, and nothing here turns
            // it back off.
            WebView.setWebContentsDebuggingEnabled(true);
        }
        this.setLongClickable(false);
        // The listener returns true, consuming long presses before WebView's default long-press
        // handling.
        this.setOnLongClickListener(new LongClickSuppressor());
    }


}
