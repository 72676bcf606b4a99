/*
 * Replaces the Klarna category list in a Settings message with one built from the domain
 * categories held by this object. invoke goes through create, which makes a new instance holding
 * the same categories and the Settings argument, then runs invokeSuspend. invokeSuspend converts
 * each category into a KlarnaCategory, wraps all of them in a KlarnaCategoryList and returns the
 * rebuilt Settings without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.jaltavik.data.proto

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure
import pl.jaltavik.component.payment.domain.model.klarna.KlarnaPaymentMethodCategory
import pl.jaltavik.data.KlarnaAsset
import pl.jaltavik.data.KlarnaCategory
import pl.jaltavik.data.KlarnaCategoryList
import pl.jaltavik.data.Settings

internal class SetKlarnaMethodCategoryDataLambda(
	val categories: List<KlarnaPaymentMethodCategory>,
	completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
	Function2<Settings, Continuation<Settings>, Any?> {

	var settings: Any? = null

	/**
	 * Each category keeps its name and identifier. Each asset's type becomes descriptive and its
	 * url becomes standard. For example, the asset list [null, (type "logo", url null)] gives two
	 * assets, ("", "") and ("logo", "").
	 */
	override fun invokeSuspend(result: Result<Any?>): Any? {
		result.throwOnFailure()

		val currentSettings = this.settings as Settings
		// Null asset lists are passed through as they are to the builders; null asset entries and
		// null asset fields are stored as empty strings. Nothing is skipped.
		val categories = categories.map { category ->
			KlarnaCategory.newBuilder()
				.setName(category.name)
				.setIdentifier(category.identifier)
				.addAllKlarnaAsset(category.asset?.map { asset ->
					KlarnaAsset.newBuilder()
						.setDescriptive(asset?.type ?: "")
						.setStandard(asset?.url ?: "")
						.build()
				})
				.build()
		}
		// The list field is set as a whole and never merged with the stored list, so an empty
		// categories list stores an empty KlarnaCategoryList.
		return currentSettings.toBuilder()
			.setKlarnaCategoryList(
				KlarnaCategoryList.newBuilder()
					.addAllKlarnaCategory(categories)
					.build()
			)
			.build() as Settings
	}

	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
		// The same category list goes to each new instance, so repeated calls write identical
		// data.
		val cont = SetKlarnaMethodCategoryDataLambda(this.categories, completion as Continuation<Any?>)
		cont.settings = value
		return cont
	}

	override fun invoke(settings: Settings, continuation: Continuation<Settings>): Any? =
		(this.create(settings, continuation) as SetKlarnaMethodCategoryDataLambda)
			.invokeSuspend(Result.success(Unit))
}
