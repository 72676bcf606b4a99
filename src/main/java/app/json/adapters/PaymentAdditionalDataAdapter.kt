/*
 * Converts the payment additional-data union to and from JSON by delegating to the Moshi adapter
 * of the concrete payload class. On reading, the class is chosen by the object's paymentMethodType
 * field; on writing, it is chosen by the Kotlin subtype. The payload is written unwrapped, so it
 * reads back only if it carries its own paymentMethodType field.
 */
package app.json.adapters

import com.valvotra.api.model.APIOtherPaymentAdditionalData
import com.valvotra.api.model.APIPayUCardAdditionalData
import com.valvotra.api.model.APIPaymentAdditionalData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * moshiProvider is called on every use rather than at construction, so no Moshi has to exist when
 * this adapter is built.
 */
class PaymentAdditionalDataAdapter(val moshiProvider: MoshiProviderFunction):
	JsonAdapter<APIPaymentAdditionalData>() {

	override fun toJson(writer: JsonWriter, value: APIPaymentAdditionalData?) {
		val jsonData = when(value) {
			is APIPaymentAdditionalData.PayuCard ->
				moshiProvider().adapter(APIPayUCardAdditionalData::class.java).toJsonValue(value.value)
			is APIPaymentAdditionalData.Other ->
				moshiProvider().adapter(APIOtherPaymentAdditionalData::class.java).toJsonValue(value.value)
			APIPaymentAdditionalData.UnknownType, null -> null
		}
		// UnknownType has no payload, so null is written for it.
		writer.jsonValue(jsonData)
	}

	/**
	 * The value must be a JSON object, since a JSON null or an array fails the Map cast. Matching
	 * is exact, so "payu_card" or a missing field gives UnknownType.
	 */
	override fun fromJson(reader: JsonReader): APIPaymentAdditionalData {
		// Peek at the discriminator without consuming the reader.
		val rawMap = reader.peekJson().readJsonValue() as Map<String, Any>
		val paymentMethodType = rawMap["paymentMethodType"]
		when(paymentMethodType) {
			"PAYU_CARD" ->
				moshiProvider().adapter(APIPayUCardAdditionalData::class.java).fromJson(reader)?.let {
					return APIPaymentAdditionalData.PayuCard(it)
				}
			"OTHER" ->
				moshiProvider().adapter(APIOtherPaymentAdditionalData::class.java).fromJson(reader)?.let {
					return APIPaymentAdditionalData.Other(it)
				}
			// The unknown data is skipped, so the reader moves past it.
			else -> return APIPaymentAdditionalData.UnknownType.also { reader.skipValue() }
		}
		// Reached only when a matched delegate returns null, because the else branch always
		// returns.
		throw IllegalArgumentException("Not found given type(paymentMethodType): $paymentMethodType")
	}
}
