// Stand-in for the PayU payment SDK's web payment entry point (not served here). PayU shows the
// payment page in its own web view and answers the starting activity's onActivityResult with
// REQUEST_CODE and a PaymentDetails under INTENT_WEB_PAYMENT_EXTRA. Its web view is not here: the
// stand-in opens the page for a result in whatever views links, which hands back no details.
package com.payu.android.front.sdk.payment_library_webview_module.web.service

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.payu.android.front.sdk.payment_library_core_android.events.AuthorizationDetails

object WebPaymentService {
    const val REQUEST_CODE = 501
    const val INTENT_WEB_PAYMENT_EXTRA = "INTENT_WEB_PAYMENT_EXTRA"

    @JvmStatic
    fun pay(activity: Activity, authorizationDetails: AuthorizationDetails, shouldCreateCancelOptionInMenu: Boolean) {
        activity.startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(authorizationDetails.link)), REQUEST_CODE)
    }
}
