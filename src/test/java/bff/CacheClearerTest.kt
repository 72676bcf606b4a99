/*
 * Sends one request through a BffOkHttpProvider whose client has a temporary on-disk OkHttp cache,
 * checks that the reply was stored, then checks that CacheClearer leaves the cache empty.
 */
package bff

import bffclient.BffClientCreator
import com.sun.net.httpserver.HttpServer
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetSocketAddress
import java.nio.file.Files

class CacheClearerTest {

    @Test
    fun clearCacheEmptiesTheApiClientCache() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = "{}".toByteArray()
            // max-age=600 makes the 200 reply cacheable, so a single call leaves an entry in the
            // cache.
            exchange.responseHeaders.add("Cache-Control", "max-age=600")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // A 1 MiB cache in a fresh temp directory, kept here so the test can read its size
            // before and after clearing.
            val cache = Cache(Files.createTempDirectory("bff-cache").toFile(), 1024 * 1024)
            val creator = object : BffClientCreator {
                override fun createOkHttpClient() = OkHttpClient.Builder().cache(cache).build()
                override fun createOkHttpClientForImageRequests() = OkHttpClient()
            }
            val provider = BffOkHttpProvider(creator)
            val url = "http://127.0.0.1:${server.address.port}/config"
            // Reading the whole body and closing the response lets OkHttp finish writing the
            // cached entry before its size is checked.
            provider.okHttpClient.value.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
            assertTrue(cache.size() > 0)

            CacheClearer(provider).clearCache()

            assertEquals(0L, cache.size())
        } finally {
            server.stop(0)
        }
    }
}
