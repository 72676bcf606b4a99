/*
 * A callable factory that builds a PreferencesItem from a key and a nullable value.
 */
package app.market

object PreferencesItemFactory : (String, String?) -> PreferencesItem {
    override fun invoke(key: String, value_: String?): PreferencesItem {
        return PreferencesItem(key = key, value = value_)
    }
}
