/*
 * Wraps an AccountMenuSection; withValue copies this action with a new section, and getDescriptor
 * returns the current one.
 */
package app.account

data class AboutUsAction(
    val section: AccountMenuSection
) : TypedNode<AccountMenuSection> {
    override fun withValue(value: AccountMenuSection): TypedNode<AccountMenuSection> = copy(section = value)

    override fun getDescriptor(): AccountMenuSection = section
}
