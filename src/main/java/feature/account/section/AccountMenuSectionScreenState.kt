/*
 * Immutable screen state of one account menu section: its id, title and items.
 */
package feature.account.section

import app.account.AccountMenuSectionItem

data class AccountMenuSectionScreenState(
    val id: String,
    val title: String,
    val items: List<AccountMenuSectionItem>
)
