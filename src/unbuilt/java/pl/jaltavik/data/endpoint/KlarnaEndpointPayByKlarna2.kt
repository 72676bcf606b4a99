/*
 * Builds a Klarna payment request and sends it through endpoint.api.W, returning b() of the
 * response. The authorization code goes under the key klarnaAuthorizationCode and is wrapped by
 * WW.d, E8 and ZT1. It is then joined in s12 with the customer id, the order id and
 * PaymentType.KLARNA.code.
 */
package pl.jaltavik.data.endpoint

import com.ixlera.sdk.E8
import com.ixlera.sdk.Li
import com.ixlera.sdk.WW
import com.ixlera.sdk.ZT1
import com.ixlera.sdk.aa1
import com.ixlera.sdk.s12
import pl.jaltavik.base.common.core.model.PaymentType

internal class KlarnaEndpointPayByKlarna2(
    private val endpoint: KlarnaEndpoint,
    private val customerId: String,
    private val orderId: String,
    private val authorizationCode: String
) {
    suspend operator fun invoke(): Li = endpoint.api.W(
        s12(
            customerId,
            orderId,
            PaymentType.KLARNA.code,
            ZT1(
                E8(WW.d(aa1("klarnaAuthorizationCode", authorizationCode)))
            )
        )
    ).b()
}
