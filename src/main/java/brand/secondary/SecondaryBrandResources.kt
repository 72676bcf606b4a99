package brand.secondary

/**
 * Brand resources of the secondary application variant.
 */
object SecondaryBrandResources
