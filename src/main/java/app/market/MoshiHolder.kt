package app.market

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Holds one configured Moshi instance so every caller shares the same registered adapters instead
 * of building its own.
 */
public class MoshiHolder {
    public val moshi: Moshi =
        Moshi.Builder().apply {
            // Registers the Kotlin adapter factory before build; anything added after build is
            // ignored.
            add(KotlinJsonAdapterFactory())
        }.build()
}
