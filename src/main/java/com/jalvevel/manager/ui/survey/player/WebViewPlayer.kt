/*
 * Shows a survey web page in a WebView and links it to a SurveyPlayer view model. After every page
 * load, a script read once from the survey.js asset is evaluated in the page. The page reports
 * events back by calling handle on the object exposed as AndroidNativeHandler. setViewModel has to
 * run before the first event arrives, because handle reads the lateinit view model.
 */
package com.jalvevel.manager.ui.survey.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import app.dialog.ErrorState
import app.survey.SurveyPlayer

class WebViewPlayer @JvmOverloads constructor(
        context: Context, 
        attrs: AttributeSet? = null, 
        defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    private lateinit var viewModel: SurveyPlayer

    private val surveyJavaScript by lazy {
        context.assets.open("survey.js").bufferedReader().use {
            it.readText()
        }
    }

    init {
        addJavascriptInterface(this, "AndroidNativeHandler")
        injectPlayerScriptOnPageFinished()
        settings.javaScriptEnabled = true
    }

    private fun injectPlayerJavascript() = evaluateJavascript(surveyJavaScript, null)

    private fun injectPlayerScriptOnPageFinished() {
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, e: String?) {
                super.onPageFinished(view, e)
                injectPlayerJavascript()
            }
        }
    }

    @JavascriptInterface
    fun handle(t: String?) {
        // JavaScript bridge calls arrive off the main thread, so each event is posted to the main
        // looper before touching the view model; strings other than the three constants do
        // nothing.
        Handler(Looper.getMainLooper()).post {
            when (t) {
                eventSubmit -> {
                    viewModel.interactor.clearResponses()
                    viewModel.initialized = true
                }

                eventClose -> {
                    viewModel.notifyClose()
                }

                eventError -> {
                    viewModel.viewStates.setState(ErrorState.INSTANCE)
                }
            }
        }
    }

    /**
     * A null URL loads nothing.
     */
    fun setURL(u: String?) {
        u?.let { url -> loadUrl(url) }
    }

    fun setViewModel(v: SurveyPlayer) = let { viewModel = v }

    companion object {
        const val eventSubmit = "submit"
        const val eventError = "error"
        const val eventClose = "close"
    }

}
