/*
 * Database entry point that shares one SqlDriver between the transaction support it inherits from
 * TransacterImpl and twelve query objects. Each queryN property builds its own
 * RecentlySearchedItemQuery on that driver when the class is constructed, so all twelve are
 * distinct objects over one driver.
 */
package database

import app.market.RecentlySearchedItemQuery
import queries.DatabaseQueries
import sqldriver.SqlDriver
import sqlruntime.TransacterImpl

/**
 * driver is a plain constructor parameter, used only during construction for the superclass and
 * the query properties.
 */
internal class AppConfig(
    driver: SqlDriver
) : TransacterImpl(driver), DatabaseQueries {
    /**
     * All twelve properties have the same type and are built the same way; they differ only by
     * name.
     */
    public val query1: RecentlySearchedItemQuery = RecentlySearchedItemQuery(driver)

    public val query2: RecentlySearchedItemQuery = RecentlySearchedItemQuery(driver)

    public val query3: RecentlySearchedItemQuery = RecentlySearchedItemQuery(driver)

    public val query4: RecentlySearchedItemQuery = RecentlySearchedItemQuery(driver)

    public val query5: RecentlySearchedItemQuery = RecentlySearchedItemQuery(driver)

    public val query6: RecentlySearchedItemQuery = RecentlySearchedItemQuery(driver)

    public val query7: RecentlySearchedItemQuery = RecentlySearchedItemQuery(driver)

    public val query8: RecentlySearchedItemQuery = RecentlySearchedItemQuery(driver)

    public val query9: RecentlySearchedItemQuery = RecentlySearchedItemQuery(driver)

    public val query10: RecentlySearchedItemQuery = RecentlySearchedItemQuery(driver)

    public val query11: RecentlySearchedItemQuery = RecentlySearchedItemQuery(driver)

    public val query12: RecentlySearchedItemQuery = RecentlySearchedItemQuery(driver)
}
