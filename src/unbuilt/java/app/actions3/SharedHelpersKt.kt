/*
 * Holds shared helpers for the cart and listing screens. The composables draw a scrolling
 * placeholder list and a size picker whose cells are clickable only for variants in stock.
 * getPermissionStatus checks a runtime permission and then its app-op mode. It returns one of
 * three codes, so a missing permission and an app-op denial can be told apart. sendFiltersEvent
 * builds one analytics event from two filter lists, the filters before and after the user's
 * change, and logs it before sending it.
 */
package app.actions3

import agreements.Agreement
import agreements.AgreementAnalyticsLabel
import agreements.AgreementId
import agreements.AgreementInputType
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Process
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import appops.opPackageName
import app.state.CellContent
import cells.LocalSizeCellStyles
import cells.SelectableCell
import com.valvotra.api.model.APIAgreementDetails
import com.valvotra.api.model.APIAgreementInputType
import dividers.ListDivider
import dividerstyle.LocalDividerStyles
import analytics.event.GenericFiltersEvent
import app.analytics3.AnalyticsFilterInfo
import app.analytics3.AnalyticsFilterType
import filters.AppliedFilter
import app.filter.PriceAppliedFilter
import formatting.toDisplay
import java.io.IOException
import java.io.Serializable
import java.util.Objects
import labels.labelOf
import loading.LoadingFooter
import logging.AppLogger
import app.pricing.ProductSizeVariant
import sizes.sizeDescription
import skeleton.SkeletonBox
import app.search3.SortOrderType
import tracking.App3

@Composable
fun ProductListSkeleton() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The row count is fixed at 15 whatever the screen height, and the column scrolls, so rows
        // beyond the screen can still be reached.
        repeat(15) {
            SkeletonRow()
            // A divider follows every row, including the fifteenth, and the loading footer comes
            // after the last divider.
            ListDivider(LocalDividerStyles.current.regular())
        }
        LoadingFooter()
    }
}
@Composable
fun SkeletonRow() {
    // Each placeholder row is 64dp tall, with a 28dp bar centred in it and inset 16dp from both
    // sides.
    Box(
        modifier = Modifier
            .height(64.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        SkeletonBox(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .height(28.dp)
                .fillMaxWidth()
        )
    }
}
@Composable
fun SizeSelector(sizeVariants: List<ProductSizeVariant>, onSizeSelected: (size: ProductSizeVariant) -> Unit) {
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // Cells keep the order of sizeVariants, and every variant gets a cell, even one that is
        // out of stock.
        sizeVariants.forEach { productSizeVariant ->
            val cellType = when {
                productSizeVariant.isInStock() -> LocalSizeCellStyles.current.available()
                else -> LocalSizeCellStyles.current.unavailable()
            }
            SelectableCell(
                cellType = cellType,
                cellContent = CellContent(
                    title = labelOf(productSizeVariant.name),
                    subtitle = productSizeVariant.priceLabel?.toDisplay(),
                    description = sizeDescription(productSizeVariant)
                ),
                onCellClick = if (productSizeVariant.isInStock()) {
                    { onSizeSelected(productSizeVariant) }
                } else {
                    null
                }
            )
        }
    }
}
/**
 * Checks the permission for this process's own pid and uid. It returns PERMISSION_GRANTED (0) when
 * both the permission and its app op allow access, PERMISSION_DENIED (-1) when the permission is
 * missing or no package is found, and -2 when the permission is held but the app op does not allow
 * it.
 */
internal fun getPermissionStatus(context: Context, permission: String): Int {
    val pid = Process.myPid()
    val uid = Process.myUid()
    var packageName: String? = context.packageName
    return when (context.checkPermission(permission, pid, uid)) {
        PackageManager.PERMISSION_GRANTED -> {
            // A permission with no matching app op counts as granted as soon as the runtime check
            // passes.
            val op: String = AppOpsManager.permissionToOp(permission)
                ?: return PackageManager.PERMISSION_GRANTED
            // When the context gives no package name, the first package registered for the uid is
            // used instead; a null or empty list of packages makes the result PERMISSION_DENIED.
            if (packageName == null) {
                context.packageManager.getPackagesForUid(uid).let { array ->
                    if (array.isNullOrEmpty()) {
                        return PackageManager.PERMISSION_DENIED
                    } else {
                        packageName = array[0]
                    }
                }
            }

            val callingUid = Process.myUid()
            val callingPkg = context.packageName
            var mode1: Int = AppOpsManager.MODE_IGNORED
            // Both the uid and the package name come from this process, so this branch runs unless
            // the package name was replaced by the fallback lookup above.
            if (callingUid == uid && Objects.equals(callingPkg, packageName)) {
                when {
                    // From API 29 the op is checked with checkOpNoThrow, which does not record it,
                    // first for the Binder calling uid and then, only if that returns
                    // MODE_ALLOWED, for the own uid and opPackageName(context); a missing
                    // AppOpsManager leaves MODE_IGNORED.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                        val appOpsManager =
                            context.getSystemService(AppOpsManager::class.java)
                        mode1 = appOpsManager
                            ?.checkOpNoThrow(
                                op, Binder.getCallingUid(),
                                packageName
                            )
                            ?: AppOpsManager.MODE_IGNORED
                        if (mode1 == AppOpsManager.MODE_ALLOWED) {
                            mode1 = appOpsManager?.checkOpNoThrow(
                                op, uid,
                                opPackageName(context)
                            )
                                ?: AppOpsManager.MODE_IGNORED
                        }
                    }

                    else -> context.getSystemService(AppOpsManager::class.java)!!
                        .noteProxyOpNoThrow(op, packageName)
                        .also { mode1 = it }
                }
            } else {
                // This path uses noteProxyOpNoThrow, which records the op as well as returning its
                // mode.
                context.getSystemService(AppOpsManager::class.java)!!
                    .noteProxyOpNoThrow(op, packageName)
                    .also { mode1 = it }
            }

            // Every mode other than MODE_ALLOWED, including the MODE_IGNORED default, maps to -2
            // and not to -1.
            when (mode1) {
                AppOpsManager.MODE_ALLOWED -> PackageManager.PERMISSION_GRANTED
                // denied by the app op
                else -> -2
            }
        }

        else -> PackageManager.PERMISSION_DENIED
    }
}
/**
 * Widens an IntArray one element at a time, so [3, 7] becomes [3L, 7L]. A LongArray is returned as
 * it is, while null or any other type gives null.
 */
