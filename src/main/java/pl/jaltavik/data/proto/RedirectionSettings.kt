/*
 * Rebuilds Settings through its builder, setting the start-redirection flag to the given value.
 */
package pl.jaltavik.data.proto

import pl.jaltavik.data.Settings

internal fun Settings.withShouldRedirectToStart(
    shouldRedirectToStart: Boolean
): Settings = toBuilder()
    .setShouldRedirectToStart(shouldRedirectToStart)
    .build()
