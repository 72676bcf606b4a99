/*
 * Defines the version-14 SQLite schema for the app's local tables and brings older databases up to
 * it. A fresh database gets every table at its final shape in onCreate. An existing one goes
 * through onUpgrade, which runs a chain of version-guarded steps in ascending order, so each
 * version's changes apply once on the way to the target. Both paths wrap the given database in an
 * AndroidSqliteDriver and hand each SQL text to its prepare, with null for the other two
 * arguments. The two paths must produce the same tables and columns, so any schema change needs
 * both a new onCreate definition and a new upgrade step.
 */
package app.database.driver

import app.database.SqliteDatabase
import app.database.SqliteSchema
import app.util.value.DatabaseCallback

/**
 * Raising this version needs a matching step in migrate, guarded by the old value, plus the new
 * shape in onCreate.
 */
class SchemaCallback(vararg val callbacks: DatabaseCallback) : SqliteSchema(
    version = 14
) {

    /**
     * Runs only the final-shape CREATE statements and never the upgrade steps, so a fresh install
     * skips the copy-and-rename rebuild and the ADD COLUMN defaults.
     */
    override fun onCreate(db: SqliteDatabase) {
        val driver = AndroidSqliteDriver(db)
        // id defaults to 1 and is unique, so an insert that omits id always targets row 1, and a
        // plain second such insert fails with a constraint error; the stats, session tokens, soft
        // update config and user tables use the same pattern.
        driver.prepare(null, "CREATE TABLE SQLAppUpdateConfigItem (\n    id INTEGER NOT NULL DEFAULT 1 UNIQUE PRIMARY KEY,\n    hardExpirationDate INTEGER NOT NULL,\n    androidLatestVersion TEXT,\n    androidForceUpdateToMinVersion TEXT,\n    configVersion TEXT\n)", null)
        // Has the same columns in the same order as SQLMarketItem, and every upgrade step from
        // version 2 onward that alters one market table alters the other too; no primary key is
        // declared, so duplicate rows are allowed.
        driver.prepare(null, "CREATE TABLE SQLAppUpdateMarketItem (\n    name TEXT NOT NULL,\n    baseUrl TEXT NOT NULL,\n    logo TEXT NOT NULL,\n    country TEXT NOT NULL,\n    countryCode TEXT NOT NULL,\n    marketLabel TEXT NOT NULL,\n    flag TEXT NOT NULL,\n    currency TEXT NOT NULL,\n    currencyDecimalSeparator TEXT NOT NULL,\n    currencyGroupingSeparator TEXT,\n    market TEXT NOT NULL,\n    locale TEXT NOT NULL,\n    services TEXT NOT NULL,\n    links TEXT,\n    hasOnlyOneMerchant INTEGER NOT NULL,\n    clientCategories TEXT,\n    phonePrefix TEXT NOT NULL,\n    ixleraApiKey TEXT NOT NULL,\n    klarnaClientId TEXT,\n    postalCodeMask TEXT,\n    vatKeyboardLayout TEXT NOT NULL,\n    countryCodeKeyboardLayout TEXT NOT NULL,\n    vatIdPrefix TEXT NOT NULL,\n    payuLanguageCode TEXT,\n    urlRules TEXT NOT NULL,\n    mapConfig TEXT NOT NULL,\n    cyraVanUrl TEXT,\n    cyraVanApiKey TEXT,\n    dialogsConfig TEXT,\n    jalreNoGoldProductId TEXT,\n    jalreNoGoldPrice TEXT,\n    fractionalPricesDisallowed INTEGER NOT NULL,\n    adoptedCurrency TEXT,\n    mediaLinks TEXT\n)", null)
        driver.prepare(null, "CREATE TABLE SQLApplicationStatsItem (\n    id INTEGER NOT NULL DEFAULT 1 UNIQUE PRIMARY KEY,\n    appLaunchCount INTEGER NOT NULL DEFAULT 0,\n    pushDenialCount INTEGER NOT NULL DEFAULT 0,\n    lastPushDenialAppLaunchCount INTEGER NOT NULL DEFAULT 0,\n    homePushOpenCount INTEGER NOT NULL DEFAULT 0\n)", null)
        // INTEGER PRIMARY KEY makes id an alias of the rowid, so inserting NULL for it assigns the
        // next free id.
        driver.prepare(null, "CREATE TABLE SQLCookieConsentItem (\n    id INTEGER PRIMARY KEY,\n    version INTEGER NOT NULL,\n    isAdConsentConfirmed INTEGER NOT NULL\n)", null)
        driver.prepare(null, "CREATE TABLE SQLFavouriteProductIdItem (\n    productId TEXT PRIMARY KEY\n)", null)
        driver.prepare(null, "CREATE TABLE SQLMarketItem (\n    name TEXT NOT NULL,\n    baseUrl TEXT NOT NULL,\n    logo TEXT NOT NULL,\n    country TEXT NOT NULL,\n    countryCode TEXT NOT NULL,\n    marketLabel TEXT NOT NULL,\n    flag TEXT NOT NULL,\n    currency TEXT NOT NULL,\n    currencyDecimalSeparator TEXT NOT NULL,\n    currencyGroupingSeparator TEXT,\n    market TEXT NOT NULL,\n    locale TEXT NOT NULL,\n    services TEXT NOT NULL,\n    links TEXT,\n    hasOnlyOneMerchant INTEGER NOT NULL,\n    clientCategories TEXT,\n    phonePrefix TEXT NOT NULL,\n    ixleraApiKey TEXT NOT NULL,\n    klarnaClientId TEXT,\n    postalCodeMask TEXT,\n    vatKeyboardLayout TEXT NOT NULL,\n    countryCodeKeyboardLayout TEXT NOT NULL,\n    vatIdPrefix TEXT NOT NULL,\n    payuLanguageCode TEXT,\n    urlRules TEXT NOT NULL,\n    mapConfig TEXT NOT NULL,\n    cyraVanUrl TEXT,\n    cyraVanApiKey TEXT,\n    dialogsConfig TEXT,\n    jalreNoGoldProductId TEXT,\n    jalreNoGoldPrice TEXT,\n    fractionalPricesDisallowed INTEGER NOT NULL,\n    adoptedCurrency TEXT,\n    mediaLinks TEXT\n)", null)
        driver.prepare(null, "CREATE TABLE SQLPreferencesItem (\n    key TEXT NOT NULL PRIMARY KEY,\n    value TEXT\n)", null)
        // AUTOINCREMENT keeps ids from being reused after rows are deleted.
        driver.prepare(null, "CREATE TABLE SQLRecentlySearchedItem (\n    id INTEGER PRIMARY KEY AUTOINCREMENT,\n    categoryId TEXT NOT NULL,\n    label TEXT NOT NULL,\n    itemValue TEXT NOT NULL,\n    type TEXT NOT NULL,\n    key TEXT NOT NULL,\n    updatedAt TEXT NOT NULL\n)", null)
        driver.prepare(null, "CREATE TABLE SQLSessionTokensItem (\n    id INTEGER NOT NULL DEFAULT 1 UNIQUE PRIMARY KEY,\n    accessToken TEXT NOT NULL,\n    accessTokenExpirationTime TEXT NOT NULL,\n    refreshToken TEXT NOT NULL,\n    refreshTokenExpirationTime TEXT NOT NULL\n)", null)
        // Upgraded databases reach this shape in two steps: version 1 creates the table with one
        // flag, and version 3 adds listingItemAnimationShown with default 0.
        driver.prepare(null, "CREATE TABLE SQLShownAnimationsItem (\n    id INTEGER PRIMARY KEY,\n    cartItemAnimationShown INTEGER NOT NULL,\n    listingItemAnimationShown INTEGER NOT NULL\n)", null)
        driver.prepare(null, "CREATE TABLE SQLSoftUpdateConfigItem (\n    id INTEGER NOT NULL DEFAULT 1 UNIQUE PRIMARY KEY,\n    hardExpirationDate INTEGER NOT NULL,\n    androidLatestVersion TEXT,\n    androidForceUpdateToMinVersion TEXT,\n    configVersion TEXT\n)", null)
        driver.prepare(null, "CREATE TABLE SQLUserItem (\n    id INTEGER NOT NULL DEFAULT 1 UNIQUE PRIMARY KEY,\n    userId TEXT NOT NULL,\n    email TEXT NOT NULL,\n    firstName TEXT,\n    lastName TEXT,\n    addresses TEXT NOT NULL,\n    defaultBillingAddressId TEXT,\n    defaultDeliveryAddressId TEXT,\n    dataValid INTEGER NOT NULL,\n    loyaltyCardNumber TEXT,\n    jalreNoData TEXT\n)", null)
    }

    /**
     * Builds one driver over db, defines migrate as a local function that closes over it, and
     * calls migrate once at the end.
     */
    override fun onUpgrade(db: SqliteDatabase, oldVersion: Int, newVersion: Int) {
        val driver = AndroidSqliteDriver(db)
        val afterVersionCallbacks = callbacks.copyOf(0)
        val pendingCallbacks = mutableListOf<DatabaseCallback>()
        // The callback array is copied with length 0, so both lists stay empty
        if (afterVersionCallbacks.isNotEmpty()) {
            throw NullPointerException()
        }
        if (pendingCallbacks.iterator().hasNext()) {
            throw NullPointerException()
        }
        // Block k runs when oldVersion <= k < newVersion and applies the change that leads from
        // version k to k+1. For example, upgrading 5 to 14 skips blocks 1 to 4, because 5 <= 4
        // fails, and runs blocks 5 through 13 in order.
        fun migrate(oldVersion: Long, newVersion: Long) {
            if (oldVersion <= 1L && newVersion > 1L) {
                // Creates the table without listingItemAnimationShown; the block for version 3
                // adds it, so these two must stay in this order.
                driver.prepare(null, "CREATE TABLE SQLShownAnimationsItem (\n    id INTEGER PRIMARY KEY,\n    cartItemAnimationShown INTEGER NOT NULL\n)", null)
            }
            if (oldVersion <= 2L && newVersion > 2L) {
                // Nullable columns added without a default read as NULL in existing rows.
                driver.prepare(null, "ALTER TABLE SQLAppUpdateMarketItem ADD COLUMN cyraVanUrl TEXT", null)
                driver.prepare(null, "ALTER TABLE SQLAppUpdateMarketItem ADD COLUMN cyraVanApiKey TEXT", null)
                driver.prepare(null, "ALTER TABLE SQLMarketItem ADD COLUMN cyraVanUrl TEXT", null)
                driver.prepare(null, "ALTER TABLE SQLMarketItem ADD COLUMN cyraVanApiKey TEXT", null)
            }
            if (oldVersion <= 3L && newVersion > 3L) {
                // SQLite rejects ADD COLUMN of a NOT NULL column unless a non-null default is
                // given, and existing rows get 0.
                driver.prepare(null, "ALTER TABLE SQLShownAnimationsItem ADD COLUMN listingItemAnimationShown INTEGER NOT NULL DEFAULT 0", null)
            }
            if (oldVersion <= 4L && newVersion > 4L) {
                driver.prepare(null, "ALTER TABLE SQLAppUpdateMarketItem ADD COLUMN dialogsConfig TEXT", null)
                driver.prepare(null, "ALTER TABLE SQLMarketItem ADD COLUMN dialogsConfig TEXT", null)
            }
            if (oldVersion <= 5L && newVersion > 5L) {
                // Existing stats rows start homePushOpenCount at 0, matching the DEFAULT 0 in
                // onCreate.
                driver.prepare(null, "ALTER TABLE SQLApplicationStatsItem ADD COLUMN homePushOpenCount INTEGER NOT NULL DEFAULT 0", null)
            }
            if (oldVersion <= 6L && newVersion > 6L) {
                // Both update config tables share one column layout, so they change together.
                driver.prepare(null, "ALTER TABLE SQLAppUpdateConfigItem ADD COLUMN configVersion TEXT", null)
                driver.prepare(null, "ALTER TABLE SQLSoftUpdateConfigItem ADD COLUMN configVersion TEXT", null)
            }
            if (oldVersion <= 7L && newVersion > 7L) {
                driver.prepare(null, "ALTER TABLE SQLUserItem ADD COLUMN loyaltyCardNumber TEXT", null)
            }
            if (oldVersion <= 8L && newVersion > 8L) {
                // Rebuilds each market table in four steps: create the copy, copy the rows, drop
                // the original, rename the copy. The copy's column list is the table's full layout
                // at this version, and any column of the old table not named in the SELECT does
                // not survive.
                driver.prepare(null, "CREATE TABLE SQLAppUpdateMarketItemCopy (\n    name TEXT NOT NULL,\n    baseUrl TEXT NOT NULL,\n    logo TEXT NOT NULL,\n    country TEXT NOT NULL,\n    countryCode TEXT NOT NULL,\n    marketLabel TEXT NOT NULL,\n    flag TEXT NOT NULL,\n    currency TEXT NOT NULL,\n    currencyDecimalSeparator TEXT NOT NULL,\n    currencyGroupingSeparator TEXT,\n    market TEXT NOT NULL,\n    locale TEXT NOT NULL,\n    services TEXT NOT NULL,\n    links TEXT,\n    hasOnlyOneMerchant INTEGER NOT NULL,\n    clientCategories TEXT,\n    phonePrefix TEXT NOT NULL,\n    ixleraApiKey TEXT NOT NULL,\n    klarnaClientId TEXT,\n    postalCodeMask TEXT,\n    vatKeyboardLayout TEXT NOT NULL,\n    countryCodeKeyboardLayout TEXT NOT NULL,\n    vatIdPrefix TEXT NOT NULL,\n    payuLanguageCode TEXT,\n    urlRules TEXT NOT NULL,\n    mapConfig TEXT NOT NULL,\n    cyraVanUrl TEXT,\n    cyraVanApiKey TEXT,\n    dialogsConfig TEXT\n)", null)
                // INSERT without a column list matches values by position, so the SELECT order
                // must follow the copy table's column order exactly.
                driver.prepare(null, "INSERT INTO SQLAppUpdateMarketItemCopy SELECT\n    name,\n    baseUrl,\n    logo,\n    country,\n    countryCode,\n    marketLabel,\n    flag,\n    currency,\n    currencyDecimalSeparator,\n    currencyGroupingSeparator,\n    market,\n    locale,\n    services,\n    links,\n    hasOnlyOneMerchant,\n    clientCategories,\n    phonePrefix,\n    ixleraApiKey,\n    klarnaClientId,\n    postalCodeMask,\n    vatKeyboardLayout,\n    countryCodeKeyboardLayout,\n    vatIdPrefix,\n    payuLanguageCode,\n    urlRules,\n    mapConfig,\n    cyraVanUrl,\n    cyraVanApiKey,\n    dialogsConfig\nFROM SQLAppUpdateMarketItem", null)
                // Dropping only after the INSERT keeps the rows; reversing these two would lose
                // all market data.
                driver.prepare(null, "DROP TABLE SQLAppUpdateMarketItem", null)
                // The rename restores the original name, which the ALTER statements in later
                // blocks refer to.
                driver.prepare(null, "ALTER TABLE SQLAppUpdateMarketItemCopy RENAME to SQLAppUpdateMarketItem", null)
                // Same four steps for SQLMarketItem, with an identical column list.
                driver.prepare(null, "CREATE TABLE SQLMarketItemCopy (\n    name TEXT NOT NULL,\n    baseUrl TEXT NOT NULL,\n    logo TEXT NOT NULL,\n    country TEXT NOT NULL,\n    countryCode TEXT NOT NULL,\n    marketLabel TEXT NOT NULL,\n    flag TEXT NOT NULL,\n    currency TEXT NOT NULL,\n    currencyDecimalSeparator TEXT NOT NULL,\n    currencyGroupingSeparator TEXT,\n    market TEXT NOT NULL,\n    locale TEXT NOT NULL,\n    services TEXT NOT NULL,\n    links TEXT,\n    hasOnlyOneMerchant INTEGER NOT NULL,\n    clientCategories TEXT,\n    phonePrefix TEXT NOT NULL,\n    ixleraApiKey TEXT NOT NULL,\n    klarnaClientId TEXT,\n    postalCodeMask TEXT,\n    vatKeyboardLayout TEXT NOT NULL,\n    countryCodeKeyboardLayout TEXT NOT NULL,\n    vatIdPrefix TEXT NOT NULL,\n    payuLanguageCode TEXT,\n    urlRules TEXT NOT NULL,\n    mapConfig TEXT NOT NULL,\n    cyraVanUrl TEXT,\n    cyraVanApiKey TEXT,\n    dialogsConfig TEXT\n)", null)
                driver.prepare(null, "INSERT INTO SQLMarketItemCopy SELECT\n    name,\n    baseUrl,\n    logo,\n    country,\n    countryCode,\n    marketLabel,\n    flag,\n    currency,\n    currencyDecimalSeparator,\n    currencyGroupingSeparator,\n    market,\n    locale,\n    services,\n    links,\n    hasOnlyOneMerchant,\n    clientCategories,\n    phonePrefix,\n    ixleraApiKey,\n    klarnaClientId,\n    postalCodeMask,\n    vatKeyboardLayout,\n    countryCodeKeyboardLayout,\n    vatIdPrefix,\n    payuLanguageCode,\n    urlRules,\n    mapConfig,\n    cyraVanUrl,\n    cyraVanApiKey,\n    dialogsConfig\nFROM SQLMarketItem", null)
                driver.prepare(null, "DROP TABLE SQLMarketItem", null)
                driver.prepare(null, "ALTER TABLE SQLMarketItemCopy RENAME to SQLMarketItem", null)
            }
            if (oldVersion <= 9L && newVersion > 9L) {
                // From here on, columns are appended in the order onCreate lists them after
                // dialogsConfig, so both paths end with the same column order.
                driver.prepare(null, "ALTER TABLE SQLAppUpdateMarketItem ADD COLUMN jalreNoGoldProductId TEXT", null)
                driver.prepare(null, "ALTER TABLE SQLMarketItem ADD COLUMN jalreNoGoldProductId TEXT", null)
            }
            if (oldVersion <= 10L && newVersion > 10L) {
                driver.prepare(null, "ALTER TABLE SQLUserItem ADD COLUMN jalreNoData TEXT", null)
            }
            if (oldVersion <= 11L && newVersion > 11L) {
                driver.prepare(null, "ALTER TABLE SQLMarketItem ADD COLUMN jalreNoGoldPrice TEXT", null)
                // Existing rows get 0 here, but the onCreate definition has no default, so inserts
                // into a fresh database must supply fractionalPricesDisallowed.
                driver.prepare(null, "ALTER TABLE SQLMarketItem ADD COLUMN fractionalPricesDisallowed INTEGER NOT NULL DEFAULT 0", null)
                driver.prepare(null, "ALTER TABLE SQLAppUpdateMarketItem ADD COLUMN jalreNoGoldPrice TEXT", null)
                driver.prepare(null, "ALTER TABLE SQLAppUpdateMarketItem ADD COLUMN fractionalPricesDisallowed INTEGER NOT NULL DEFAULT 0", null)
            }
            if (oldVersion <= 12L && newVersion > 12L) {
                driver.prepare(null, "ALTER TABLE SQLMarketItem ADD COLUMN adoptedCurrency TEXT", null)
                driver.prepare(null, "ALTER TABLE SQLAppUpdateMarketItem ADD COLUMN adoptedCurrency TEXT", null)
            }
            if (oldVersion <= 13L && newVersion > 13L) {
                driver.prepare(null, "ALTER TABLE SQLMarketItem ADD COLUMN mediaLinks TEXT", null)
                driver.prepare(null, "ALTER TABLE SQLAppUpdateMarketItem ADD COLUMN mediaLinks TEXT", null)
            }
        }
        // An equal or lower newVersion leaves the schema as it is; for example, 13 to 14 runs only
        // the block that adds mediaLinks.
        if (oldVersion < newVersion) {
            // The Int versions are widened to Long to match migrate's parameters.
            migrate(oldVersion = oldVersion.toLong(), newVersion = newVersion.toLong())
        }
    }
}
