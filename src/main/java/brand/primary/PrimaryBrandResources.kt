package brand.primary

/**
 * Brand resources of the primary application variant.
 */
object PrimaryBrandResources