internal fun toLongArray(serializable: Serializable?): LongArray? {
    return if (serializable is IntArray) {
        LongArray(serializable.size) { serializable[it].toLong() }
    } else {
        serializable as? LongArray
    }
}
/**
 * The receiver is a Unicode code point. Character's category constants are bytes while getType
 * returns an Int, which is why each branch calls toInt(). Seven punctuation categories count: '!'
 * and '(' return true, but '+' (a math symbol) and letters return false.
 */
fun Int.isPunctuation(): Boolean {
    return when (Character.getType(this)) {
        Character.CONNECTOR_PUNCTUATION.toInt() -> true
        Character.DASH_PUNCTUATION.toInt() -> true
        Character.END_PUNCTUATION.toInt() -> true
        Character.OTHER_PUNCTUATION.toInt() -> true
        Character.INITIAL_QUOTE_PUNCTUATION.toInt() -> true
        Character.FINAL_QUOTE_PUNCTUATION.toInt() -> true
        Character.START_PUNCTUATION.toInt() -> true
        else -> false
    }
}
@Throws(IOException::class)
internal fun sendFiltersEvent(
    filtersState: AnalyticsFilterInfo?,
    sortOrderType: SortOrderType,
    appliedFilters: List<AppliedFilter>,
    userAppliedFilters: List<AppliedFilter>
) {
    // A null filtersState gives empty brand and size sections, and these sections are reused for
    // both the before and the after values below.
    val brands = filtersState?.sectionsOf(AnalyticsFilterType.BRAND) ?: emptyList()
    val sizes = filtersState?.sectionsOf(AnalyticsFilterType.SIZE) ?: emptyList()
    // The sort order is sent as the enum constant's name in lower case.
    val sortOrder = sortOrderType.name.lowercase()

    // Only the first price filter is read; with none, the minimum and maximum are null and
    // isDiscounted is false.
    val priceFilter = appliedFilters
        .filterIsInstance<PriceAppliedFilter>()
        .firstOrNull()
    val minPrice = priceFilter?.fromPrice?.toDouble()
    val maxPrice = priceFilter?.toPrice?.toDouble()
    val isDiscounted = priceFilter?.onlyDiscountProducts ?: false
    val categories = appliedFilters.categoriesParam()
    val colors = appliedFilters.colorsParam(sections = sizes)
    val selectedBrands = appliedFilters.brandsParam(sections = brands)
    // Size parameters are resolved against both the brand and the size sections.
    val selectedSizes = appliedFilters.sizesParam(brands = brands, sizes = sizes)

    // The after values are worked out from userAppliedFilters in the same way and with the same
    // sections, so the event pairs each before field with its after field.
    val newPriceFilter = userAppliedFilters
        .filterIsInstance<PriceAppliedFilter>()
        .firstOrNull()
    val newMinPrice = newPriceFilter?.fromPrice?.toDouble()
    val newMaxPrice = newPriceFilter?.toPrice?.toDouble()
    val newIsDiscounted = newPriceFilter?.onlyDiscountProducts ?: false
    val newCategories = userAppliedFilters.categoriesParam()
    val newSelectedBrands = userAppliedFilters.brandsParam(sections = brands)
    val newSelectedColors = userAppliedFilters.colorsParam(sections = sizes)
    val newSelectedSizes = userAppliedFilters.sizesParam(brands = brands, sizes = sizes)

    val filtersEvent = GenericFiltersEvent(
        appliedSortingOrder = sortOrder,
        minPriceBefore = minPrice,
        maxPriceBefore = maxPrice,
        selectedColorsBefore = colors,
        isInSalesBefore = isDiscounted,
        selectedCategoriesBefore = categories,
        selectedBrandsBefore = selectedBrands,
        selectedSizesBefore = selectedSizes,
        minPriceAfter = newMinPrice,
        maxPriceAfter = newMaxPrice,
        newSelectedColors = newSelectedColors,
        isInSalesAfter = newIsDiscounted,
        newSelectedCategories = newCategories,
        newSelectedBrands = newSelectedBrands,
        newSelectedSizes = newSelectedSizes
    )
    // The whole event is written to the log before it is handed to App3.sendEvent.
    AppLogger.log(6, "Filters event: $filtersEvent", null)
    App3.sendEvent(filtersEvent)
}
