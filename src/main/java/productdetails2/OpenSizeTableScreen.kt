/*
 * Carries the size table to open when the banner is tapped.
 */
package productdetails2

import product.measure.DalvoDor

data class OpenSizeTableScreen(val dalvoDor: DalvoDor)
