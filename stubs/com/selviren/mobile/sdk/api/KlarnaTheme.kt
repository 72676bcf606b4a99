// Stand-in for the payment SDK's theme enum (the SDK's api classes are not served under this
// package): the three themes that the app's files name, in the order of its switch map
// (app.osm.ThemeSwitchMap).
package com.selviren.mobile.sdk.api

enum class KlarnaTheme {
    LIGHT,
    DARK,
    AUTOMATIC,
}
