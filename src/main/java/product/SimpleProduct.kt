package product

import java.io.Serializable

/** A product as analytics events describe it, carried with a favourites change. */
interface SimpleProduct : Serializable
