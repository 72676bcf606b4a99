package pl.jaltavik.base.common.core.helpers

import android.content.Context

/**
 * Configuration version number for the PayU fingerprint setup.
 */
const val FINGER_PRINT_CONFIGURATION_VERSION = 3

/**
 * The PayU device fingerprint source that the pay-by-card use case is handed; built on the
 * application context (its Dagger factory, `PayuFingerPrintProvider_Factory`). No caller reads a
 * member of it, so it holds only the context.
 */
class PayuFingerPrintProvider(private val context: Context)
