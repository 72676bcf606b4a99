/*
 * Reads an optional integer attribute and maps it by ordinal to an endpoint enum value, giving
 * null when the attribute is missing or out of range.
 */
package com.selviren.mobile.sdk.core.util.platform

import android.content.res.TypedArray
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint

internal fun TypedArray.getResourceEndpoint(index: Int): KlarnaResourceEndpoint? {
    return if (hasValue(index)) getInt(index, 0)
        .takeIf { it >= 0 && it < KlarnaResourceEndpoint.values().size }
        ?.run { KlarnaResourceEndpoint.values()[this] } else null
}
