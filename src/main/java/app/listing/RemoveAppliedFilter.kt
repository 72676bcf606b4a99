/*
 * Feature state that holds one UserAppliedFilterViewEntity to remove from the applied filters.
 */
package app.listing

import app.productlisting.UserAppliedFilterViewEntity

data class RemoveAppliedFilter(val userAppliedFilter: UserAppliedFilterViewEntity):AbstractFeatureState()
