/*
 * Builds a CategoriesViewModel from one of three string sources on the AnalyticsEvent, chosen by
 * kind: 0 reads secondarySource, 1 reads primarySource, and any other value reads payload. Each
 * read runs through TimeoutExecutor, with a 1000 ms limit for the two sources and 3000 ms for
 * payload.
 */
package app.async

import app.database.AnalyticsEvent
import app.timeout.TimeoutExecutor

class TimedValueSupplier(val kind: Int, val sources: AnalyticsEvent) : () -> CategoriesViewModel {

    override fun invoke(): CategoriesViewModel {
        when (kind) {
            0 -> {
                val source = sources.secondarySource
                val value = TimeoutExecutor.runWithTimeout(1000L) { source.get() }.getOrDefault("")
                return CategoriesViewModel(value)
            }

            1 -> {
                val source = sources.primarySource
                val value = TimeoutExecutor.runWithTimeout<String?>(1000L) { source.get() }.getOrDefault("")
                // A null read from primarySource becomes an empty string here, so the view model
                // never receives null.
                return CategoriesViewModel(value ?: "")
            }

            else -> {
                val payload = sources.payload
                // A slow, failing or null read of payload yields an empty string.
                val value = TimeoutExecutor.runWithTimeout<String?>(3000L) {
                    payload.get()
                }.getOrNull()
                return CategoriesViewModel(value ?: "")
            }
        }
    }
}
