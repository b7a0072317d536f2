/*
 * Configures Glide for the whole app. applyOptions turns on debug logging and sets a disk LRU
 * cache under the application's external directory. It sets a memory cache at one third of that
 * budget, plus default request options that show one placeholder drawable while loading, on error
 * and for null models, with animations off. registerComponents routes GlideUrl loads through
 * OkHttp and passes the socket factory from SslSocketUtil when one exists. Manifest module parsing
 * is disabled.
 */
package com.symero.framework.glide

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.symero.SymeRoApplication
import com.symero.utils.SslSocketUtil
import java.io.InputStream
import playgame.free.win.dolphin.R

@GlideModule
class KarmaAppGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)

        // The cast requires the running Application to be SymeRoApplication; any other class
        // throws ClassCastException here.
        val application = context.applicationContext as SymeRoApplication
        val dir = application.appExternalDir
        // 300 * 1024 * 1024 = 314,572,800 bytes, which still fits in an Int; it is widened with
        // toLong before each use below.
        val cacheSize = 300 * 1024 * 1024 // 300 MB
        builder.setLogLevel(Log.DEBUG)
        // The cache lives in a "karma_glide" folder inside appExternalDir and is capped at
        // cacheSize bytes.
        builder.setDiskCache(DiskLruCacheFactory(dir.getPath(), "karma_glide", cacheSize.toLong()))
        // One third of the disk budget: 314,572,800 / 3 = 104,857,600 bytes (100 MB) kept in
        // memory.
        builder.setMemoryCache(LruResourceCache(cacheSize.toLong() / 3))
        builder.setDefaultRequestOptions(
            RequestOptions
                .diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)
                .apply(RequestOptions.placeholderOf(R.drawable.shape_placeholder))
                .apply(RequestOptions.errorOf(R.drawable.shape_placeholder))
                .fallback(R.drawable.shape_placeholder)
                .apply(RequestOptions.skipMemoryCacheOf(false))
                .apply(RequestOptions.noAnimation())
        )
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)

        val sslSocketFactory = SslSocketUtil.factory
        // Both branches replace the GlideUrl-to-InputStream loader, so network images always go
        // through OkHttp; only the socket factory differs.
        if (sslSocketFactory == null) {
            registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory())
        } else {
            registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(sslSocketFactory))
        }
    }

    /**
     * Glide modules are not parsed from the manifest.
     */
    override fun isManifestParsingEnabled(): Boolean = false
}
