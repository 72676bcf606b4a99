/*
 * Builds the SDK's Retrofit client with a shared Gson converter, an RxJava 3 call adapter and an
 * OkHttp client configured from SdkConfig. createCall builds the HTTP client first: the factory's
 * own interceptors go in, then any extra ones, then cache, timeouts and a certificate pinner. The
 * pinner uses a fixed pin table when the configured URL is one of six exact strings, and the
 * configured pins otherwise. The companion keeps one lazily created instance, so its interceptor
 * list is built once and reused by every call.
 */
package com.ixlera.sdk

import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.Gson
import com.ixlera.sdk.core.Ixlera
import com.ixlera.sdk.core.net.interceptor.MobileInfoInterceptor
import com.ixlera.sdk.core.utils.SystemUtils
import java.util.Objects
import java.util.concurrent.TimeUnit

class DefaultApiClientFactory private constructor(private val interceptors: List<Interceptor>) : ApiCallFactory {

    /**
     * Each call builds a new OkHttpClient and Retrofit. Only the interceptor list is shared
     * between calls.
     */
    override fun createCall(sdkConfig: SdkConfig, extraInterceptors: List<Interceptor>?): Retrofit {
        val httpClient = buildHttpClient(sdkConfig, extraInterceptors)

        val builder = Retrofit.Builder()
        Objects.requireNonNull(httpClient, "client == null")
        builder.client(httpClient)
        // sdkConfig.apiKey is used as the base URL. Retrofit throws if it cannot parse the string
        // as an HTTP URL or if its path does not end in a slash.
        builder.baseUrl(sdkConfig.apiKey)
        // The Gson comes from the configuration singleton, not from sdkConfig. It must be set
        // before the first call, or the method throws before any client is returned.
        val gson: Gson? = SdkConfiguration2.getInstance().gson
        if (gson == null) {
            throw NullPointerException("gson == null")
        }
        val converterFactory = GsonConverterFactory.create(gson)
        builder.addConverterFactory(converterFactory)
        val callAdapterFactory = RxJava3CallAdapterFactory.create()
        builder.addCallAdapterFactory(callAdapterFactory)
        return builder.build()
    }

    private fun buildHttpClient(sdkConfig: SdkConfig, extraInterceptors: List<Interceptor>?): OkHttpClient {
        val certificatePinner = buildCertificatePinner()

        val builder = OkHttpClient.Builder()
        // OkHttp runs application interceptors in the order they are added. Auth, device info and,
        // in debug mode, logging therefore see a request before any caller-supplied interceptor
        // does.
        for (interceptor in interceptors) {
            builder.addInterceptor(interceptor)
        }

        extraInterceptors?.let {
            for (interceptor in extraInterceptors) {
                builder.addInterceptor(interceptor)
            }
        }

        // requestFactory is given to the client as its response cache.
        builder.cache(sdkConfig.requestFactory)
        // The Int settings become Long seconds. The write timeout comes from timeOffset, also in
        // seconds.
        builder.connectTimeout(sdkConfig.connectTimeout.toLong(), TimeUnit.SECONDS)
        builder.readTimeout(sdkConfig.readTimeout.toLong(), TimeUnit.SECONDS)
        builder.connectTimeout(sdkConfig.connectTimeout.toLong(), TimeUnit.SECONDS)
        builder.writeTimeout(sdkConfig.timeOffset, TimeUnit.SECONDS)
        builder.certificatePinner(certificatePinner)
        return builder.build()
    }

