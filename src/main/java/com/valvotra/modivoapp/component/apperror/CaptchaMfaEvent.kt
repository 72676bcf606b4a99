package com.valvotra.modivoapp.component.apperror

import app.json2.AnalyticsEvent

/**
 * The events an error screen sends when it opens for a blocked client (too many MFA attempts) or
 * an overloaded server.
 */
sealed interface CaptchaMfaEvent : AnalyticsEvent {
    data object OnMfaAttemptsExceeded : CaptchaMfaEvent

    data object OnServerOverloaded : CaptchaMfaEvent
}
