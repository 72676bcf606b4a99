package bff

/**
 * Bff specific header values
 */
class BffHeaders(bffHeadersValueProvider: BffHeadersValueProvider) {
    /**
     * Computed once at construction; later changes to app or device info are not reflected.
     */
    val userAgent: String = bffHeadersValueProvider.getUserAgent()
}
