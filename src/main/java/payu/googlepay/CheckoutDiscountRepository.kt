/*
 * Wraps the Android Context it is constructed with. GooglePayModule creates one shared instance.
 */
package payu.googlepay

import android.content.Context

class CheckoutDiscountRepository(val context: Context) {
    val lazyDependency = lazy {

    }
}
