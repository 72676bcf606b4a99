/*
 * Stores each market as one SQLMarketItem row and rebuilds the markets from those rows. save runs
 * every MarketDetails through toItem and rewrites the table, and load runs every row back through
 * toMarketDetails. Plain fields get their own columns and booleans are stored as 0L or 1L. Nested
 * values (images, services, links, categories, URL rules, map and dialog config, prices) are
 * stored as JSON through the Moshi read and write helpers. The two mappers must match column by
 * column, because load only understands what save writes. An enum name that no longer matches
 * falls back to UNKNOWN or null for most fields, but a client category type that no longer matches
 * fails the load.
 */
package storage

import category.ClientCategory
import app.database.MarketItemQueries
import app.market.SQLMarketItem
import app.media2.ImageVisualStyle
import app.media2.MediaImageLink
import app.money.Currency2
import app.money.Price
import app.pricing.ProductId
import app.progress.AdoptedCurrency
import app.progress.ClubOfferType
import app.progress.CyraVanData
import app.progress.DialogsConfig
import app.progress.IxleraApiKey
import app.progress.KlarnaClientId
import app.progress.LinkType
import app.config3.toRegion
import app.progress.MarketCode
import app.progress.MarketDetails
import app.progress.MarketLink
import app.progress.MarketMediaLink
import app.progress.MarketService
import app.progress.MarketServiceType
import app.progress.UrlRegex
import app.progress.UrlRules
import app.storage.StorageException
import category.CategoryId
import category.CategoryType
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.valvotra.modivoapp.lib.storage.model.category.DbClientCategory
import com.valvotra.modivoapp.lib.storage.model.market.DbAdoptedCurrency
import com.valvotra.modivoapp.lib.storage.model.market.DbDialogsConfig
import com.valvotra.modivoapp.lib.storage.model.market.DbMapConfig
import com.valvotra.modivoapp.lib.storage.model.market.DbMarketLink
import com.valvotra.modivoapp.lib.storage.model.market.DbMarketMediaLink
import com.valvotra.modivoapp.lib.storage.model.market.DbMarketService
import com.valvotra.modivoapp.lib.storage.model.market.DbUrlRegex
import com.valvotra.modivoapp.lib.storage.model.market.DbUrlRules
import com.valvotra.modivoapp.lib.storage.model.media.DbMediaImageLink
import com.valvotra.modivoapp.lib.storage.model.money.DbMoney
import java.math.BigDecimal

/**
 * The markets database storage: reads and writes the markets as SQLMarketItem rows, the nested
 * values stored as JSON.
 */
class StorageDao(private val queries: MarketItemQueries, private val moshi: Moshi) {

    /** Null when no market is stored; a failing read is thrown as a [StorageException]. */
    fun load(): List<MarketDetails>? =
        try {
            // Every row is mapped inside the try, so a failure to parse JSON, an enum name or a
            // number in any one row fails the whole load instead of skipping that row. An empty
            // table gives null, not an empty list.
            queries.selectAll().map { it.toMarketDetails() }.takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            // Any failure, whether from the query or from mapping a row, comes out as this one
            // exception type, with the storage name as its message.
            throw StorageException("MarketsDatabaseStorage", e)
        }

    /** Replaces every stored market with [markets] in one transaction. */
    fun save(markets: List<MarketDetails>) {
        // The delete and the inserts run in one transaction, so readers never see a half-rewritten
        // table, and an insert that throws rolls back to the previous markets.
        queries.transaction {
            // Clearing first stops earlier markets from staying next to the new ones. Saving an
            // empty list leaves the table empty, and load then reports that as null.
            queries.deleteAll()
            // Rows are inserted in list order, each one encoded by toItem.
            markets.forEach { queries.insert(it.toItem()) }
        }
    }

    /**
     * Decodes one JSON value with the class's adapter. The !! turns a JSON null into a
     * NullPointerException, which load wraps like any other failure.
     */
    private inline fun <reified T> read(json: String): T = moshi.adapter(T::class.java).fromJson(json)!!

