package app.banner

import com.valvotra.thesign.resources.Label
import java.io.Serializable

/**
 * View entity for the info banner.
 *
 * @property title Localized banner header text.
 * @property description Localized body copy shown beneath the title.
 */
data class InfoBannerViewEntity(
	val title: Label,
	val description: Label,
) : Serializable
