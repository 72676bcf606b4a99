/*
 * Enumerates update states; String.toUpdate in UpdateKt never yields IDLE.
 */
package pl.jaltavik.base.common.core.model

enum class Update {
    IDLE,
    NO,
    RECOMMENDED,
    FORCE,
    NATIVE,
    UNSUPPORTED
}
