/*
 * Action holding a Deeplink; as a SerializableMarker it can fill AccountMenuSectionItem.action.
 */
package app.account

import app.address.Deeplink

data class DeeplinkAction(
    val deeplink: Deeplink
) : SerializableMarker
