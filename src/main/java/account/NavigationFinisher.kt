package account

import app.navigation.Screen

// Back action that finishes the given screen without a result.
internal class NavigationFinisher(
    private val target: Screen
) : () -> Unit {

    /**
     * Each call finishes the same target screen, so repeated back presses reach it again.
     */
    override fun invoke() = target.finish()

}
