/*
 * TypedNode over an AccountMenuSection, so flattenItems descends into it; withValue returns a copy
 * with the section replaced.
 */
package app.account

data class HelpAndContactAction(
    val section: AccountMenuSection
) : TypedNode<AccountMenuSection> {
    override fun withValue(value: AccountMenuSection): TypedNode<AccountMenuSection> = copy(section = value)

    override fun getDescriptor(): AccountMenuSection = section
}
