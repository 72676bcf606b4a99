package app.club.phone

/**
 * What the phone verification screen asks its view model to do (a number edited, a link tapped).
 */
sealed class PhoneVerificationIntent
