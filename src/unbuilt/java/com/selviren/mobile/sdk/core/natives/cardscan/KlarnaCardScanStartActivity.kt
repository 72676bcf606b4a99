/*
 * Acts as a launcher that forwards its own extras, plus the static apiKey, to
 * KlarnaCardScanActivity for a result, then maps the returned code and card extras to outgoing
 * calls before finishing. onCreate runs initialize and builds scanCallback from the session_id
 * extra; apiKey must be assigned before onCreate, or null is sent. onActivityResult ignores other
 * request codes. For the scan code, it delivers zero or more results through scanCallback and
 * passes either the parsed card data or null to UI.c.b().c in every branch.
 */
package com.selviren.mobile.sdk.core.natives.cardscan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixlera.sdk.Ad3
import com.ixlera.sdk.Hf3
import com.ixlera.sdk.If1
import com.ixlera.sdk.Nd3
import com.ixlera.sdk.Qd3
import com.ixlera.sdk.UI
import com.ixlera.sdk.le3
import com.ixlera.sdk.ze3

class KlarnaCardScanStartActivity : Activity() {

    var scanCallback: Hf3? = null

    private fun extractCardData(intent: Intent?): If1? {
        intent ?: return null
        val number = intent.getStringExtra("cardNumber")
        val month = intent.getStringExtra("expiryMonth")
        val year = intent.getStringExtra("expiryYear")
        // Only a blank or missing number rejects the data; a missing month or year still yields an
        // object with null in those positions.
        if (number.isNullOrBlank()) return null
        return If1(number, month, year, null)
    }

    private fun isCardScanRequest(requestCode: Int): Boolean {
        return requestCode == cardScanRequestCode
    }

    private fun deliverResult(result: Ad3) {
        val callback = scanCallback
        callback?.a(result)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (isCardScanRequest(requestCode)) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val cardData = extractCardData(data)
                    if (cardData != null) {

                        // The two checks are independent, so when both pass, two deliveries happen
                        // in this order.
                        if (!cardData.g().isNullOrBlank()) deliverResult(le3.r(ze3.CARD_SCANNING_SUCCESS))
                        if (!cardData.j().isNullOrBlank() && !cardData.i().isNullOrBlank()) deliverResult(le3.r(ze3.CARD_SCANNING_EXPIRATION_DETECTED))
                    }
                    UI.c.b().c(cardData)
                }

                Activity.RESULT_CANCELED -> {
                    deliverResult(le3.r(ze3.CARD_SCANNING_CLOSED_BY_USER))

                    UI.c.b().c(null)
                }

                // Result code 51000 maps to the permission-rejected status; any other unlisted
                // code passes only null and delivers nothing.
                51000 -> {
                    deliverResult(le3.r(ze3.CARD_SCANNING_PERMISSION_REJECTED))

                    UI.c.b().c(null)
                }

                else -> UI.c.b().c(null)
            }
            // Reached only for the scan request code; other request codes leave this activity
            // open.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize(this)
        val sessionId = intent.getStringExtra("session_id")

        scanCallback = Hf3(null, Qd3(null, sessionId))

        val cardScanIntent = Intent(this, KlarnaCardScanActivity::class.java)
        intent?.let {
            cardScanIntent.putExtras(it)
        }

        cardScanIntent.putExtra("apiKey", apiKey)

        // Skipping the launch on recreation avoids starting a second scan while the first one is
        // still pending for the restored instance.
        if (savedInstanceState == null) startActivityForResult(cardScanIntent, cardScanRequestCode)
    }

    companion object {
        private const val cardScanRequestCode = 51234

        @JvmStatic
        var apiKey: String? = null

        public fun initialize(context: Context) {
            Nd3.y(context)
        }
    }
}
