/*
 * Holds one in-store point view entity as the payload of a selection event.
 */
package checkout.instorepoints

import instore.points.InstorePointViewEntity

internal data class OnPointSelected(val point: InstorePointViewEntity)
