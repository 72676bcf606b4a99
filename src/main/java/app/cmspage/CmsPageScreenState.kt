/*
 * Immutable state of the CMS page screen: an optional title and error view, a loading flag, and
 * the components' state, which starts from createInitialCmsState().
 */
package app.cmspage

import app.carousel.CmsComponentState
import app.carousel.createInitialCmsState
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import com.valvotra.thesign.resources.Label

data class CmsPageScreenState(
    val topBarTitle: Label? = null,
    val appErrorViewEntity: AppErrorViewEntity? = null,
    val isLoading: Boolean = false,
    val cmsState: CmsComponentState = createInitialCmsState(),
)
