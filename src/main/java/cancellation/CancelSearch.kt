package cancellation

import kotlinx.coroutines.CancellationException

/**
 * Cause a running search is cancelled with, when a newer search for the same tab or a blank query
 * replaces it.
 */
class CancelSearch : CancellationException()
