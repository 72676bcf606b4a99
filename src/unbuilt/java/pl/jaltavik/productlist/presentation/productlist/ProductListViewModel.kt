/*
 * Builds the state for a paged product list screen. Arguments decoded from the saved state set the
 * query, search, sort, brand, title and filter selections, and two filter controllers share one
 * uiState, one results state and one filterState, all created in the first init block. A pager
 * built with this view model exposes pagingData. loadProducts fetches each page, and page 1 also
 * brackets a start/stop measure and stores page info and filter lists through applyResult.
 * Sponsored items are merged into every page, and the plain product list is kept if merging
 * throws.
 */
package pl.jaltavik.productlist.presentation.productlist

import com.ixlera.sdk.A72
import com.ixlera.sdk.B01
import com.ixlera.sdk.CM
import com.ixlera.sdk.Ci0
import com.ixlera.sdk.DE0
import com.ixlera.sdk.F70
import com.ixlera.sdk.G70
import com.ixlera.sdk.Il2
import com.ixlera.sdk.Ix0
import com.ixlera.sdk.JX0
import androidx.lifecycle.SavedStateHandle
import com.ixlera.sdk.KQ0
import com.ixlera.sdk.Kh
import com.ixlera.sdk.Mq1
import com.ixlera.sdk.Nq1
import com.ixlera.sdk.Ns0
import com.ixlera.sdk.Oq1
import com.ixlera.sdk.Ov1
import com.ixlera.sdk.Pq1
import com.ixlera.sdk.SU0
import com.ixlera.sdk.UU
import com.ixlera.sdk.W11
import com.ixlera.sdk.WI2
import com.ixlera.sdk.WU1
import com.ixlera.sdk.X7
import com.ixlera.sdk.XH
import com.ixlera.sdk.Xy0
import com.ixlera.sdk.Y62
import com.ixlera.sdk.YL1
import com.ixlera.sdk.cr1
import com.ixlera.sdk.dU1
import androidx.lifecycle.viewModelScope
import com.ixlera.sdk.fE0
import com.ixlera.sdk.hR0
import com.ixlera.sdk.hV1
import com.ixlera.sdk.i72
import com.ixlera.sdk.iD
import com.ixlera.sdk.ix1
import com.ixlera.sdk.jE0
import com.ixlera.sdk.jW
import com.ixlera.sdk.lx2
import com.ixlera.sdk.mq0
import com.ixlera.sdk.nN2
import com.ixlera.sdk.nq0
import com.ixlera.sdk.o01
import com.ixlera.sdk.pE0
import com.ixlera.sdk.pW
import com.ixlera.sdk.sE0
import com.ixlera.sdk.uW
import com.ixlera.sdk.vr0
import com.ixlera.sdk.xx0
import com.ixlera.sdk.y7
import com.ixlera.sdk.yZ1
import com.ixlera.sdk.za1
import pl.jaltavik.data.repository.ProductListRepository

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The four favorites use cases go only to the superclass constructor, while the rest are stored or
 * used to build the controllers in init.
 */
