/*
 * Fetches the CMS search menu pager from the API and maps it to main categories, passing null as
 * the mapper's second argument.
 */
package app.cms

import com.valvotra.api.model.APICmsMainCategoriesPager
import java.io.Serializable
import mapping.toMainCategories
import services.CmsService

class CmsCategoriesLoader(
    private val cmsService: CmsService
) {
    suspend fun fetchMainCategories(): Serializable {
        val api = cmsService.getApi()
        val pager: APICmsMainCategoriesPager = api.getSearchMenu()
        return toMainCategories(pager, null)
    }
}
