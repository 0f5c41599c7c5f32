/*
 * Hosts a lesson player page in a WebView and bridges its events to a LessonPlayerViewModel. At
 * every page start the bundled player.js is evaluated, and its completion callback loads localized
 * content just as an APP_READY event would. The page sends JSON strings to handle, which reposts
 * them to the main thread, decodes them into PlayerEvent by serial name and dispatches them to the
 * view model. Messages to the page go through setPostEvent, which calls the page's postEvent
 * function. setViewModel must be called before the first page starts, because the lateinit
 * viewModel is read on injection and throws if unset.
 */
package com.jalvevel.manager.ui.improve.player

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import app.lesson.LessonPlayerViewModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.util.Locale

class WebViewPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : WebView(context, attrs, defStyleAttr) {

    /**
     * Read from assets on first injection only, then reused for every reload.
     */
    private val playerJavaScript: String by lazy {
        context.assets.open("player.js").bufferedReader().use { it.readText() }
    }

    private lateinit var viewModel: LessonPlayerViewModel

    init {
        // Exposes this object's @JavascriptInterface methods to page scripts under the name
        // AndroidNativeHandler.
        addJavascriptInterface(this, "AndroidNativeHandler")
        injectPlayerScriptOnPageStarted()
        settings.javaScriptEnabled = true
    }

    // Note: deserialization is performed on UI thread
    private fun deserializeAndHandleJSEvent(json: String) {
        // Decoded polymorphically using the default "type" discriminator, so
        // {"type":"CHANGE_SLIDE","data":{...}} becomes ChangeSlide; an unknown type throws
        // SerializationException.
        val event = Json.decodeFromString<PlayerEvent>(json)
        when (event) {
            is PlayerEvent.AppReady ->
                viewModel.loadLocalized(
                    Locale.getDefault().language,
                    layoutDirection == LAYOUT_DIRECTION_RTL
                )
            is PlayerEvent.ChangeSlide -> viewModel.updateProgressFromPlayer(event.data)
            is PlayerEvent.NavigateBack -> viewModel.callbackRef?.get()?.onBackPressed()
        }
    }

    private fun injectPlayerJavascriptAndFakeAppReadyEvent() {
        // The callback runs on the main thread after evaluation finishes.
        this.evaluateJavascript(playerJavaScript) {
            // this is a fake player event "APP_READY"
            viewModel.loadLocalized(
                Locale.getDefault().language,
                layoutDirection == LAYOUT_DIRECTION_RTL
            )
        }
    }

    // Run this each time web view page is reloaded
    private fun injectPlayerScriptOnPageStarted() {
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                injectPlayerJavascriptAndFakeAppReadyEvent()
            }
        }
    }

    @Suppress("UNUSED")
    @JavascriptInterface
    fun handle(data: String?) { // Note: this is called from any thread!
        // Reposting keeps view model and view access on the UI thread.
        Handler(Looper.getMainLooper()).post {
            if (data == null) return@post
            // Provide exception handling to be able to catch malformed JSON payloads
            try {
                deserializeAndHandleJSEvent(data)
            } catch (e: SerializationException) {
                // Only decoding failures are caught; exceptions thrown by view model calls still
                // propagate.
                viewModel.logger.error(e, "[WebViewPlayer] failed de decode JS payload $data")
            }
        }
    }

    fun setPostEvent(jsString: String?) {
        if (jsString == null) return
        // jsString is spliced in as a raw expression, so "{\"a\":1}" runs postEvent({"a":1}); the
        // result is ignored.
        this.evaluateJavascript("postEvent($jsString)", null)
    }

    fun setURL(url: String?) {
        if (url == null) return
        this.loadUrl(url)
    }

    fun setViewModel(viewModel: LessonPlayerViewModel) {
        this.viewModel = viewModel
    }

    /**
     * Serial names must match the type strings the page script sends.
     */
    @Serializable
    sealed class PlayerEvent {
        @Serializable
        @SerialName("CHANGE_SLIDE")
        data class ChangeSlide(val data: ProgressViewModel) : PlayerEvent()

        @Serializable
        @SerialName("APP_READY")
        object AppReady : PlayerEvent()

        @Serializable
        @SerialName("NAVIGATION_BACK")
        object NavigateBack : PlayerEvent()
    }
}
