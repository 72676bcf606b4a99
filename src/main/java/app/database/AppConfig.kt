/*
 * Sets up the app's SQLite storage. Construction creates any of the twelve tables that the
 * database lacks, then builds one queries object per table; UserCache, SessionTokensCache and
 * CookieConsentRepository read and write through these objects. The database is a plain
 * constructor parameter, so only init and the property initializers can reach it.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import app.market.RecentlySearchedItemQuery

/**
 * The app's database as the repositories see it: one queries object a table, all on the same
 * SQLite database.
 */
class AppConfig(database: SQLiteDatabase) {
    /**
     * Kotlin runs init blocks and property initializers in the order they are written, so every
     * table exists before any queries object is built. IF NOT EXISTS leaves an existing table and
     * its rows untouched, which also means a column added here never reaches a table created
     * earlier.
     */
    init {
        // productId is the primary key, so a favourite is stored at most once.
        database.execSQL("CREATE TABLE IF NOT EXISTS SQLFavouriteProductIdItem (\n    productId TEXT PRIMARY KEY\n)")
        database.execSQL("CREATE TABLE IF NOT EXISTS SQLCookieConsentItem (\n    id INTEGER PRIMARY KEY,\n    version INTEGER NOT NULL,\n    isAdConsentConfirmed INTEGER NOT NULL\n)")
        // key is the primary key, so there is one value per key, and that value may be NULL.
        database.execSQL("CREATE TABLE IF NOT EXISTS SQLPreferencesItem (\n    key TEXT NOT NULL PRIMARY KEY,\n    value TEXT\n)")
        // The id defaults to 1 and must be unique, so a second insert that leaves the id to its
        // default conflicts with the first row.
        database.execSQL("CREATE TABLE IF NOT EXISTS SQLSessionTokensItem (\n    id INTEGER NOT NULL DEFAULT 1 UNIQUE PRIMARY KEY,\n    accessToken TEXT NOT NULL,\n    accessTokenExpirationTime TEXT NOT NULL,\n    refreshToken TEXT NOT NULL,\n    refreshTokenExpirationTime TEXT NOT NULL\n)")
        // Column defaults start every counter at 0 when an insert gives only the id.
        database.execSQL("CREATE TABLE IF NOT EXISTS SQLAppStatsItem (\n    id INTEGER NOT NULL DEFAULT 1 UNIQUE PRIMARY KEY,\n    timesAppOpened INTEGER NOT NULL DEFAULT 0,\n    consecutiveDaysAppOpened INTEGER NOT NULL DEFAULT 0,\n    totalDaysAppOpened INTEGER NOT NULL DEFAULT 0,\n    nextRatingThanks INTEGER NOT NULL DEFAULT 0,\n    pushDenialCount INTEGER NOT NULL DEFAULT 0,\n    lastPushDenialAppLaunchCount INTEGER NOT NULL DEFAULT 0,\n    homePushOpenCount INTEGER NOT NULL DEFAULT 0\n)")
        // Has the same columns as SQLAppUpdateMarketItem, which lets one MarketItemQueries class
        // serve both tables, so a column change here must be made there too.
        database.execSQL("CREATE TABLE IF NOT EXISTS SQLMarketItem (\n    name TEXT NOT NULL,\n    baseUrl TEXT NOT NULL,\n    logo TEXT NOT NULL,\n    country TEXT NOT NULL,\n    countryCode TEXT NOT NULL,\n    marketLabel TEXT NOT NULL,\n    flag TEXT NOT NULL,\n    currency TEXT NOT NULL,\n    currencyDecimalSeparator TEXT NOT NULL,\n    currencyGroupingSeparator TEXT,\n    market TEXT NOT NULL,\n    locale TEXT NOT NULL,\n    services TEXT NOT NULL,\n    links TEXT,\n    hasOnlyOneMerchant INTEGER NOT NULL,\n    clientCategories TEXT,\n    phonePrefix TEXT NOT NULL,\n    ixleraApiKey TEXT NOT NULL,\n    klarnaClientId TEXT,\n    postalCodeMask TEXT,\n    vatKeyboardLayout TEXT NOT NULL,\n    countryCodeKeyboardLayout TEXT NOT NULL,\n    vatIdPrefix TEXT NOT NULL,\n    payuLanguageCode TEXT,\n    urlRules TEXT NOT NULL,\n    mapConfig TEXT NOT NULL,\n    cyraVanUrl TEXT,\n    cyraVanApiKey TEXT,\n    dialogsConfig TEXT,\n    jalreNoGoldProductId TEXT,\n    jalreNoGoldPrice TEXT,\n    fractionalPricesDisallowed INTEGER NOT NULL,\n    adoptedCurrency TEXT,\n    mediaLinks TEXT\n)")
        database.execSQL("CREATE TABLE IF NOT EXISTS SQLAppUpdateMarketItem (\n    name TEXT NOT NULL,\n    baseUrl TEXT NOT NULL,\n    logo TEXT NOT NULL,\n    country TEXT NOT NULL,\n    countryCode TEXT NOT NULL,\n    marketLabel TEXT NOT NULL,\n    flag TEXT NOT NULL,\n    currency TEXT NOT NULL,\n    currencyDecimalSeparator TEXT NOT NULL,\n    currencyGroupingSeparator TEXT,\n    market TEXT NOT NULL,\n    locale TEXT NOT NULL,\n    services TEXT NOT NULL,\n    links TEXT,\n    hasOnlyOneMerchant INTEGER NOT NULL,\n    clientCategories TEXT,\n    phonePrefix TEXT NOT NULL,\n    ixleraApiKey TEXT NOT NULL,\n    klarnaClientId TEXT,\n    postalCodeMask TEXT,\n    vatKeyboardLayout TEXT NOT NULL,\n    countryCodeKeyboardLayout TEXT NOT NULL,\n    vatIdPrefix TEXT NOT NULL,\n    payuLanguageCode TEXT,\n    urlRules TEXT NOT NULL,\n    mapConfig TEXT NOT NULL,\n    cyraVanUrl TEXT,\n    cyraVanApiKey TEXT,\n    dialogsConfig TEXT,\n    jalreNoGoldProductId TEXT,\n    jalreNoGoldPrice TEXT,\n    fractionalPricesDisallowed INTEGER NOT NULL,\n    adoptedCurrency TEXT,\n    mediaLinks TEXT\n)")
        database.execSQL("CREATE TABLE IF NOT EXISTS SQLAppUpdateConfigItem (\n    id INTEGER NOT NULL DEFAULT 1 UNIQUE PRIMARY KEY,\n    hardExpirationDate INTEGER NOT NULL,\n    androidLatestVersion TEXT,\n    androidForceUpdateToMinVersion TEXT,\n    configVersion TEXT\n)")
        // AUTOINCREMENT ids keep rising and are not reused after rows are deleted.
        database.execSQL("CREATE TABLE IF NOT EXISTS SQLRecentlySearchedItem (\n    id INTEGER PRIMARY KEY AUTOINCREMENT,\n    categoryId TEXT NOT NULL,\n    label TEXT NOT NULL,\n    itemValue TEXT NOT NULL,\n    type TEXT NOT NULL,\n    key TEXT NOT NULL,\n    updatedAt TEXT NOT NULL\n)")
        database.execSQL("CREATE TABLE IF NOT EXISTS SQLSoftUpdateConfigItem (\n    id INTEGER NOT NULL DEFAULT 1 UNIQUE PRIMARY KEY,\n    hardExpirationDate INTEGER NOT NULL,\n    androidLatestVersion TEXT,\n    androidForceUpdateToMinVersion TEXT,\n    configVersion TEXT\n)")
        // addresses holds the JSON array written by toSQLUserItem, and dataValid holds the 1 or 0
        // it stores.
        database.execSQL("CREATE TABLE IF NOT EXISTS SQLUserItem (\n    id INTEGER NOT NULL DEFAULT 1 UNIQUE PRIMARY KEY,\n    userId TEXT NOT NULL,\n    email TEXT NOT NULL,\n    firstName TEXT,\n    lastName TEXT,\n    addresses TEXT NOT NULL,\n    defaultBillingAddressId TEXT,\n    defaultDeliveryAddressId TEXT,\n    dataValid INTEGER NOT NULL,\n    loyaltyCardNumber TEXT,\n    jalreNoData TEXT\n)")
        database.execSQL("CREATE TABLE IF NOT EXISTS SQLShownAnimationsItem (\n    id INTEGER PRIMARY KEY,\n    cartItemAnimationShown INTEGER NOT NULL,\n    listingItemAnimationShown INTEGER NOT NULL\n)")
    }

