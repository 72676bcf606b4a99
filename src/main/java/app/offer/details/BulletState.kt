/*
 * One offer-detail bullet: label, async icon, optional click index.
 */
package app.offer.details

import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label

internal data class BulletState(val label: Label, val icon: Image.AsyncImage, val clickIndex: Int? = null)