    /**
     * Lists need a parameterized List<T> type so Moshi knows the element type; T::class.java alone
     * would only give a raw List.
     */
    private inline fun <reified T> readList(json: String): List<T> =
        moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, T::class.java)).fromJson(json)!!

    /**
     * Encodes one value with the same adapter that read uses, so the stored JSON can be decoded
     * back.
     */
    private inline fun <reified T> write(value: T): String = moshi.adapter(T::class.java).toJson(value)

    /**
     * Uses the same List<T> type as readList so encoding and decoding agree on the element type.
     */
    private inline fun <reified T> writeList(values: List<T>): String =
        moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, T::class.java)).toJson(values)

    /**
     * Matches the stored visual style by enum name. A null or unknown name gives a null style
     * instead of an error.
     */
    private fun DbMediaImageLink.toMediaImage() =
        MediaImageLink(url, ImageVisualStyle.entries.firstOrNull { it.name == visualContentType })

    /**
     * Stores the style by its enum name so toMediaImage can match it back; the middle field is
     * always written as "IMAGE".
     */
    private fun MediaImageLink.toDb() = DbMediaImageLink(url, "IMAGE", visualContentType?.name)

    /**
     * Rebuilds one market from its row. Null links, mediaLinks or clientCategories columns read as
     * empty lists, a null dialogsConfig gives both flags true, and cyraVanData exists only when
     * both of its columns are set. Numeric flags are true for any value other than 0. An adopted
     * currency rate that is not a number reads as a null rate, but its currency is kept. A
     * category type that is not a CategoryType name, or a gold price BigDecimal cannot parse,
     * throws and fails load. Example: hasOnlyOneMerchant = 1L with dialogsConfig = null gives
     * hasOnlyOneMerchant true and DialogsConfig(true, true).
     */
    private fun SQLMarketItem.toMarketDetails() = MarketDetails(
        name = name,
        baseUrl = baseUrl,
        logo = read<DbMediaImageLink>(logo).toMediaImage(),
        countryCode = countryCode,
        country = country,
        marketLabel = marketLabel,
        flag = read<DbMediaImageLink>(flag).toMediaImage(),
        currency = currency,
        currencyDecimalSeparator = currencyDecimalSeparator,
        currencyGroupingSeparator = currencyGroupingSeparator,
        adoptedCurrency = adoptedCurrency?.let { read<DbAdoptedCurrency>(it) }
            ?.let { AdoptedCurrency(it.rate.toBigDecimalOrNull(), Currency2(it.currency)) },
        market = MarketCode(market),
        locale = locale,
        marketServices = readList<DbMarketService>(services).map { service ->
            MarketService(MarketServiceType.entries.firstOrNull { it.name == service.service } ?: MarketServiceType.UNKNOWN, service.status)
        },
        links = links?.let { readList<DbMarketLink>(it) }?.map { link ->
            MarketLink(LinkType.entries.firstOrNull { it.name == link.linkType } ?: LinkType.UNKNOWN, link.url)
        } ?: emptyList(),
        mediaLinks = mediaLinks?.let { readList<DbMarketMediaLink>(it) }?.map { link ->
            MarketMediaLink(ClubOfferType.entries.firstOrNull { it.name == link.linkType } ?: ClubOfferType.UNKNOWN, link.url)
        } ?: emptyList(),
        hasOnlyOneMerchant = hasOnlyOneMerchant != 0L,
        phonePrefix = phonePrefix,
        clientCategories = clientCategories?.let { readList<DbClientCategory>(it) }
            ?.map { ClientCategory(CategoryId(it.id), CategoryType.valueOf(it.type)) } ?: emptyList(),
        ixleraApiKey = IxleraApiKey(ixleraApiKey),
        cyraVanData = if (cyraVanUrl == null || cyraVanApiKey == null) null else CyraVanData(cyraVanUrl, cyraVanApiKey),
        klarnaClientId = klarnaClientId?.let { KlarnaClientId(it) },
        postalCodeMask = postalCodeMask,
        vatKeyboardLayout = vatKeyboardLayout,
        countryCodeKeyboardLayout = countryCodeKeyboardLayout,
        vatIdPrefix = vatIdPrefix,
        payuLanguageCode = payuLanguageCode,
        urlRules = read<DbUrlRules>(urlRules).let { UrlRules(UrlRegex(it.allowUrlRegex.value), UrlRegex(it.requiresAuthRegex.value)) },
        mapConfig = read<DbMapConfig>(mapConfig).toRegion(),
        dialogsConfig = dialogsConfig?.let { read<DbDialogsConfig>(it) }
            ?.let { DialogsConfig(it.rateAppThankYouPage, it.enableNotificationsThankYouPage) }
            ?: DialogsConfig(shouldEnableRateAppThankYouPage = true, shouldEnableEnableNotificationsThankYouPage = true),
        jalreNoGoldProductId = clubGoldProductId?.let(::ProductId),
        jalreNoGoldPrice = clubGoldPrice?.let { read<DbMoney>(it) }?.let { Price(BigDecimal(it.value), Currency2(it.currency)) },
        fractionalPricesDisallowed = fractionalPricesDisallowed != 0L,
    )

    /**
     * Encodes one market for insert and is the reverse of toMarketDetails. Enums are stored by
     * name, booleans as 1L or 0L, and prices by toString. Every list, the URL rules, the map
     * config and the dialog config are always written as JSON. A null adoptedCurrency,
     * clubGoldPrice, klarnaClientId or cyraVanData leaves its columns null. Example: a market with
     * no links is stored with links "[]" and reads back as an empty list.
     */
    private fun MarketDetails.toItem() = SQLMarketItem(
        name = name,
        baseUrl = baseUrl,
        logo = write(logo.toDb()),
        country = country,
        countryCode = countryCode,
        marketLabel = marketLabel,
        flag = write(flag.toDb()),
        currency = currency,
        currencyDecimalSeparator = currencyDecimalSeparator,
        currencyGroupingSeparator = currencyGroupingSeparator,
        market = market.value,
        locale = locale,
        services = writeList(marketServices.map { DbMarketService(it.service.name, it.status) }),
        links = writeList(links.map { DbMarketLink(it.linkType.name, it.url) }),
        hasOnlyOneMerchant = if (hasOnlyOneMerchant) 1L else 0L,
        clientCategories = writeList(clientCategories.map { DbClientCategory(it.id.value, it.type.name) }),
        phonePrefix = phonePrefix,
        ixleraApiKey = ixleraApiKey.value,
        klarnaClientId = klarnaClientId?.value,
        postalCodeMask = postalCodeMask,
        vatKeyboardLayout = vatKeyboardLayout,
        countryCodeKeyboardLayout = countryCodeKeyboardLayout,
        vatIdPrefix = vatIdPrefix,
        payuLanguageCode = payuLanguageCode,
        urlRules = write(DbUrlRules(DbUrlRegex(urlRules.allowUrlRegex.value), DbUrlRegex(urlRules.requiresAuthRegex.value))),
        mapConfig = write(
            DbMapConfig(DbMapConfig.DbCoordinates(mapConfig.centerCoordinates.latitude, mapConfig.centerCoordinates.longitude), mapConfig.latitudeDelta, mapConfig.longitudeDelta),
        ),
        cyraVanUrl = cyraVanData?.url,
        cyraVanApiKey = cyraVanData?.apiKey,
        dialogsConfig = write(DbDialogsConfig(dialogsConfig.shouldEnableRateAppThankYouPage, dialogsConfig.shouldEnableEnableNotificationsThankYouPage)),
        clubGoldProductId = jalreNoGoldProductId?.value,
        clubGoldPrice = jalreNoGoldPrice?.let { write(DbMoney(it.value.toString(), it.currency.value)) },
        fractionalPricesDisallowed = if (fractionalPricesDisallowed) 1L else 0L,
        adoptedCurrency = adoptedCurrency?.let { write(DbAdoptedCurrency(it.rate?.toString() ?: "", it.currency.value)) },
        mediaLinks = writeList(mediaLinks.map { DbMarketMediaLink(it.linkType.name, it.url) }),
    )
}
