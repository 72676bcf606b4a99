/*
 * Intent for a filter item click, with the item's selection flag.
 */
package app.action

import app.filter2.AggregatedFilterViewItem

data class OnItemClick(
    val isSelected: Boolean,
    val item: AggregatedFilterViewItem
) : ScrollAction()
