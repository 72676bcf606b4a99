package bff

import android.app.Application
import android.os.Bundle
import app.di11.MoshiHolder
import bffclient.BffClientCreator
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import serverconfig.ServerBaseConfigProvider
import java.lang.reflect.Method
import java.net.InetSocketAddress
import java.lang.reflect.Proxy

/** The BFF's Retrofit over plain OkHttp clients, aimed at [baseUrl]. */
fun localBff(baseUrl: String, moshi: MoshiHolder) = BffRetrofitProvider(
    BffOkHttpProvider(object : BffClientCreator {
        override fun createOkHttpClient() = OkHttpClient()
        override fun createOkHttpClientForImageRequests() = OkHttpClient()
    }),
    ServerBaseConfigProvider(baseUrl),
    moshi,
)

/** The BFF's Retrofit aimed at a local [server]. */
fun localBff(server: HttpServer, moshi: MoshiHolder) = localBff("http://127.0.0.1:${server.address.port}/", moshi)

/** A started local server that adds each path asked to [requested] and answers 404 (pictures that never load). */
fun pathRecorder(requested: MutableList<String>): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
    createContext("/") { exchange ->
        requested += exchange.requestURI.path
        exchange.sendResponseHeaders(404, -1)
        exchange.close()
    }
    start()
}

/** An [T] that hands each call's method and arguments to [onCall] and returns null. */
inline fun <reified T : Any> calling(crossinline onCall: (Method, Array<Any?>) -> Unit): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args -> onCall(method, args ?: emptyArray()); null } as T

/** An [T] whose every call does nothing and returns null. */
inline fun <reified T : Any> noOp(): T = calling { _, _ -> }

/** Points the program's BFF base URL (the manifest's `bff.baseUrl`) at a local server. */
fun pointBffAt(server: HttpServer): Application = RuntimeEnvironment.getApplication().also { app ->
    (app.applicationInfo.metaData ?: Bundle().also { app.applicationInfo.metaData = it })
        .putString("bff.baseUrl", "http://127.0.0.1:${server.address.port}/")
}

/** Answers [exchange] with [code] and [body] (none when empty) and closes it. */
fun reply(exchange: HttpExchange, code: Int, body: String) {
    val bytes = body.toByteArray()
    exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
    exchange.responseBody.write(bytes)
    exchange.close()
}

/** The program's MoshiHolder, as app.feature.di.ApplicationModule registers it. */
fun programMoshi(): MoshiHolder =
    org.koin.dsl.koinApplication { modules(app.feature.di.ApplicationModule.module) }.koin.get()
