/*
 * A function object whose action is chosen by an integer kind and uses a stored string value. Kind
 * 0 builds a label from a segmented control, and kind 1 tests for a string prefix. Kinds 2 to 6
 * bind the value into an SQL prepared statement. Any other kind replaces the URL action of an
 * account menu item.
 */
package app.search.filter

import app.account.AccountMenuSectionItem
import app.account.AccountMenuSectionUrl
import app.database.driver.SqlPreparedStatement
import app.measure.LabelFactory
import app.net.SegmentedControl

 class ValueActionFunction(
    val value: String,
    val kind: Int,
) : Function1<Any?, Any> {
    /**
     * Each branch casts the argument to the type it needs. A wrong type, or a null outside kind 0,
     * fails the cast.
     */
    override fun invoke(initialValue: Any?): Any = when (kind) {
        0 -> LabelFactory.create(SegmentedControl.withValue(initialValue as Int?, value))
        1 -> (initialValue as String).startsWith(value)
        2 -> (initialValue as SqlPreparedStatement).bindString(0, value)
        3 -> (initialValue as SqlPreparedStatement).bindString(0, value)
        4 -> (initialValue as SqlPreparedStatement).bindString(0, value)
        5 -> (initialValue as SqlPreparedStatement).bindString(0, value)
        // Binds the value at indices 0 and 1 and the constant 5 at index 2.
        6 -> {
            val statement: SqlPreparedStatement = initialValue as SqlPreparedStatement
            val value = value
            statement.bindString(0, value)
            statement.bindString(1, value)
            statement.bindLong(2, 5L)
        }

        else -> {
            val accountMenuSectionItem = initialValue as AccountMenuSectionItem
            // Items whose action is not a URL are returned unchanged.
            if (accountMenuSectionItem.action is AccountMenuSectionUrl) {
                accountMenuSectionItem.copy(action = AccountMenuSectionUrl(value))
            } else {
                accountMenuSectionItem
            }
        }
    }
}
