/*
 * Pairs a non-null label with a non-null deeplink in read-only properties.
 */
package app.productlisting

import app.address.Deeplink
import com.valvotra.thesign.resources.Label

class DeeplinkLabel(val label: Label, val deeplink: Deeplink)
