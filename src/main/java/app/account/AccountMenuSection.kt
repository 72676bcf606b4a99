package app.account

import java.io.Serializable

/**
 * The action's section is reached through getDescriptor, so nesting depth follows the menu data.
 */
data class AccountMenuSection(
    val id: String,
    val title: String,
    val items: ArrayList<AccountMenuSectionItem>
) : Serializable {
    // Each item is followed by the flattened items of the section its action opens, if any.
    fun flattenItems(): ArrayList<AccountMenuSectionItem> =
        items.flatMapTo(ArrayList()) {
            // Recursion has no cycle guard, so a section reachable from itself never terminates.
            listOf(it).plus(
                it.action.takeIf { action -> action is TypedNode<*> }
                    ?.let { node -> (node as TypedNode<AccountMenuSection>).getDescriptor().flattenItems() }
                    .orEmpty()
            )
        }
}
