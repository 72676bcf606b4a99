package pl.jaltavik.data.mapper.order

import com.ixlera.sdk.JX0
import com.ixlera.sdk.Wa0
import com.ixlera.sdk.ra0
import kotlin.jvm.functions.Function1

class CreatedAtParser(private val createdAt: String) : Function1<String, String> {
    // The value captured at construction is parsed; the argument itself is not used.
    override fun invoke(it: String): String {
        // The pattern has seconds, so a value like "2023-01-05 10:20" without them may not parse.
        val formatter = Wa0.a("yyyy-MM-dd HH:mm:ss")
        ra0.W(createdAt)
        return JX0.r1(formatter.a(createdAt))
    }
}
