/*
 * A single Function1 whose behavior is chosen by caseIndex, which is fixed when it is constructed.
 * Cases 0–10 read one GenericCheckoutProduct field as a string. Cases 11, 12 and 16 log the
 * argument as a Throwable. Cases 18 and 24 send an intent to a view model. Cases 19–23 test the
 * applied-filter type, and 28 joins the selected ids. The other cases return Unit. Each case casts
 * the argument to the type it expects, so a mismatched argument throws ClassCastException.
 */
package appsflyer

import app.cms.ui.SearchIntent
import app.cms.ui.SearchViewModel
import app.filter.CategoryAppliedFilter
import app.filter.ColorAppliedFilter
import app.filter.MultiSelectAppliedFilter
import app.filter.PriceAppliedFilter
import app.filterlambdas.FilterMultiLambda
import app.logging.LogDispatcher
import app.logging.LogCategory
import app.onboarding.countryselect.CountryListIntent
import app.onboarding.countryselect.CountryListViewModel
import app.product.GenericCheckoutProduct

// Several single-argument lambdas sharing one class; caseIndex selects which one runs.
internal class MultiLambda(private val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * The result type depends on the case (String, Boolean or Unit), so callers must cast it to
     * the type of the case they chose. For example, caseIndex 3 on a product with itemID "11"
     * returns "11".
     */
    override fun invoke(item: Any?): Any? = when (caseIndex) {
        0 -> (item as GenericCheckoutProduct).itemBrand
        1 -> (item as GenericCheckoutProduct).sizeID
        2 -> (item as GenericCheckoutProduct).merchantName
        3 -> (item as GenericCheckoutProduct).itemID
        4 -> (item as GenericCheckoutProduct).itemName
        5 -> (item as GenericCheckoutProduct).price.toString()
        6 -> (item as GenericCheckoutProduct).quantity.toString()
        7 -> (item as GenericCheckoutProduct).categoryID
        8 -> (item as GenericCheckoutProduct).itemBrand
        9 -> (item as GenericCheckoutProduct).sizeID
        10 -> (item as GenericCheckoutProduct).merchantName
        // The logging cases end with Unit so that the when still yields a value for the Any?
        // return type.
        11 -> {
            LogDispatcher.logError(
                "Cannot save default market",
                item as Throwable,
                LogCategory.ALL,
            )
            Unit
        }
        12 -> {
            LogDispatcher.logError(
                "Cannot load country list",
                item as Throwable,
                LogCategory.ALL,
            )
            Unit
        }
        13 -> Unit
        14 -> Unit
        15 -> Unit
        16 -> {
            val throwable = item as Throwable
            // The message may be null and is passed through unchanged along with the throwable
            // itself.
            LogDispatcher.log(
                4,
                throwable.message,
                throwable,
            )
            Unit
        }
        17 -> Unit
        18 -> {
            (item as CountryListViewModel).onIntent(CountryListIntent)
            Unit
        }
        // Cases 19 and 23 perform the same test as the else branch. Any index outside 0–28, such
        // as -1 or 29, falls to that branch and returns a Boolean instead of failing.
        19 -> item is ColorAppliedFilter
        20 -> item is PriceAppliedFilter
        21 -> item is PriceAppliedFilter
        22 -> item is CategoryAppliedFilter
        23 -> item is ColorAppliedFilter
        24 -> {
            (item as SearchViewModel).onIntent(SearchIntent)
            Unit
        }
        25 -> Unit
        26 -> Unit
        27 -> Unit
        // Each selected id is mapped through FilterMultiLambda(4) before joining, and an empty
        // selection yields "".
        28 -> (item as MultiSelectAppliedFilter).selectedItemIds.joinToString(",", transform = FilterMultiLambda(4))
        else -> item is ColorAppliedFilter
    }
}
