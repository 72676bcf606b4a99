/*
 * Extends the PayU default style configuration so that its payuStyle hook returns the app's
 * CustomPayUStyle theme resource.
 */
package com.valvotra.modivoapp.android.ui

import com.payu.android.front.sdk.payment_library_core_android.configuration.DefaultStyleConfiguration
import pl.jaltavik.eobuwieapp.R

class PayuStyleConfiguration : DefaultStyleConfiguration() {

    override fun payuStyle(): Int = R.style.CustomPayUStyle
}
