/*
 * OkHttp interceptor that stamps every outgoing request with a Mobile-Info header describing the
 * device. The header value is built once per instance from android.os.Build fields joined by
 * semicolons.
 */
package com.ixlera.sdk.core.net.interceptor;

import android.os.Build;

import androidx.annotation.NonNull;

import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.Request;

public class MobileInfoInterceptor implements Interceptor {
    public interface Header {

        String NAME = "Mobile-Info";
        String DELIMITER = ";";
        String OS = "android";
    }

    /**
     * Field order is OS, SDK level, incremental build, release, model, manufacturer, then a
     * literal null, e.g. android;33;<incremental>;13;<model>;<manufacturer>;null.
     */
    private final String mobileInfo = stripNonBreakingSpaces(new StringBuilder(
            Header.OS + Header.DELIMITER +
                    Build.VERSION.SDK_INT + Header.DELIMITER +
                    Build.VERSION.INCREMENTAL + Header.DELIMITER +
                    Build.VERSION.RELEASE + Header.DELIMITER +
                    Build.MODEL + Header.DELIMITER)
            .append(Build.MANUFACTURER).append(Header.DELIMITER + "null").toString());

    private Request addMobileInfoHeader(Request request) {
        Request.Builder builder = request.newBuilder();
        // header replaces any Mobile-Info value already on the request instead of adding a
        // duplicate.
        builder.header(Header.NAME, mobileInfo);
        return builder.build();
    }

    /**
     * OkHttp rejects header values containing non-ASCII characters, so a non-breaking space in a
     * device string would make the header call throw.
     */
    private String stripNonBreakingSpaces(String input) {
        return input.replace("\u00A0", "");
    }

    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        return chain.proceed(addMobileInfoHeader(request));
    }
}
