/*
 * Works as a NavOptionsBuilder block that marks screens with markCleared and picks a popUpTo
 * target. Kind 0 marks only the last screen and pops up to the entry at lastSettableScreenIndex.
 * Any other kind marks every screen and pops up to the first one. popUpTo is used without
 * inclusive, so the target entry itself stays on the back stack.
 */
package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.navigation.extensions.lastSettableScreenIndex
import app.navigation.extensions.markCleared
import app.navigation.extensions.screens

class NavigateLambda(
    val navController: NavController,
    val kind: Int,
) : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        when (kind) {
            0 -> {
                val entries = navController.screens()
                val lastEntry = entries.lastOrNull()
                if (lastEntry != null) lastEntry.markCleared()
                // If lastSettableScreenIndex returns null, no popUpTo is set and navigation pushes
                // on top of the existing stack; the last screen has still been marked by then.
                val destinationId = navController.lastSettableScreenIndex()?.let { entries[it].destination.id }
                if (destinationId != null) navOptionsBuilder.popUpTo(destinationId)
            }
            else -> {
                val entries = navController.screens()
                for (navBackStackEntry in entries) {
                    navBackStackEntry.markCleared()
                }
                val firstEntry = entries.firstOrNull()
                // On an empty screen list nothing is marked and no popUpTo is set.
                if (firstEntry != null) navOptionsBuilder.popUpTo(firstEntry.destination.id)
            }
        }
    }
}
