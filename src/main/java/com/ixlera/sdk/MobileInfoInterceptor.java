/*
 * OkHttp interceptor that adds a Mobile-Info header to every request passing through it. The
 * constructor builds the value once from Android Build fields and a constant trailing field,
 * joined with semicolons, and each request reuses it.
 */
package com.ixlera.sdk;

import android.os.Build;

import androidx.annotation.NonNull;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MobileInfoInterceptor implements Interceptor {
    private final String mobileInfoHeader;

    public MobileInfoInterceptor() {
        mobileInfoHeader =
                stripNonBreakingSpaces("android;" + Build.VERSION.SDK_INT + ";" + Build.VERSION.INCREMENTAL + ";" + Build.VERSION.RELEASE + ";" +
                        Build.MODEL + ";" + Build.MANUFACTURER + ";6.10.1");
    }

    @Override
    public Response intercept(@NonNull Interceptor.Chain interceptorChain) throws java.io.IOException {
        Request request = interceptorChain.request();

        Request modifiedRequest = addMobileInfoHeader(request);

        return interceptorChain.proceed(modifiedRequest);
    }

    private Request addMobileInfoHeader(final Request request) {
        Request.Builder builder = request.newBuilder();
        // header replaces any Mobile-Info value already on the request instead of adding a second
        // one.
        builder.header("Mobile-Info", mobileInfoHeader);

        return builder.build();
    }

    private String stripNonBreakingSpaces(String mobileInfoHeader) {
        // Only U+00A0 is removed; ordinary spaces and all other characters from the Build fields
        // pass through.
        return mobileInfoHeader.replace("\u00a0", "");
    }
}
