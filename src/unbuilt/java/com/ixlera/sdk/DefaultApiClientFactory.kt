package com.ixlera.sdk

import an0.b1_2
import an0.c1_2
import cl0.Interceptor
import cl0.g0_2
import cl0.h0_2
import cl0.k_2
import gson.converter.a_2
import com.google.gson.Gson
import com.ixlera.sdk.core.Ixlera
import com.ixlera.sdk.core.utils.SystemUtils
import java.util.Objects
import java.util.concurrent.TimeUnit

class DefaultApiClientFactory private constructor(private val interceptors: List<Interceptor>) : ApiCallFactory {

    override fun createCall(sdkConfig: SdkConfig, extraInterceptors: List<Interceptor>?): c1_2 {
        val httpClient = buildHttpClient(sdkConfig, extraInterceptors)

        val builder = b1_2(0)
        Objects.requireNonNull(httpClient, "client == null")
        builder.a = httpClient
        builder.a(sdkConfig.baseUrl)
        val gson: Gson? = SdkConfiguration2.getInstance().gson
        // A missing Gson fails here with an explicit message instead of later inside the
        // converter.
        if (gson == null) {
            throw NullPointerException("gson == null")
        }
        val converterFactory = a_2(gson, 0)
        builder.c.add(converterFactory)
        val callAdapterFactory = an0.m_2(1)
        builder.d.add(callAdapterFactory)
        return builder.f()
    }

    private fun buildHttpClient(sdkConfig: SdkConfig, extraInterceptors: List<Interceptor>?): h0_2 {
        val certificatePinner = buildCertificatePinner()

        val builder = g0_2()
        // Shared interceptors are added before per-call extras, so extras see requests after auth
        // and device headers are applied.
        for (interceptor in interceptors) {
            builder.a(interceptor)
        }

        extraInterceptors?.let {
            for (interceptor in extraInterceptors) {
                builder.a(interceptor)
            }
        }

        builder.k = sdkConfig.requestFactory
        builder.b(sdkConfig.connectTimeout.toLong(), TimeUnit.SECONDS)
        builder.c(sdkConfig.readTimeout.toLong(), TimeUnit.SECONDS)
        builder.b(sdkConfig.connectTimeout.toLong(), TimeUnit.SECONDS)
        // The scan period is converted to a duration through dl0.b_2 rather than set with a
        // builder call like the timeouts above.
        builder.z = dl0.b_2.b(sdkConfig.scanPeriod.toLong(), TimeUnit.SECONDS)
        // Reset the builder's dependent state when the pinner changes
        if (certificatePinner != builder.u) {
            builder.B = null
        }
        builder.u = certificatePinner
        return h0_2(builder)
    }

    private fun buildCertificatePinner(): cl0.m_2 {
        val builder = k_2(0, false)
        val sslPinningPin = Ixlera.settings.sdk.getSSLPinningPin()

        // The built-in pins are used only when the configured API key is exactly one of the six
        // known URLs, trailing slash included; any other value pins only its own host, taken from
        // the configured list.
        if (isKnownApiUrl(SdkConfiguration2.getInstance().apiKey)) {
            builder.c("api.snrapi.com", "sha256/MyerC+GCAGg/R7Fi9zpAItZ/JI9ZDHWH2IZvxnZGS1Y=")
            builder.c("api.snrapi.com", "sha256/poB6UDJ96dQZPltRFqcJPwbMmNXHWUQok7ems6bv20A=")
            builder.c("api.snrapi.com", "sha256/07oiLyivM7OtcJ+h0Bln7AvCLVSTUK6TnImv4U+/7MI=")

            builder.c("api.geb.snrapi.com", "sha256/04K09YRiIuUlYcyKDO2iA+5ELeZQF3ChGdfFuyVHPz0=")
            builder.c("api.geb.snrapi.com", "sha256/ejL4ZCdO5H6Otpk/xd0GHMU9EazPHlQtHdGltt4Cn04=")
            builder.c("api.geb.snrapi.com", "sha256/CmYPB99FYMRicBTsNO37gQd60rK3mJnEKoREhosvmrg=")

            builder.c("api.azu.snrapi.com", "sha256/lGQ/SsJe9Plk/aG3R4HzHiNsxpUQMz4oagOC1+ibzCY=")
            builder.c("api.azu.snrapi.com", "sha256/7PcnPQmcCn6VlvLk8nk4Nv/BP8Wv+KyNLVekFKHgU/4=")
            builder.c("api.azu.snrapi.com", "sha256/EmaYi9/qTNNc/vb7MPrwDhGGsh7HCJVxorpgQAmhPYk=")

            builder.c("api.geb.ixlera.com", "sha256/oGHN+RTChW8ckvBVYuN+sqrP9fD4hwfrXaCBLFT5cEk=")
            builder.c("api.geb.ixlera.com", "sha256/W0jWTrOc2I+kbDNsMgkQLpTZmSBHJLZkbD7DrxxO6w4=")
            builder.c("api.geb.ixlera.com", "sha256/2LByhmspCdNXnDzDZdFeGlQCMKESdN0A9q1sqIoQ4iM=")

            builder.c("api.ixlera.com", "sha256/UxUaCa8yUzOJ+BwS8D45A4XK+W5Cq7Ol7L7wCdhVf1Q=")
            builder.c("api.ixlera.com", "sha256/nWD1NnlRezS0Aqu4QIjblBYaxhtYS+SucQrZD7O97B0=")
            builder.c("api.ixlera.com", "sha256/lriOyu9WY2pZOhiv3ShAIGJDigKdS+nKI6f/1clsAec=")

            builder.c("api.azu.ixlera.com", "sha256/BOo7ORPtVb9D0vdPOFoD/i8c6TvTH39lYWYHxwLUN1M=")
            builder.c("api.azu.ixlera.com", "sha256/bYkPMWRp1IjfLcnAW5AsCVKMu9P4nRLAZzIjAiTWaXw=")
            builder.c("api.azu.ixlera.com", "sha256/UFOyaMloWU8/Q5N5LKJzs7fpkknSGUR/W/d4BNerUTE=")
        } else {
            // An empty pin list adds no pins, so the resulting pinner checks nothing for a custom
            // host.
            for (hash in sslPinningPin) {
                builder.c(SystemUtils.cutUrl(SdkConfiguration2.getInstance().apiKey), hash)
            }
        }

        return cl0.m_2(pf0.f0_2.v0(builder.a), null)
    }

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

        fun getInstance(): ApiCallFactory {
            // The check and assignment are not synchronized, so concurrent first calls may each
            // build a factory and the last one wins.
            if (instance == null) {
                instance = DefaultApiClientFactory(createInterceptors(AccountManagerProvider.getInstance()))
            }
            return instance as ApiCallFactory
        }

        private fun createInterceptors(session: ClientSession): List<Interceptor> {
            val interceptors = ArrayList<Interceptor>()

            // The base URL and app id are read once here; later changes reach this interceptor
            // only through a new instance.
            interceptors.add(AuthInterceptor(session, SdkConfiguration2.getInstance().baseUrl, Ixlera.getAppId()))
            interceptors.add(MobileInfoInterceptor())

            // Body-level logging is added only in debug mode, as it can write request and response
            // bodies to the log.
            if (Ixlera.getIxleraDebugMode()) {
                val logging = ql0.c_2()
                logging.b(ql0.a_2.BODY)
                interceptors.add(logging)
            }

            return interceptors
        }
    }
}
