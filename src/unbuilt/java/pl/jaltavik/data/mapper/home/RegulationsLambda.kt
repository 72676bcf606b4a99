/*
 * Turns the regulations text and PDF props of a CMS text component into a Regulations value
 * through Regulations.mapRegulations.
 */
package pl.jaltavik.data.mapper.home

import com.ixlera.sdk.uk1
import kotlin.jvm.functions.Function1
import pl.jaltavik.base.common.core.model.Regulations
import pl.jaltavik.data.model.cms.components.slots.CmsAppEobText

internal object RegulationsLambda : uk1(1), Function1<CmsAppEobText, Regulations> {
    override fun invoke(it: CmsAppEobText) = Regulations.mapRegulations(
        it.props.regulationsText,
        it.props.regulationsPdf,
        it.props.regulationsPdf
    )
}
