// Stand-in for Google Pay's payment data request (play-services-wallet is not served): it keeps the
// request JSON that PayU's Google Pay module builds.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
