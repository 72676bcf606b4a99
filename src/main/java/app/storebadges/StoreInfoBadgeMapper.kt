/*
 * Converts an API store badge into StoreInfoBadge, turning each optional light/dark colour pair
 * into a Color2.
 */
package app.storebadges

import app.base2.StoreInfoBadge
import app.color.Color2
import com.valvotra.api.model.APIStoreInfoBadge

fun APIStoreInfoBadge.toStoreInfoBadge(): StoreInfoBadge = StoreInfoBadge(
    text,
    textColor?.let { Color2(it.light.value, it.dark.value) },
    backgroundColor?.let { Color2(it.light.value, it.dark.value) },
)
