package app.json2

/** A JSON value: a string, a list or a dictionary of values. */
sealed class JsonValue
