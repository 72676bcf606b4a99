/*
 * Holds the shared default OSM settings as fixed values: the demo environment, the EU region and
 * the light theme.
 */
package com.selviren.mobile.sdk.core.osm

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaTheme

internal object OSMDefaultValues {
    val defaultEnvironment = KlarnaEnvironment.DEMO
    val defaultRegion = KlarnaRegion.EU
    val defaultTheme = KlarnaTheme.LIGHT
}
