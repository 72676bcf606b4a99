// Stand-in for PayU's soft-accept debugger service (the PayU SDK is not served): the Retrofit
// interface that RetrofitServiceInstance creates. No file calls any of its requests, so it names none.
package com.payu.android.front.sdk.payment_library_api_client.internal.soft_accept_debugger.service

interface LoggerService
