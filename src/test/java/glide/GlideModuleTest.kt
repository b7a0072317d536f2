/*
 * Checks that an image fetched through the app's Glide setup goes over OkHttp and lands in the
 * app's own disk cache. A local HTTP server on a free port serves four fixed bytes and records the
 * request's User-Agent. Glide downloads the URL as a file on a background thread. The test then
 * checks the agent prefix, the cache directory and the byte count, and always stops the server
 * afterwards.
 */
package glide

import com.bumptech.glide.Glide
import com.symero.SymeRoApplication
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GlideModuleTest {

    @Test
    fun imagesLoadThroughTheAppGlideSetup() {
        val app = RuntimeEnvironment.getApplication() as SymeRoApplication
        var userAgent: String? = null
        // Port 0 lets the system choose a free port, which is read back through server.address
        // when the URL is built.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/a.png") { exchange ->
            userAgent = exchange.requestHeaders.getFirst("User-Agent")
            // The declared length of 4 matches the bytes written below, and the final file length
            // check relies on that.
            exchange.sendResponseHeaders(200, 4)
            exchange.responseBody.use { it.write(byteArrayOf(1, 2, 3, 4)) }
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}/a.png"
            // A file request (as HomeViewModel makes for notification images) goes through the OkHttp
            // loader into the disk cache under appExternalDir.
            val file = CompletableFuture.supplyAsync { Glide.with(app).asFile().load(url).submit().get() }
                .get(20, TimeUnit.SECONDS)
            // The header is set on the server's thread, so it is read only after the future has
            // completed.
            assertTrue(userAgent!!.startsWith("okhttp"))
            assertTrue(file.path.startsWith(File(app.appExternalDir, "karma_glide").path))
            assertEquals(4L, file.length())
        } finally {
            server.stop(0)
        }
    }
}
