package pl.jaltavik.data.model.product

/** A listed product's description block; no mapping reads it, so it keeps nothing of the reply. */
class ProductDescription
