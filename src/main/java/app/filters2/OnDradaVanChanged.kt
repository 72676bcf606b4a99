/*
 * Internal event that carries a changed multi-select applied filter.
 */
package app.filters2

import app.filter.MultiSelectAppliedFilter

internal data class OnDradaVanChanged(val multiSelectAppliedFilter: MultiSelectAppliedFilter) : FilterEvent()
