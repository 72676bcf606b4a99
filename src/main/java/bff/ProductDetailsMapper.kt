package bff

/**
 * The BFF client's optional platform settings, with no members; when it is handed in,
 * the API client waits 60 seconds instead of 20 before its calls time out.
 */
class ProductDetailsMapper
