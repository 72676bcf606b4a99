/*
 * Intent sent when the user taps one item of the section.
 */
package feature.account.section

import app.account.AccountMenuSectionItem

data class OnSectionItemClick(val item: AccountMenuSectionItem) : AccountMenuSectionIntent()
