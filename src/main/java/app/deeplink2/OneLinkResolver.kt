package app.deeplink2

import app.deeplink.ResolvedOneLink
import app.logging.LogDispatcher
import app.model.ReferenceHolder
import kotlinx.coroutines.delay

class OneLinkResolver(private val resolvedOneLinkHolder: ReferenceHolder) {
  // Polls the holder up to 11 times, 500 ms apart, and consumes the link once it shows up.
  suspend fun awaitResolvedOneLink(): ResolvedOneLink? {
    repeat(11) {
      // Clearing the holder before returning means each link is consumed at most once.
      resolvedOneLinkHolder.target?.let {
        LogDispatcher.logInfo("ResolvedOneLink found. $it")
        resolvedOneLinkHolder.target = null
        return it
      }
      delay(500L)
    }
    // Null after roughly 5 seconds of waiting with no link.
    return null
  }
}
