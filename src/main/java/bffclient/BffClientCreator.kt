package bffclient

import okhttp3.OkHttpClient

/**
 * Builds the OkHttp clients of the BFF API: one for API calls and one for image requests.
 */
interface BffClientCreator {
    fun createOkHttpClient(): OkHttpClient

    fun createOkHttpClientForImageRequests(): OkHttpClient
}