    val favouriteProductIdItemQueries: FavouriteProductIdItemQueries = FavouriteProductIdItemQueries(database)

    /**
     * CookieConsentRepository reads and saves consent through this object.
     */
    val cookieConsentItemQueries: CookieConsentItemQueries = CookieConsentItemQueries(database)

    val preferencesItemQueries: PreferencesItemQueries = PreferencesItemQueries(database)

    /**
     * SessionTokensCache reads and saves tokens through this object.
     */
    val sessionTokensItemQueries: SessionTokensItemQueries = SessionTokensItemQueries(database)

    val marketItemQueries: MarketItemQueries = MarketItemQueries(database)

    /**
     * Unlike the instance above, this one names its table explicitly.
     */
    val appUpdateMarketItemQueries: MarketItemQueries = MarketItemQueries(database, "SQLAppUpdateMarketItem")

    val appUpdateConfigItemQueries: UpdateConfigItemQueries = UpdateConfigItemQueries(database, "SQLAppUpdateConfigItem")

    /**
     * The app-update and soft-update configs share one queries class and differ only in the table
     * name passed in.
     */
    val softUpdateConfigItemQueries: UpdateConfigItemQueries = UpdateConfigItemQueries(database, "SQLSoftUpdateConfigItem")

    val settingsQuery: ApplicationStatsItemQueries = ApplicationStatsItemQueries(database)

    val recentlySearchedItemQuery: RecentlySearchedItemQuery = RecentlySearchedItemQuery(database)

    val shownAnimationsItemQueries: ShownAnimationsItemQueries = ShownAnimationsItemQueries(database)

    /**
     * UserCache reads, saves and deletes the user row through this object.
     */
    val userItemQueries: UserItemQueries = UserItemQueries(database)

}
