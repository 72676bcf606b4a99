/*
 * TypedNode holding an AccountMenuSection, so flattenItems descends into it; withValue returns a
 * copy with the section swapped.
 */
package app.account

data class DiscountsAction(
    val section: AccountMenuSection
) : TypedNode<AccountMenuSection> {
    override fun withValue(value: AccountMenuSection): TypedNode<AccountMenuSection> = copy(section = value)

    override fun getDescriptor(): AccountMenuSection = section
}
