package com.selviren.mobile.sdk.core.io.common

/**
 * Generic class for all network error model types to inherit from
 */
internal abstract class NetworkErrorResponse
