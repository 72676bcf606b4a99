package app.cookies

/**
 * Base of the cookie-consent calls: [BaseCall] hands a `bravolor.BravoLorIntent` on,
 * [OnAdvertisingCookiesClick] carries the advertising-cookies toggle.
 */
abstract class Call
