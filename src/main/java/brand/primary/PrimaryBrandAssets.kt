package brand.primary

/**
 * Brand assets of the primary application variant.
 */
object PrimaryBrandAssets
