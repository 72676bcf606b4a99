package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.types.CmsResponseMapper

class NavigateLambda(
    val navController: NavController,
    val kind: Int,
) : Function1<NavOptionsBuilder, Unit> {
    /**
     * An empty back stack releases nothing and leaves popUpTo unset.
     */
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        when (kind) {
            // Only the top entry is released; the pop target comes from the mapper and may be
            // absent.
            0 -> {
                val entries = CmsResponseMapper.backStackEntries(navController)
                val lastEntry = entries.lastOrNull()
                if (lastEntry != null) CmsResponseMapper.releaseEntry(lastEntry)
                val destinationId = CmsResponseMapper.popUpToDestinationId(navController)
                if (destinationId != null) navOptionsBuilder.popUpTo(destinationId)
            }
            else -> {
                // Every entry is released, then the stack is popped to the first entry's
                // destination, which is kept because inclusive is not set.
                val entries = CmsResponseMapper.backStackEntries(navController)
                for (navBackStackEntry in entries) {
                    CmsResponseMapper.releaseEntry(navBackStackEntry)
                }
                val firstEntry = entries.firstOrNull()
                if (firstEntry != null) navOptionsBuilder.popUpTo(firstEntry.destination.id)
            }
        }
    }
}
