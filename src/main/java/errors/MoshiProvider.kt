package errors

import app.di11.MoshiHolder
import com.squareup.moshi.Moshi
import org.koin.core.context.GlobalContext

/**
 * The program's shared parser (the [MoshiHolder] that Koin holds), for the error readers that are
 * plain top-level values.
 */
object MoshiProvider {
    fun getMoshi(): Moshi = GlobalContext.get().get<MoshiHolder>().moshi
}
