// Stand-in for the payment SDK's region enum (the SDK's api classes are not served under this
// package). EU is the only region that the app's files name (the default of its on-site messaging).
package com.selviren.mobile.sdk.api

enum class KlarnaRegion {
    EU,
}
