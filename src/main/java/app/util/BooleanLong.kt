package app.util

/** A flag as the database stores it: 1 for true, 0 for false. */
fun Boolean.toLong(): Long = if (this) 1L else 0L

/** A stored flag back: any value other than 0 is true. */
fun Long.toBoolean(): Boolean = this != 0L
