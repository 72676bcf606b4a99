/*
 * Holds an error code string constant whose value equals its name.
 */
package pl.jaltavik.base.common.core.exception

object EndpointCode {
    const val RESET_PASSWORD_FAIL = "RESET_PASSWORD_FAIL"
}
