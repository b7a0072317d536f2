/*
 * Shows one web page in a WebView under a toolbar title. It is opened either through start, which
 * puts a title and a URL into intent extras, or by an intent whose data URI names the page.
 * onCreate binds the layout and picks the URL. It then attaches ActivityWebViewClient, which
 * inherits the certificate matching of KarmaWebViewClient, and ActivityChromeClient, and loads the
 * page only when the network is reachable. Back presses from the system or the toolbar icon step
 * through the WebView's history before they close the screen.
 */
package com.symero.activity.base

import android.annotation.TargetApi
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.exception.ApiException3
import app.databinding.LuckyTimeWebBinding
import app.environments.ToolbarModel
import app.util2.startActivity2
import app.util2.toContext
import java.lang.ref.WeakReference
import playgame.free.win.dolphin.R
import app.util.NetworkUtils

class KarmaWebActivity : KarmaBaseActivity() {
    lateinit var binding: LuckyTimeWebBinding
    private var url: String? =null
    override fun onBackPressed() {
        // While the WebView has earlier pages, back steps through them; only on the first page
        // does it fall through to the normal back handling that finishes the activity.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_karma_web)
        // The !! makes the title extra mandatory: an intent without KEY_TITLE_NAME, such as one
        // that carries only a data URI, throws here before anything loads.
        var title = intent.getStringExtra(KEY_TITLE_NAME)!!

        binding.model = ToolbarModel(
                title = title
        )

        val i = intent
        val data: Uri? = i?.data
        // The intent's data URI wins; the KEY_WEB_URL extra is read only when there is no URI or
        // it turns into an empty string, so launches through start, which set no data, always
        // reach the fallback.
        this.url = data?.toString()
        if (TextUtils.isEmpty(url)) {
            url = i?.getStringExtra(KEY_WEB_URL)
        }

        // The toolbar icon shares onBackPressed, so tapping it also goes back in page history
        // first.
        binding.headerBinding.icon.setOnClickListener {
            this.onBackPressed()
        }
        binding.webView.webViewClient = ActivityWebViewClient(this)
        binding.webView.webChromeClient = ActivityChromeClient(this)
        if (NetworkUtils.isNetworkAvailable(this)) {
            // url!! throws if neither the data URI nor the extra supplied a URL; with no network
            // the load is not attempted and the screen closes right after reporting it.
            binding.webView.loadUrl(url!!)
        } else {
            ApiException3.onNetworkUnavailable()
            finish()
        }
    }

    /**
     * Keeps every navigation inside this WebView and otherwise defers to KarmaWebViewClient, whose
     * SSL handling it inherits; the activity is held only through a WeakReference, so the client
     * does not keep it reachable.
     */
    class ActivityWebViewClient(ac: KarmaWebActivity) : KarmaWebViewClient() {
        private val mRef: WeakReference<KarmaWebActivity> = WeakReference<KarmaWebActivity>(ac)

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            super.onReceivedHttpError(view, request, errorResponse)
        }

        /**
         * Both overloads load the target into the same view and return true to mark the navigation
         * as handled; this one takes the request object delivered from Lollipop on, and the string
         * form below serves older callers.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            view?.loadUrl(request?.url.toString())
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            view?.loadUrl(url)
            return true
        }


    }

    /**
     * Adds nothing beyond WebChromeClient, so progress updates go to the default handler.
     */
    class ActivityChromeClient(ac: KarmaWebActivity) : WebChromeClient() {
        private val mRef: WeakReference<KarmaWebActivity> = WeakReference<KarmaWebActivity>(ac)
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }
    companion object {
        const val KEY_TITLE_NAME = "key_title_name"
        const val KEY_WEB_URL = "key_web_url"
        /**
         * Returns without launching anything when toContext gives null.
         */
        fun start(lifecycleOwner: LifecycleOwner, title: String, url: String) {
            val context = lifecycleOwner.toContext()?:return
            val intent = Intent(context, KarmaWebActivity::class.java)
            intent.putExtra(KEY_TITLE_NAME, title)
            intent.putExtra(KEY_WEB_URL, url)
            lifecycleOwner.startActivity2(intent)
        }
    }
}
