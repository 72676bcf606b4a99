package app.market

import app.search.filter.ValueActionFunction
import app.ui.setnewpassword.LambdaDispatcher
import app.json.adapters.BaseTransacter
import app.database.driver.SqlManager2

/**
 * Queries on SQLRecentlySearchedItem run through the given driver.
 */
public class RecentlySearchedItemQuery(
  driver: SqlManager2
) : BaseTransacter(driver) {

  /**
   * Deletes every row whose key matches; a key with no rows changes nothing.
   */
  fun deleteByKey(key: String) {
    driver.execute(-130808452, """
			        |DELETE FROM SQLRecentlySearchedItem
			        |WHERE key = ?
			        """.trimMargin(), ValueActionFunction(key, 5))
    // Uses the same identifier as the delete, so listeners of that statement are told the table
    // changed.
    notifyQueries(-130808452, LambdaDispatcher<Any?>(20))
  }
}
