package app.json2

/**
 * An app analytics event; the analytics gateway hands each one to the services that map it.
 */
interface AnalyticsEvent
