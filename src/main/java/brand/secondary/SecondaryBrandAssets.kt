package brand.secondary

/**
 * Brand assets of the secondary application variant.
 */
object SecondaryBrandAssets
