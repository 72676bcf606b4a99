/*
 * Converts a checkout checksum into its API model by its value.
 */
package checksummapping

import checkout2.CheckoutChecksum
import com.valvotra.api.model.APICheckoutChecksum

fun CheckoutChecksum.toApiCheckoutChecksum(): APICheckoutChecksum = APICheckoutChecksum(value)