    private fun buildCertificatePinner(): CertificatePinner {
        val builder = CertificatePinner.Builder()
        val sslPinningPin = Ixlera.settings.sdk.getSSLPinningPin()

        // This check reads the URL from the configuration singleton, not from the sdkConfig passed
        // to createCall.
        if (isKnownApiUrl(SdkConfiguration2.getInstance().apiKey)) {
            // Each host gets three pins. OkHttp accepts a connection when any one pin for that
            // host matches a certificate in the chain.
            builder.add("api.snrapi.com", "sha256/MyerC+GCAGg/R7Fi9zpAItZ/JI9ZDHWH2IZvxnZGS1Y=")
            builder.add("api.snrapi.com", "sha256/poB6UDJ96dQZPltRFqcJPwbMmNXHWUQok7ems6bv20A=")
            builder.add("api.snrapi.com", "sha256/07oiLyivM7OtcJ+h0Bln7AvCLVSTUK6TnImv4U+/7MI=")

            builder.add("api.geb.snrapi.com", "sha256/04K09YRiIuUlYcyKDO2iA+5ELeZQF3ChGdfFuyVHPz0=")
            builder.add("api.geb.snrapi.com", "sha256/ejL4ZCdO5H6Otpk/xd0GHMU9EazPHlQtHdGltt4Cn04=")
            builder.add("api.geb.snrapi.com", "sha256/CmYPB99FYMRicBTsNO37gQd60rK3mJnEKoREhosvmrg=")

            builder.add("api.azu.snrapi.com", "sha256/lGQ/SsJe9Plk/aG3R4HzHiNsxpUQMz4oagOC1+ibzCY=")
            builder.add("api.azu.snrapi.com", "sha256/7PcnPQmcCn6VlvLk8nk4Nv/BP8Wv+KyNLVekFKHgU/4=")
            builder.add("api.azu.snrapi.com", "sha256/EmaYi9/qTNNc/vb7MPrwDhGGsh7HCJVxorpgQAmhPYk=")

            builder.add("api.geb.ixlera.com", "sha256/oGHN+RTChW8ckvBVYuN+sqrP9fD4hwfrXaCBLFT5cEk=")
            builder.add("api.geb.ixlera.com", "sha256/W0jWTrOc2I+kbDNsMgkQLpTZmSBHJLZkbD7DrxxO6w4=")
            builder.add("api.geb.ixlera.com", "sha256/2LByhmspCdNXnDzDZdFeGlQCMKESdN0A9q1sqIoQ4iM=")

            builder.add("api.ixlera.com", "sha256/UxUaCa8yUzOJ+BwS8D45A4XK+W5Cq7Ol7L7wCdhVf1Q=")
            builder.add("api.ixlera.com", "sha256/nWD1NnlRezS0Aqu4QIjblBYaxhtYS+SucQrZD7O97B0=")
            builder.add("api.ixlera.com", "sha256/lriOyu9WY2pZOhiv3ShAIGJDigKdS+nKI6f/1clsAec=")

            builder.add("api.azu.ixlera.com", "sha256/BOo7ORPtVb9D0vdPOFoD/i8c6TvTH39lYWYHxwLUN1M=")
            builder.add("api.azu.ixlera.com", "sha256/bYkPMWRp1IjfLcnAW5AsCVKMu9P4nRLAZzIjAiTWaXw=")
            builder.add("api.azu.ixlera.com", "sha256/UFOyaMloWU8/Q5N5LKJzs7fpkknSGUR/W/d4BNerUTE=")
        } else {
            // Every configured pin is added under the host string that cutUrl derives from the
            // URL. If the list is empty, the pinner has no entries and no pin is checked.
            for (hash in sslPinningPin) {
                builder.add(SystemUtils.cutUrl(SdkConfiguration2.getInstance().apiKey), hash)
            }
        }

        return builder.build()
    }

    /**
     * The match is exact: the same address without its trailing slash returns false and takes the
     * configured-pin path.
     */
    private fun isKnownApiUrl(urlKey: String): Boolean {
        return urlKey.equals("https://api.snrapi.com/") || urlKey.equals("https://api.ixlera.com/") ||
                urlKey.equals("https://api.geb.snrapi.com/") || urlKey.equals("https://api.geb.ixlera.com/") ||
                urlKey.equals("https://api.azu.snrapi.com/") || urlKey.equals("https://api.azu.ixlera.com/")
    }

    /**
     * LAZY SINGLETON PATTERN
     */
    companion object {

        private var instance: ApiCallFactory? = null

        @JvmStatic
        fun getInstance(): ApiCallFactory {
            // The first call builds the instance; later calls return it unchanged.
            if (instance == null) {
                instance = DefaultApiClientFactory(createInterceptors(AccountManagerProvider.getInstance()))
            }
            return instance as ApiCallFactory
        }

        private fun createInterceptors(session: ClientSession): List<Interceptor> {
            val interceptors = ArrayList<Interceptor>()

            // The base URL and app id are read once, when the singleton is created. Later changes
            // to them do not reach this interceptor.
            interceptors.add(AuthInterceptor(session, SdkConfiguration2.getInstance().baseUrl, Ixlera.getAppId()))
            interceptors.add(MobileInfoInterceptor())

            // Debug mode is also read only once. When it is on, BODY level logs full headers and
            // bodies.
            if (Ixlera.getIxleraDebugMode()) {
                val logging = HttpLoggingInterceptor()
                logging.setLevel(HttpLoggingInterceptor.Level.BODY)
                interceptors.add(logging)
            }

            return interceptors
        }
    }
}
