/*
 * Lists the PWA paths that need authentication; RETURNS is the only one.
 */
package pl.jaltavik.base.common.core.model.pwa

enum class AuthRequiredPwaPath {
    RETURNS
}
