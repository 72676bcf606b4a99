package app.market

import com.squareup.moshi.Moshi

/**
 * Holds one configured Moshi instance so every caller shares the same registered adapters instead
 * of building its own.
 */
public class MoshiHolder {
    public val moshi: Moshi =
        Moshi.Builder().apply {
            // Registers the ud0.a_2(6) factory before build; anything added after build is
            // ignored.
            add(ud0.a_2(6))
        }.build()
}
