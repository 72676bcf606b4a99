/*
 * Caches one carousel view model per carousel data for a CMS screen, built through Koin on first
 * request and reused after. All requests share the scopes map, keyed by class name plus the data's
 * hash code. clearScopes lets the owner tear down every cached view model that supports it.
 */
package app.di.modules

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import app.cms.carousel.CmsCarouselData
import app.cms.CmsComponentErrorHandler
import app.coroutine.ViewModelDestroyer
import app.home.promo.FlowBase
import app.home.promo.ProductCarouselViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

class CmsViewModelsProvider(val sharedViewModel: FlowBase) {

    /**
     * Keyed by "<class name>_<data hashCode>". Two data objects with equal hash codes share one
     * entry.
     */
    val scopes = HashMap<String, ViewModel?>()

    /**
     * The provider for a search screen's CMS view models: this one, whose scopes the screen's view
     * model clears when it is cleared.
     */
    fun create(args: Parcelable): CmsViewModelsProvider = this

    fun clearScopes() {
        // Entries stay in the map after this call. A later getCarousel still returns the same
        // destroyed instance.
        scopes.values.filterIsInstance<ViewModelDestroyer>().forEach { it.destroyViewModel() }
    }

    fun getCarousel(
        cmsCarouselData: CmsCarouselData,
        errorHandler: CmsComponentErrorHandler,
    ): ProductCarouselViewModel {
        // orEmpty keeps the key non-null if the canonical name is null.
        val className = ProductCarouselViewModel::class.java.canonicalName.orEmpty()
        var scope = scopes[className + "_" + cmsCarouselData.hashCode()]
        // A cached hit ignores the errorHandler passed now. The view model keeps the handler from
        // its first creation.
        if (scope !is ProductCarouselViewModel) {
            scope = GlobalContext.get().get<ProductCarouselViewModel>(
                clazz = ProductCarouselViewModel::class,
                parameters = { parametersOf(cmsCarouselData, errorHandler) },
            )

            scopes[className + "_" + cmsCarouselData.hashCode()] = scope
        }
        return scope
    }
}
