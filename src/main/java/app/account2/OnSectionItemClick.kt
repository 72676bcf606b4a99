/*
 * Carries one AccountMenuSectionItem as a data-class value on EmptyBase.
 */
package app.account2

import app.account.AccountMenuSectionItem

data class OnSectionItemClick(val item: AccountMenuSectionItem) : EmptyBase()
