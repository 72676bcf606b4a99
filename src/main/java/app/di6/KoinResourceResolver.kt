/*
 * Finds a variant of a string resource by appending a ContentMarker's suffix to the resource's
 * entry name. Both dependencies are fetched lazily from Koin through ScopedServiceProvider, so
 * Koin must be started before the first lookup.
 */
package app.di6

import appcontext.AppContextWrapper
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

object KoinResourceResolver : KoinComponent {

    private val overrideConfig: Lazy<Any?> =
        lazy(KoinPlatformTools.defaultLazyMode(), ScopedServiceProvider(this, 0))

    private val resourcesHolder: Lazy<Any?> =
        lazy(KoinPlatformTools.defaultLazyMode(), ScopedServiceProvider(this, 1))

    // Returns the id of the brand-specific variant of the string resource, or the given id if there is none.
    fun resolveOverrideStringId(resourceId: Int): Int {
        val resources = (resourcesHolder.value as AppContextWrapper).context.resources
        val resourceName = buildString {
            append(resources.getResourceEntryName(resourceId))
            append((overrideConfig.value as ContentMarker).suffix)
        }
        // getIdentifier returns 0 when no resource has that name, and the original id is returned
        // instead; with entry "title" and suffix "_b", it looks up "title_b" in the same package.
        return resources.getIdentifier(
            resourceName,
            "string",
            resources.getResourcePackageName(resourceId),
        ).takeIf { it != 0 } ?: resourceId
    }
}
