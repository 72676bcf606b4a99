/*
 * Serves search data: recent queries come from a local DAO, while autocomplete and manufacturer
 * lookups go through callApi to remote APIs. Each remote call first reads the current store locale
 * and derives the currency from it, so requests follow the latest setting. updateManufacturers
 * keeps its result in manufacturers for later reads.
 */
package pl.jaltavik.data.repository

import domain.ManufacturerFilter
import dq.SearchQuery
import dq.SearchResult
import eq.SearchRepository
import kotlinx.coroutines.flow.first
import pl.jaltavik.base.common.core.helpers.getCurrencyByLocale
import pl.jaltavik.base.common.core.model.OmnibusVariant
import pl.jaltavik.data.dao.RecentlySearchedDao
import pl.jaltavik.data.proto.StoreSettingsDataStore
import pl.jaltavik.data.retrofit.callApi
import pw.SearchQueryRepository
import wr.AutocompleteApi
import wr.SearchApi
import wr.SearchConstants

/**
 * This implementation stores the last fetched `manufacturers`.
 *
 * Thanks to this, [manufacturers] can be read without any API call, and can be safely read multiple times.
 */
internal class SearchRepositoryImpl(
    private val searchApi: SearchApi,
    private val autocompleteApi: AutocompleteApi,
    private val recentlySearchedDao: RecentlySearchedDao,
    private val storeSettingsDataStore: StoreSettingsDataStore,
    private val imaginatorUrl: String,
) : SearchRepository, SearchQueryRepository {

    /**
     * Null until updateManufacturers has assigned a result.
     */
    var manufacturers: ManufacturerFilter? = null

    /**
     * Takes only the first emission of the DAO flow, returning a snapshot of at most limit entries
     * as mapped.
     */
    override suspend fun getRecentlySearchedQueries(limit: Int): List<SearchQuery> =
        recentlySearchedDao
            .getRecentSearches(limit)
            .first()
            .map { it.toSearchQuery() }

    override suspend fun search(query: String): SearchResult {
        val locale = storeSettingsDataStore.storeLocale.first()
        // The currency comes from the same locale, so both request parameters match.
        val currency = locale.getCurrencyByLocale()

        return callApi {
            autocompleteApi
                .getAutocomplete("jaltavik", locale, currency, query)
                .toSearchResult(locale, currency, imaginatorUrl, OmnibusVariant.getDefault())
        }
    }

    override suspend fun updateManufacturers(): ManufacturerFilter {
        val locale = storeSettingsDataStore.storeLocale.first()
        val currency = locale.getCurrencyByLocale()

        return callApi {
            searchApi
                .getManufacturers("jaltavik", 0, locale, currency, SearchConstants.MANUFACTURERS)
                .mapToDomainModel()
        }.also {
            // Set after the mapping to the domain model, so it holds the mapped filter.
            manufacturers = it
        }
    }
}
