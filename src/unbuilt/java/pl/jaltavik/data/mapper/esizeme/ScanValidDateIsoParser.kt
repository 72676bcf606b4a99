package pl.jaltavik.data.mapper.esizeme

import com.ixlera.sdk.Ta0
import com.ixlera.sdk.Wa0
import com.ixlera.sdk.uk1
import kotlin.jvm.functions.Function1

/**
 * Parses text with a 'T' separator and a trailing zone offset.
 */
internal object ScanValidDateIsoParser : uk1(1), Function1<String, Ta0> {
    override fun invoke(str: String): Ta0 =
        Wa0.a("yyyy-MM-dd'T'HH:mm:ssZ").a(str)
}
