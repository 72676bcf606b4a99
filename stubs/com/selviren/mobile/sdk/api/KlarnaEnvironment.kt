// Stand-in for the payment SDK's environment enum (the SDK's api classes are not served under this
// package). The constants are the four that the app's files name, in the order of the app's switch
// map (KlarnaEnvironmentMap); nothing else is read from them.
package com.selviren.mobile.sdk.api

enum class KlarnaEnvironment {
    DEMO,
    PLAYGROUND,
    STAGING,
    PRODUCTION,
}
