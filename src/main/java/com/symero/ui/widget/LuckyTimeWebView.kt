/*
 * WebView that, on construction, turns on JavaScript, DOM storage, wide-viewport fitting, pinch
 * zoom without on-screen buttons, cache-first loading, file access and multiple windows. It also
 * makes its own background transparent.
 */
package com.symero.ui.widget

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView

class LuckyTimeWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    /**
     * Mutates and returns the same settings object. LOAD_CACHE_ELSE_NETWORK serves cached content
     * even when expired.
     */
    fun configureSettings(outWebSettings: WebSettings): WebSettings {
        // 设置WebView属性，能够执行JavaScript脚本
        outWebSettings.javaScriptEnabled = true
        // 支持自动加载图片
        outWebSettings.blockNetworkImage = false
        outWebSettings.domStorageEnabled = true
        // 自适应屏幕
        outWebSettings.useWideViewPort = true
        outWebSettings.loadWithOverviewMode = true
        outWebSettings.setSupportZoom(true)//支持放大、缩小
        outWebSettings.builtInZoomControls = true//设置出现缩放工具
        outWebSettings.displayZoomControls = false//不显示webview缩放按钮
        outWebSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        outWebSettings.setAllowFileAccess(true)
        outWebSettings.javaScriptCanOpenWindowsAutomatically = true
        outWebSettings.loadsImagesAutomatically = true
        outWebSettings.defaultTextEncodingName = "utf-8"
        outWebSettings.setSupportMultipleWindows(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            outWebSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This setting is static and applies to every WebView in the process.
            setWebContentsDebuggingEnabled(false)
        }
        return outWebSettings
    }

    init {
        val settings = settings
        configureSettings(settings)
        setBackgroundColor(Color.TRANSPARENT)
        background?.alpha = 0
    }

    /**
     * Any throwable from the platform call is printed and swallowed. View's own constructor calls
     * this method, so a failure there does not abort construction.
     */
    override fun setOverScrollMode(mode: Int) {
        try {
            super.setOverScrollMode(mode)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
