package pl.jaltavik.data.mapper.esizeme

import com.ixlera.sdk.Ta0
import com.ixlera.sdk.Wa0
import com.ixlera.sdk.uk1
import kotlin.jvm.functions.Function1

/**
 * Parses text with a space separator and no zone offset.
 */
internal object ScanValidDateSpaceParser : uk1(1), Function1<String, Ta0> {
    override fun invoke(str: String): Ta0 =
        Wa0.a("yyyy-MM-dd HH:mm:ss").a(str)
}
