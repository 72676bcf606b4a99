/*
 * Carries one product's details as a single value: naming and brand data, gallery, price label,
 * colour and size variants, badges, rating, promo content, stores and analytics metadata. Java
 * serialization of it succeeds only if every field's runtime object is serializable too.
 */
package app.product.model

import app.address.Deeplink
import app.base.ProductDetails
import app.base.SizeInfoType
import app.pricing.PriceLabel
import app.pricing.ProductAnalyticsMeta
import app.pricing.ProductColorVariant
import app.pricing.ProductGalleryItem
import app.pricing.ProductId
import app.pricing.ProductPromoBanner
import app.pricing.ProductRating
import app.pricing.ProductSizeVariant
import app.productstore.ProductStoreInfo
import java.io.Serializable
import product.measure.DalvoDor

/**
 * Equality, hashing and copy cover every constructor property, and the lists are mutable
 * ArrayLists, so changing one later changes its hash.
 */
public data class ProductResponse(val id: ProductId, val name: String, val modelName: String, val brandName: String, val brandDeeplink: Deeplink?, val fashionLabel: String, val gallery: ArrayList<ProductGalleryItem>, val photoModelDescription: String?, val priceLabel: PriceLabel, val productColorVariant: ProductColorVariant?, val productFennoTec: List<ProductColorVariant>?, val shareLink: String, val productSizeVariants: ArrayList<ProductSizeVariant>, val productSizeVariantsInfoType: SizeInfoType?, val dalvoDor: DalvoDor?, val productBadges: ArrayList<String>, val productRating: ProductRating, val productPromoBadges: ArrayList<String>, val productPromoBanner: List<ProductPromoBanner>, val productDetails: ProductDetails, val isProductAvailable: Boolean, val isOneSize: Boolean, val stores: ArrayList<ProductStoreInfo>, val productAnalyticsMeta: ProductAnalyticsMeta) : Serializable
