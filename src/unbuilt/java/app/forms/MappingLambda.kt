/*
 * Packs many small, unrelated callbacks into one Function1 whose behaviour is chosen by the
 * selector passed at construction. Each branch casts its argument to the type it expects, so a
 * mismatched argument throws ClassCastException. Some branches run side effects and return Unit,
 * while others return a string or field taken from a product or filter item.
 */
package app.forms

import app.callback.Callback
import app.common.launchCatching
import app.filter.FilterItem
import app.logging.LogDispatcher
import app.measure.MeasureResults
import app.model.ValueProvider
import app.product.GenericCheckoutProduct
import app.product.GenericCheckoutSimpleProduct
import app.product.GenericSimpleProduct
import app.signin.SignInController
import mydata.MyDataLoadIntent
import mydata.MyDataViewModel

class MappingLambda(private val selector: Int) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
    	return when (selector) {
			// Runs signOut through launchCatching on the view model and sends any failure to
			// selector 2 for logging.
			0 -> {
				(p1 as LoginOrRegisterChooserViewModel).let { target: LoginOrRegisterChooserViewModel ->
					target.launchCatching(
						onErrorBlock = { e: Throwable ->
							MappingLambda(2).invoke(e)
						},
						onSuccessBlock = {
							target.signOut()
						}
					)
				}
				Unit
			}
			// Selectors 1 and 3 only check the argument type and return Unit.
			1 -> {
				(p1 as Boolean).let { _: Boolean ->
				
				}
			}
			2 -> {
				(p1 as Throwable).let { e: Throwable ->
					LogDispatcher.log(4, "User sign out failed", e)
				}
				Unit
			}
			3 -> {
				(p1 as MeasureResults).let { _: MeasureResults ->
				
				}
			}
			4 -> {
				(p1 as Callback).call()
				Unit
			}
			5 -> {
				(p1 as Callback).call()
				Unit
			}
			// Builds an id string recursively from each item's id followed by its children's
			// strings, in parentheses and joined by a dash. For example, item a with leaf children
			// b and c gives a(b-c); an item with no children adds nothing after its id.
			6 -> {
				(p1 as FilterItem).let { it: FilterItem ->
					"${it.id.value}${it.childItems.takeIf { it.isNotEmpty() }?.joinToString(prefix = "(", separator = "-", postfix = ")") { child -> MappingLambda(6).invoke(child) as CharSequence } ?: ""}"
				}
			}
			7 -> {
				(p1 as SignInController).signOut2()
				Unit
			}
			8 -> {
				(p1 as Throwable).let { e: Throwable ->
					LogDispatcher.log(4, "Callback with token for systemSocialLogin failed", e)
				}
				Unit
			}
			9 -> {
				(p1 as Throwable).let { e: Throwable ->
					LogDispatcher.log(4, "Error callback for systemSocialLogin failed", e)
				}
				Unit
			}
			// Selectors 10 to 27 read single fields from product types, turning numeric values
			// into strings.
			10 -> {
				(p1 as GenericSimpleProduct).itemId
			}
			11 -> {
				(p1 as GenericSimpleProduct).itemName
			}
			12 -> {
				(p1 as GenericSimpleProduct).price.toString()
			}
			13 -> {
				(p1 as GenericCheckoutProduct).itemID
			}
			14 -> {
				(p1 as GenericCheckoutProduct).itemName
			}
			15 -> {
				(p1 as GenericCheckoutProduct).price.toString()
			}
			16 -> {
				(p1 as GenericCheckoutProduct).quantity.toString()
			}
			17 -> {
				(p1 as GenericCheckoutProduct).shippingType
			}
			18 -> {
				(p1 as GenericCheckoutProduct).itemID
			}
			19 -> {
				(p1 as GenericCheckoutProduct).itemName
			}
			20 -> {
				(p1 as GenericCheckoutProduct).itemBrand
			}
			21 -> {
				(p1 as GenericCheckoutProduct).price.toString()
			}
			22 -> {
				(p1 as GenericCheckoutProduct).quantity.toString()
			}
			23 -> {
				(p1 as GenericCheckoutSimpleProduct).itemID
			}
			24 -> {
				(p1 as GenericCheckoutSimpleProduct).itemName
			}
			25 -> {
				(p1 as GenericCheckoutSimpleProduct).price.toString()
			}
			26 -> {
				(p1 as GenericCheckoutSimpleProduct).quantity.toString()
			}
			27 -> {
				(p1 as GenericCheckoutSimpleProduct).shippingType
			}
			// Selector 28 asks the view model to load its data. Every selector above 28 or below 0
			// falls to the ValueProvider branch.
			28 -> {
				(p1 as MyDataViewModel).onIntent(MyDataLoadIntent)
				Unit
			}
			else -> {
				(p1 as ValueProvider).provideValue()
			}
		}
    }
}
