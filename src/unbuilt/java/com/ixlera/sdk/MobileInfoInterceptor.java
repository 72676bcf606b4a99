package com.ixlera.sdk;

import ab0.a_2;

import android.os.Build;

import androidx.annotation.NonNull;

import cl0.b0_2;
import cl0.c0_2;
import cl0.j0_2;
import cl0.o0_2;

/**
 * OkHttp-style interceptor that adds a Mobile-Info header to every request.
 */
public class MobileInfoInterceptor implements c0_2 {
    private final String mobileInfoHeader;

    public MobileInfoInterceptor() {
        // Built once per instance and semicolon-separated, for example
        // "android;33;…;13;Pixel;Google;6.10.1". Non-breaking spaces are stripped from the header
        // value.
        mobileInfoHeader =
                stripNonBreakingSpaces("android;" + Build.VERSION.SDK_INT + ";" + Build.VERSION.INCREMENTAL + ";" + Build.VERSION.RELEASE + ";" +
                        Build.MODEL + ";" + Build.MANUFACTURER + ";6.10.1");
    }

    @Override
    public o0_2 intercept(@NonNull b0_2 interceptorChain) {
        // Reads the chain's current request through the concrete chain type; other chain
        // implementations would fail this cast.
        j0_2 request = ((hl0.f_2) interceptorChain).e;

        j0_2 modifiedRequest = addMobileInfoHeader(request);

        return ((hl0.f_2) interceptorChain).b(modifiedRequest);
    }

    private j0_2 addMobileInfoHeader(final j0_2 request) {
        // Requests are immutable, so a copy is built with the header replaced.
        a_2 builder = request.c();
        builder.q("Mobile-Info", mobileInfoHeader);

        return builder.i();
    }

    private String stripNonBreakingSpaces(String mobileInfoHeader) {
        return mobileInfoHeader.replace("\u00a0", "");
    }
}
