/*
 * Maps the small banner given at construction into a BG2. Five required props first go through
 * ra0.W. Defaults then fill the optional ones, and nested slots are converted by
 * HomeComponentMapper.
 */
package pl.jaltavik.data.mapper.home

import com.ixlera.sdk.BG2
import com.ixlera.sdk.ra0
import com.ixlera.sdk.uk1
import kotlin.jvm.functions.Function1
import pl.jaltavik.data.model.cms.components.CmsAppEobSmallBanner

internal class SmallBannerMapper(private val banner: CmsAppEobSmallBanner) :
    uk1(1),
    Function1<CmsAppEobSmallBanner, BG2> {
    override fun invoke(it: CmsAppEobSmallBanner): BG2 {
        val firstText = banner.props.firstText
        ra0.W(firstText)
        val textColor = banner.props.textColor
        ra0.W(textColor)
        val backgroundColor = banner.props.backgroundColor
        ra0.W(backgroundColor)
        val buttonColor = banner.props.buttonColor
        ra0.W(buttonColor)
        val deepLink = banner.props.deepLink
        ra0.W(deepLink)

        // A missing listing name becomes an empty string.
        val listingName = banner.props.listingName ?: ""

        // Only the default slot group is mapped into nested components.
        val slots = HomeComponentMapper.toComponents(banner.slots.default)

        return BG2(
            firstText,
            textColor,
            banner.props.imageUrl?.takeIf { it.isNotEmpty() },
            backgroundColor,
            buttonColor,
            deepLink,
            listingName,
            slots
        )
    }
}
