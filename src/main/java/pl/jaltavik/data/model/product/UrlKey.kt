package pl.jaltavik.data.model.product

/**
 * The product's `url_key` attribute; no caller reads its value yet.
 */
class UrlKey
