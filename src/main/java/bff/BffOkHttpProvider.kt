package bff

import bffclient.BffClientCreator

/**
 * Both clients are built on first access and then reused; the image client is separate from the
 * API client.
 */
class BffOkHttpProvider(bffClientCreator: BffClientCreator) {
    val okHttpClient = lazy {
        bffClientCreator.createOkHttpClient()
    }
    val okHttpClientForImages = lazy {
        bffClientCreator.createOkHttpClientForImageRequests()
    }
}
