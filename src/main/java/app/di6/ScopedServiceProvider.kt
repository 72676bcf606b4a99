/*
 * Lazy initializer for KoinResourceResolver: selector 0 gets a ContentMarker from Koin, and any
 * other value gets an AppContextWrapper.
 */
package app.di6

import appcontext.AppContextWrapper
import org.koin.core.component.get

class ScopedServiceProvider(
    private val component: KoinResourceResolver,
    private val selector: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (selector) {
        0 -> component.get<ContentMarker>()
        else -> component.get<AppContextWrapper>()
    }
}
