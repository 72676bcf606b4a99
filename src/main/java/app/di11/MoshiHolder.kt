/*
 * Wraps a Moshi instance so it can be passed as one value.
 */
package app.di11

class MoshiHolder(
    val moshi: com.squareup.moshi.Moshi
)
