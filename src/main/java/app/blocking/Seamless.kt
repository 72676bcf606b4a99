package app.blocking

import androidx.tracing.trace

/**
 * Runs a repository's blocking load in place, as a trace section named after the repository.
 */
fun <T> seamless(name: String, block: () -> T): T = trace(name, block)
