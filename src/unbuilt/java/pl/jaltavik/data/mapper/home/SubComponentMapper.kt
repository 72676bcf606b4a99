package pl.jaltavik.data.mapper.home

import com.ixlera.sdk.a21
import com.ixlera.sdk.jN2
import com.ixlera.sdk.sV
import com.ixlera.sdk.uk1
import kotlin.jvm.functions.Function1
import pl.jaltavik.data.model.cms.components.slots.CmsAppEobText

internal class SubComponentMapper(private val text: CmsAppEobText) : uk1(1), Function1<CmsAppEobText, sV> {
    /**
     * A tag of "timer" picks the timer sub-component, and any other tag builds an a21 from the
     * first and second texts.
     */
    override fun invoke(it: CmsAppEobText): sV {
        return if (jN2.i(text.props.tag, "timer")) {
            HomeComponentMapper.toTimerSubComponent(text)
        } else {
            a21(text.props.firstText, text.props.secondText)
        }
    }
}
