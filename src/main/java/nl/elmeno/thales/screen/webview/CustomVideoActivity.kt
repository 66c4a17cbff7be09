/*
 * Plays a web page, such as a video, whose URL arrives in an intent extra, with JavaScript enabled
 * and the screen held in landscape while visible. Callers build the intent with createIntent;
 * onCreate reads that extra and loads it once. The web view client keeps links inside the view,
 * and back closes the screen.
 */
package nl.elmeno.thales.screen.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import ma.lib.androidcomponents.viewcontroller.AbstractActivity

import nl.elmeno.thales.R
import nl.elmeno.thales.databinding.ActivityWebviewBinding

class CustomVideoActivity: AbstractActivity<ActivityWebviewBinding>() {

    companion object {
        const val KEY_URL = "KeyForUrl"

        /**
         * onCreate reads this extra with !!, so starting the activity without it throws.
         */
        fun createIntent(context: Context, url: String): Intent {
            val intent = Intent(context, CustomVideoActivity::class.java)
            intent.putExtra(KEY_URL, url)
            return intent
        }
    }
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any load so the first page and its links pass through this client.
        dataBind.webview.webViewClient = MyWebViewClient()
        val webSettings: WebSettings = dataBind.webview.settings
        webSettings.javaScriptEnabled = true
        // Only load the passed URL when the web view has not loaded a page yet
        if (TextUtils.isEmpty(dataBind.webview.url)) {
            dataBind.webview.loadUrl(intent.getStringExtra(KEY_URL)!!)
        }
    }

    private class MyWebViewClient() : WebViewClient() {
        /**
         * Loading the URL here and returning true keeps every followed link inside this web view.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        this.finish()
    }

    override fun onStart() {
        super.onStart()
        // Landscape follows the sensor while visible; onStop releases the lock again.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    override fun onStop() {
        super.onStop()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_webview
    }

}
