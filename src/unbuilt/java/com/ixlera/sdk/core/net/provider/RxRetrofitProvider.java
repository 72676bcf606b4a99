/*
 * Builds Retrofit instances that use Gson for JSON and return RxJava 3 types, backed by an
 * OkHttpClient with the SDK's interceptors, timeouts, cache and certificate pins. getInstance
 * lazily creates one shared provider and its default interceptors on first call, so the account
 * manager, service config and app id must be ready by then. Each createRetrofit call builds a new
 * OkHttpClient, with the default interceptors ahead of any passed in, and a new pinner from the
 * current settings.
 */
package com.ixlera.sdk.core.net.provider;

import okhttp3.logging.HttpLoggingInterceptor;
import com.ixlera.sdk.client.persistence.ClientAccountManager;
import com.ixlera.sdk.client.persistence.IClientAccountManager;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.config.IServiceConfig;
import com.ixlera.sdk.core.config.ServiceConfig;
import com.ixlera.sdk.core.net.interceptor.HeaderInterceptor;
import com.ixlera.sdk.core.net.interceptor.MobileInfoInterceptor;
import com.ixlera.sdk.core.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import okhttp3.CertificatePinner;

public class RxRetrofitProvider implements RetrofitProvider {

    /**
     * Set once by getInstance; later calls reuse the same provider and its default interceptor
     * list.
     */
    private static RetrofitProvider instance;

    private final List<Interceptor> interceptors;

    public static RetrofitProvider getInstance() {

        if (instance == null) {
            instance = new RxRetrofitProvider(createDefaultInterceptors(ClientAccountManager.getInstance()));
        }

        return instance;
    }

    private RxRetrofitProvider(List<Interceptor> interceptors) {
        this.interceptors = interceptors;
    }

    private OkHttpClient buildHttpClient(IServiceConfig config, List<Interceptor> interceptors) {

        CertificatePinner pinning = buildCertificatePinner();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // OkHttp runs application interceptors in the order added, so the header and mobile-info
        // interceptors modify the request first. Every later interceptor, including the debug
        // logger and the caller's, sees those headers; a null caller list adds nothing.
        for (Interceptor interceptor : this.interceptors) {
            builder.addInterceptor(interceptor);
        }

        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }

        // Timeouts are in seconds, and the write timeout takes its value from getCacheTimeout.
        builder.cache(config.getCache());
        builder.connectTimeout(config.getConnectTimeout(), TimeUnit.SECONDS);
        builder.readTimeout(config.getReadTimeout(), TimeUnit.SECONDS);
        builder.connectTimeout(config.getConnectTimeout(), TimeUnit.SECONDS);
        builder.writeTimeout(config.getCacheTimeout(), TimeUnit.SECONDS);
        builder.certificatePinner(pinning);

        return builder.build();
    }

    private CertificatePinner buildCertificatePinner() {

        CertificatePinner.Builder pinningBuilder = new CertificatePinner.Builder();

        // Read only in the else branch. A null list would throw NullPointerException there, and an
        // empty list yields a pinner with no pins, which OkHttp treats as no pinning.
        List<String> pins = Ixlera.settings.sdk.getSSLPinningPin();

        // The decision uses the shared ServiceConfig's base URL, not the config passed to
        // createRetrofit.
        if (isIxleraPinnedHost(ServiceConfig.getInstance().getBaseUrl())) {
            // When the base URL is one of the fixed hosts, all four hosts get three pins each.
            // OkHttp accepts a connection to a pinned host if any one of its pins matches a
            // certificate in the chain.
            pinningBuilder
                    .add("api.snrapi.com", "sha256/MyerC+GCAGg/R7Fi9zpAItZ/JI9ZDHWH2IZvxnZGS1Y=")
                    .add("api.snrapi.com", "sha256/poB6UDJ96dQZPltRFqcJPwbMmNXHWUQok7ems6bv20A=")
                    .add("api.snrapi.com", "sha256/07oiLyivM7OtcJ+h0Bln7AvCLVSTUK6TnImv4U+/7MI=")
                    .add("api.geb.snrapi.com", "sha256/04K09YRiIuUlYcyKDO2iA+5ELeZQF3ChGdfFuyVHPz0=")
                    .add("api.geb.snrapi.com", "sha256/ejL4ZCdO5H6Otpk/xd0GHMU9EazPHlQtHdGltt4Cn04=")
                    .add("api.geb.snrapi.com", "sha256/CmYPB99FYMRicBTsNO37gQd60rK3mJnEKoREhosvmrg=")
                    .add("api.geb.ixlera.com", "sha256/oGHN+RTChW8ckvBVYuN+sqrP9fD4hwfrXaCBLFT5cEk=")
                    .add("api.geb.ixlera.com", "sha256/W0jWTrOc2I+kbDNsMgkQLpTZmSBHJLZkbD7DrxxO6w4=")
                    .add("api.geb.ixlera.com", "sha256/2LByhmspCdNXnDzDZdFeGlQCMKESdN0A9q1sqIoQ4iM=")
                    .add("api.ixlera.com", "sha256/UxUaCa8yUzOJ+BwS8D45A4XK+W5Cq7Ol7L7wCdhVf1Q=")
                    .add("api.ixlera.com", "sha256/nWD1NnlRezS0Aqu4QIjblBYaxhtYS+SucQrZD7O97B0=")
                    .add("api.ixlera.com", "sha256/lriOyu9WY2pZOhiv3ShAIGJDigKdS+nKI6f/1clsAec=");
        }
        else {
            for (String pin : pins) {
                // Every configured pin is attached to the same host, which SystemUtils.cutUrl
                // derives from the base URL.
                pinningBuilder.add(SystemUtils.cutUrl(ServiceConfig.getInstance().getBaseUrl()), pin);
            }
        }

        return pinningBuilder.build();
    }

    /**
     * Uses exact string comparison, so scheme and trailing slash must match; a URL without the
     * trailing slash falls through to the configured pins.
     */
    private boolean isIxleraPinnedHost(String baseUrl) {
        return baseUrl.equals("https://api.snrapi.com/") || baseUrl.equals("https://api.ixlera.com/") ||
                baseUrl.equals("https://api.geb.snrapi.com/") || baseUrl.equals("https://api.geb.ixlera.com/");
    }

    private static List<Interceptor> createDefaultInterceptors(IClientAccountManager accountManager) {

        List<Interceptor> interceptorList = new ArrayList<>();
        interceptorList.add(new HeaderInterceptor(accountManager, ServiceConfig.getInstance().getApiVersion(), Ixlera.getAppId()));
        interceptorList.add(new MobileInfoInterceptor());

        // Debug mode adds a logger at BODY level, which prints the headers and bodies of every
        // request and response.
        if (Ixlera.getIxleraDebugMode()) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            interceptorList.add(logging);
        }

        return interceptorList;
    }

    @Override
    public Retrofit createRetrofit(IServiceConfig config, List<Interceptor> interceptors) {

        OkHttpClient client = buildHttpClient(config, interceptors);

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(client);
        // Retrofit requires the base URL to end with a slash and throws IllegalArgumentException
        // otherwise.
        builder.baseUrl(config.getBaseUrl());
        // The converter uses the shared ServiceConfig's Gson, so its settings decide how the
        // payload classes' null fields are written.
        builder.addConverterFactory(GsonConverterFactory.create(ServiceConfig.getInstance().getGson()));
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());

        return builder.build();
    }
}
