package errors

/**
 * An API error reply as the error readers parse it; no caller reads any of its fields.
 */
class APIError
