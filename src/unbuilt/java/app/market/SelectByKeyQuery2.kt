/*
 * Wraps the SQLRecentlySearchedItem.sq selectByKey statement, which returns every stored row whose
 * key column equals key. execute hands the driver's prepareMapped the SQL text, one parameter
 * slot, the caller's row mapper and a binder built from this object.
 */
package app.market

import app.database.driver.AndroidSqliteDriver
import app.json.adapters.AbstractJsonAdapter
import app.reflection.MultiplexLambda
import app.ui.setnewpassword.LambdaDispatcher
import app.util.value.ValueWrapper

class SelectByKeyQuery2 : AbstractJsonAdapter {
    val database: RecentlySearchedItemQuery
    val key: String

    /**
     * Returns a fixed label naming the source file and query, not the key.
     */
    override fun toString(): String {
        return "SQLRecentlySearchedItem.sq:selectByKey"
    }

    /**
     * database.holder must be an AndroidSqliteDriver, or the cast throws.
     */
    override fun execute(mapper: (Any?) -> Any?): ValueWrapper {
        return (database.holder as AndroidSqliteDriver).prepareMapped(
            identifier = 378196996,
            sql = "SELECT SQLRecentlySearchedItem.id, SQLRecentlySearchedItem.categoryId, SQLRecentlySearchedItem.label, SQLRecentlySearchedItem.itemValue, SQLRecentlySearchedItem.type, SQLRecentlySearchedItem.key, SQLRecentlySearchedItem.updatedAt FROM SQLRecentlySearchedItem\nWHERE key = ?",
            parameters = 1,
            mapper = mapper,
            binders = MultiplexLambda(this, 23)
        )
    }

    /**
     * The mapper dispatcher goes to the AbstractJsonAdapter superclass; database is kept for
     * execute.
     */
    constructor(database: RecentlySearchedItemQuery, key: String, mapper: LambdaDispatcher) : super(mapper) {
        this.database = database
        this.key = key
    }
}
