/*
 * Holds the account menu as an ordered, mutable list of AccountMenuSection entries.
 */
package app.account

data class AccountMenuResponse(
    val sections: ArrayList<AccountMenuSection>
)
