package bff

import app.di11.MoshiHolder
import bffclient.BffClientCreator
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.http.GET
import serverconfig.ServerBaseConfigProvider
import java.net.InetSocketAddress

class BffRetrofitProviderTest {

    data class Reply(val cartId: String)

    interface ProbeApi {
        @GET("/api/cart")
        suspend fun get(): Reply
    }

    @Test
    fun apiSendsToTheConfiguredBaseUrlThroughTheProvidedClient() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = """{"cartId":"${exchange.requestURI.path}|${exchange.requestHeaders.getFirst("X-Probe")}"}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("X-Probe", "bff").build())
            }.build()
            val creator = object : BffClientCreator {
                override fun createOkHttpClient() = client
                override fun createOkHttpClientForImageRequests() = OkHttpClient()
            }
            val provider = BffRetrofitProvider(
                BffOkHttpProvider(creator),
                ServerBaseConfigProvider("http://127.0.0.1:${server.address.port}/"),
                MoshiHolder(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
            )
            val reply = runBlocking { provider.api.create(ProbeApi::class.java).get() }
            assertEquals("/api/cart|bff", reply.cartId)
        } finally {
            server.stop(0)
        }
    }
}
