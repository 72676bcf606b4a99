package pl.jaltavik.data.apollo

import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.api.http.get
import com.apollographql.apollo.api.json.jsonReader
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain
import java.util.concurrent.ConcurrentHashMap
import okio.Buffer
import okio.ByteString

/**
 * Keeps the replies of the calls that carry an [EXPIRE_TIMEOUT] header (milliseconds), per request
 * body, and answers the same request from memory until that time has passed. Only a successful
 * reply without GraphQL errors is kept. [removeFromCache] drops an operation's replies by its name,
 * once what they hold has changed; [clearAll] drops every reply.
 */
class CustomCachingHttpInterceptor(private val now: () -> Long = System::currentTimeMillis) : HttpInterceptor {

    private class Entry(val operationName: String?, val expiresAt: Long, val statusCode: Int, val body: ByteString)

    private val entries = ConcurrentHashMap<ByteString, Entry>()

    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        val timeout = request.headers.get(EXPIRE_TIMEOUT)?.toLongOrNull()
        val key = request.body?.let { body -> Buffer().also { body.writeTo(it) }.readByteString() }
        if (timeout == null || key == null) return chain.proceed(request)

        entries[key]?.takeIf { it.expiresAt > now() }?.let { cached ->
            return HttpResponse.Builder(cached.statusCode).body(Buffer().write(cached.body)).build()
        }
        val response = chain.proceed(request)
        val body = response.body?.readByteString() ?: return response
        if (response.statusCode in 200..299 && !body.hasErrors()) {
            entries[key] = Entry(key.json()?.get("operationName") as String?, now() + timeout, response.statusCode, body)
        }
        return HttpResponse.Builder(response.statusCode).headers(response.headers).body(Buffer().write(body)).build()
    }

    fun removeFromCache(operationName: String) {
        entries.values.removeIf { it.operationName == operationName }
    }

    fun clearAll() = entries.clear()

    private fun ByteString.hasErrors() = json()?.get("errors") != null

    @Suppress("UNCHECKED_CAST")
    private fun ByteString.json(): Map<String, Any?>? =
        runCatching { AnyAdapter.fromJson(Buffer().write(this).jsonReader(), CustomScalarAdapters.Empty) as Map<String, Any?>? }.getOrNull()

    companion object {
        const val EXPIRE_TIMEOUT = "X-APOLLO-EXPIRE-TIMEOUT"
    }
}
