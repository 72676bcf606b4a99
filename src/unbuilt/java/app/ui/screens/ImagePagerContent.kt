/*
 * Supplies page content for pagers and chooses one of two bodies by kind. Kind 0 renders the CMS
 * components of the tab at the page index; any other kind renders the product photo at that index.
 * The four constructor values are untyped and are cast to whatever the chosen branch expects, so a
 * mismatch between kind and values throws ClassCastException at the first wrong cast. invoke takes
 * the pager scope, page index, composer and change flags in that order and always returns Unit.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.cms2.CmsMainCategoriesPagerTab
import app.cms2.CmsPageLayoutData
import app.cms.errors.CmsComponentErrorHandler
import app.cms.navigation.CmsNavigation
import app.cms.pager.CmsPagerSource
import app.di.modules.CmsViewModelsProvider
import app.gallery.ui.PhotoGalleryState
import app.image.DisplayImage
import app.image2.ImageOptions
import app.image.scaling.ImageScaling
import app.ui.theme.LocalThemeTokens
import app.ui.productcard.ProductCardContext
import app.ui.tokens.ThemeTokens
import com.valvotra.thesign.resources.Image

class ImagePagerContent(
    val source: Any?,
    val items: Any?,
    val actions: Any?,
    val config: Any?,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, pageIndex: Any?, composer: Any?, changed: Any?): Any? = when (kind) {
        // Page of the CMS categories pager.
        0 -> {
            val pagerSource = source as CmsPagerSource
            val cmsNavigation = items as CmsNavigation
            val viewModelsProvider = actions as CmsViewModelsProvider
            val errorHandler = config as CmsComponentErrorHandler
            scope as PagerScope
            val index = pageIndex as Int
            val composer0 = composer as Composer
            changed as Int
            // The tab's component list is wrapped in a page layout so the shared CMS renderer can
            // draw it. The tab at this index must be a CmsMainCategoriesPagerTab, and an index
            // past the end of the tab list throws.
            CmsComponentsContent(
                component = CmsPageLayoutData(items = (pagerSource.tabs[index] as CmsMainCategoriesPagerTab).components),
                navigator = cmsNavigation,
                viewModelsProvider = viewModelsProvider,
                errorHandler = errorHandler,
                composer = composer0,
                changed = 0,
            )
            Unit
        }

        // Page of the product photo pager.
        else -> {
            val theme = source as ProductCardContext
            val photoUrls = items as List<Image>
            val currentPhotoIndex = actions as PhotoGalleryState
            val orientationState = config as State<*>
            scope as PagerScope
            val pageIndex1 = pageIndex as Int
            val composer1 = composer as Composer
            changed as Int
            theme.pagerStyle
            // The theme tokens composition local is read from the same composer that then resolves
            // the background colour.
            composer1.consume(LocalThemeTokens)
            // The background colour is resolved through the composer, so it follows the current
            // theme tokens.
            val backgroundColor = ThemeTokens.colors(composer1).background().color(composer1)
            val containerModifier = androidx.compose.foundation.layout.a_2.c(
                Modifier.background(backgroundColor, RectangleShape),
                theme.imageRatio,
            )
            // The page index picks the image directly, so the list must hold at least as many
            // images as the pager has pages.
            val image = photoUrls[pageIndex1]
            val options = ImageOptions(ImageScaling.Fit)
            val imageModifier = androidx.compose.foundation.layout.a_2.c(
                androidx.compose.foundation.layout.e_2.b(Modifier, 1.0f),
                theme.imageRatio,
            )
            DisplayImage(
                containerModifier,
                imageModifier,
                options,
                image,
                { currentPhotoIndex.onPhotoClick(pageIndex1, orientationState.value) },
                composer1,
                0,
                0,
            )
            Unit
        }
    }
}
