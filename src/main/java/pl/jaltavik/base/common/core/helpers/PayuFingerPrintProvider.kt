package pl.jaltavik.base.common.core.helpers

/**
 * Configuration version number for the PayU fingerprint setup.
 */
const val FINGER_PRINT_CONFIGURATION_VERSION = 3