class ProductListViewModel(
    savedStateHandle: SavedStateHandle,
    private val getProductList: SU0,
    private val mergeProductsWithSponsorshipPlacementsUseCase: za1,
    loadRemoteFavoritesUseCase: cr1,
    getAllCustomerFavoritesUseCase: KQ0,
    addProductToFavoritesUseCase: X7,
    removeProductFromFavoritesUseCase: Il2,
    esizemeFilterViewModel: Ix0,
    private val headerMarketingBannerViewModel: B01,
    getColorAndSizeFilterVisibilityUseCase: hR0,
    private val productListInitStartMeasureUseCase: F70,
    private val productListInitStopMeasureUseCase: G70,
    private val onAdSeenUseCase: Ns0,
    private val onAdClickUseCase: Ns0,
    private val addAdsVisibleProductToLocalStorageUseCase: y7
) : i72(
    loadRemoteFavoritesUseCase,
    getAllCustomerFavoritesUseCase,
    addProductToFavoritesUseCase,
    removeProductFromFavoritesUseCase
) {

    /**
     * The cast throws if the decoded arguments are not an A72, and getListType later narrows them
     * further to W11 or iD.
     */
    private val args = o01.v(savedStateHandle) as A72

    // shared by both filter controllers
    private val uiState = lx2()
    val filterState: DE0
    val filtersController: Ov1
    val priceRangeController: nq0

    /**
     * Properties initialize in declaration order, so the controllers already exist when
     * extraParams and the second init block run. When args.e() is null, ix1.d() is passed instead.
     */
    init {
        val resultsState = pE0()
        filterState = DE0()
        filtersController = Ov1(
            uiState,
            resultsState,
            filterState,
            esizemeFilterViewModel,
            getColorAndSizeFilterVisibilityUseCase,
            args.e() ?: ix1.d(),
            viewModelScope
        )
        priceRangeController = nq0(
            uiState,
            resultsState,
            filterState,
            esizemeFilterViewModel,
            viewModelScope
        )
    }

    private val extraParams = args.f()

    /**
     * Falls back to an empty string when the argument is absent, as searchFlow, initialSort and
     * initialBrand do.
     */
    private val queryFlow = MutableStateFlow(args.a() ?: "")

    val title = MutableStateFlow(args.b())

    val pageId = args.c()

    private val searchFlow = MutableStateFlow(args.g() ?: "")

    private val initialSort = args.h() ?: ""

    private val initialBrand = MutableStateFlow(args.i() ?: "")

    /**
     * This placeholder stays until the first successful page 1 emits result.a_3.
     */
    val pageInfoFlow = MutableStateFlow(CM(false, "", vr0.b, ""))
    private val pageFlow = MutableStateFlow(0)

    /**
     * This flow has no replay or buffer, so selectFilter's emission is dropped when nothing is
     * collecting.
     */
    val eventFlow = MutableSharedFlow<Unit>()

    /**
     * The pager is built from a factory given this view model, and its flow is exposed through
     * XH.a bound to viewModelScope.
     */
    val pagingData = run {
        val config = hV1(50, 500, 46)
        val pagingSourceFactory = Ci0(this, 12)
        val pager = dU1(WU1(pagingSourceFactory, null), null, config)
        XH.a(pager.f, viewModelScope)
    }

    init {
        // A non-empty args.e() sets flag g, which makes applyResult call filtersController.o()
        // after each page-1 filter update.
        if (!args.e().isNullOrEmpty()) {
            filtersController.g = true
        }
        pW.q(uiState.a, arrayOf<jE0>(filtersController, priceRangeController))
        // The initial sort is applied only when both search and sort are non-empty.
        if (searchFlow.value.isNotEmpty() && initialSort.isNotEmpty()) {
            filtersController.l(searchFlow.value, initialSort)
        }
        extraParams?.forEach {
            filtersController.f.put(it.key, it.value)
        }
    }

    override fun d() {
        headerMarketingBannerViewModel.c()
    }

    fun getListType(): Pq1 {
        val currentArgs = args
        return when (currentArgs) {
            is W11 -> {
                var actionLabel: String? = null
                // Every entry is checked, so if both keys are present, the one iterated later
                // supplies the label.
                currentArgs.e()?.map {
                    // there are 2 possible ones
                    if (nN2.q(it.key, "akcja", false) || nN2.q(it.key, "action_label", false)) {
                        actionLabel = it.value
                    }
                }
                Mq1(actionLabel)
            }

            is iD -> {
                if (currentArgs.i()?.isNotEmpty() == true) {
                    Oq1.b
                } else {
                    Nq1.b
                }
            }

            else -> throw YL1()
        }
    }

    /**
     * For page 1, o() runs and the start measure begins. The stop measure then runs exactly once:
     * in the catch block on failure, or in mergeSponsoredProducts' finally block on success. The
     * exception is rethrown so the caller sees the failure.
     */
    suspend fun loadProducts(
        page: Int,
        pageSize: Int,
        sort: String?,
        search: String?,
        brand: String?,
        davKey: String?,
        extra: Map<String, String>?
    ): List<Any?> {
        if (page == 1) {
            o()
            productListInitStartMeasureUseCase.a()
        }
        val result = try {
            // A failed cast of getProductList.a is caught by the same catch block as a failed
            // request.
            val response = (getProductList.a as ProductListRepository)
                .getProductList(page, pageSize, sort, search, brand, davKey, extra)
            applyResult(page, response)
            response
        } catch (throwable: Exception) {
            if (page == 1) {
                l()
                h(throwable, false)
                productListInitStopMeasureUseCase.a()
            }
            throw throwable
        }
        return mergeSponsoredProducts(page, result)
    }

    private suspend fun mergeSponsoredProducts(page: Int, result: Y62): List<Any?> {
        return try {
            // If merging throws, the error goes to Xy0.b and the unmerged result.d is returned.
            za1.V0(result.d, result.e)
        } catch (e: Exception) {
            Xy0.b(e)
            result.d
        } finally {
            if (page == 1) {
                productListInitStopMeasureUseCase.a()
            }
        }
    }

    fun selectFilter(filter: fE0) {
        // first throws if no current filter has the same b().e.
        val clicked = filtersController.h.value.first { it.b().e == filter.b().e }
        val availableFilterRange = JX0.D1(clicked.b())
        val controller = priceRangeController
        controller.f.value = filter
        controller.h.value = availableFilterRange
        controller.k.value = ""
        // A range saved under filter.b().g wins. Otherwise the filter's own values are used, with
        // i and j falling back to a_3 and b: for example, i null, a_3 10 and j 200 give UU(10f,
        // 200f).
        val savedRange = yZ1.j1(filter.b().g, controller.b.a)
        val selectedRange = if (savedRange == null) {
            val range = controller.f.value.b()
            UU((range.i ?: range.a_3).toFloat(), (range.j ?: range.b).toFloat())
        } else {
            UU(savedRange.first.toFloat(), savedRange.second.toFloat())
        }
        controller.i.value = selectedRange
        controller.k(filter)
        // For xx0 the flag depends on d.t being set. Otherwise it is true when the selected range
        // differs from the available one, or g is non-empty.
        controller.j.value = if (controller.f.value is xx0) {
            controller.d.t.value != null
        } else {
            controller.h.value != controller.i.value || controller.g.value.isNotEmpty()
        }
        if (filter is xx0) {
            controller.e.launch(block = mq0(controller, null))
        }
        viewModelScope.launch { eventFlow.emit(Unit) }
    }

    private suspend fun applyResult(page: Int, result: Y62) {
        // Only page 1 updates this state; later pages return here unchanged.
        if (page != 1) return

        if (filterState.a.value != sE0.a) {
            pageFlow.emit(result.f)
            pageInfoFlow.emit(result.a_3)

            // xx0 filters are dropped. When p is true, they are joined after m() via uW.a0 and
            // passed to uW.k0 with Kh(16).
            val filters = result.c.filter { it !is xx0 }
            filtersController.h.value = if (filtersController.p.value) {
                uW.k0(uW.a0(jW.a(filtersController.m()), filters), Kh(16))
            } else {
                filters
            }
            if (filtersController.g) {
                filtersController.o()
            }
        }

        // This runs even when filterState.a equals sE0.a, so j is refreshed on every page-1 load,
        // and l() follows after all state is set.
        filtersController.j.value = uW.a0(result.b, jW.a(WI2()))

        l()
    }
}
