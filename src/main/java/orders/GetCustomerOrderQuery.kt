/*
 * Fetches one order of the signed-in customer by id and turns the reply's untyped maps into the
 * nested data classes below. The query asks for shipping, payment, four prices, lines, store
 * pickup and parcel locker. Each price uses the shared PRICE selection, which the price extension
 * reads. readOrder walks the customerOrder object field by field. Its casts assume the server's
 * types, so a value of an unexpected type throws a ClassCastException while parsing.
 */
package orders

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import graphql.GraphqlOperation
import graphql.list
import graphql.obj
import orderfragment.OrderPrice
import orderfragment.PRICE
import orderfragment.price

/** One order of the signed-in customer with its delivery, payment, prices and lines. */
class GetCustomerOrderQuery(val orderId: String) : GraphqlOperation<GetCustomerOrderQuery.Data>(
    "GetCustomerOrder",
    "query GetCustomerOrder(\$orderId: String!) { customerOrder(orderId: \$orderId) { number createdAt " +
        "shipping { delivery { method { name code } houseNumber street city postcode state country { code } phone company " +
        "firstName lastName formattedAddrInfo } } payment { name } deliveryPrice $PRICE total $PRICE discount $PRICE tax $PRICE " +
        "lines { orderLine { productReference { number } assets { image } label quantity totalPrice $PRICE pricePerItem $PRICE } } " +
        "storePickup { names { locale value } } parcelLocker { details { name logoUrl logoTitle addressLine1 addressLine2 city " +
        "formattedAddrInfo } } } }",
    mapOf("orderId" to Optional.Present(orderId)),
    { data -> Data(data.obj("customerOrder")?.let(::readOrder)) },
), Query<GetCustomerOrderQuery.Data> {
    // Null when the reply has no customerOrder object.
    data class Data(val customerOrder: CustomerOrder?) : Query.Data
    // createdAt is the only non-null scalar: readOrder casts it with as String, so a missing value
    // throws. lines is never null, because a missing list becomes empty.
    data class CustomerOrder(
        val number: String?, val createdAt: String, val shipping: Shipping?, val payment: Payment?,
        val deliveryPrice: OrderPrice?, val total: OrderPrice?, val discount: OrderPrice?, val tax: OrderPrice?,
        val lines: List<OrderLineNode?>, val storePickup: StorePickup?, val parcelLocker: ParcelLocker?,
    )
    data class Shipping(val delivery: Delivery?)
    // street holds a list of strings; the whole list is null when the reply has none, and a null
    // entry stays null.
    data class Delivery(
        val method: Method?, val houseNumber: String?, val street: List<String?>?, val city: String?, val postcode: String?,
        val state: String?, val country: Country?, val phone: String?, val company: String?, val firstName: String?,
        val lastName: String?, val formattedAddrInfo: String?,
    )
    data class Method(val name: String?, val code: String?)
    data class Country(val code: String?)
    data class Payment(val name: String?)
    data class OrderLineNode(val orderLine: OrderLine?)
    data class OrderLine(
        val productReference: ProductReference?, val assets: List<Asset?>, val label: String?, val quantity: Double?,
        val totalPrice: OrderPrice?, val pricePerItem: OrderPrice?,
    )
    data class ProductReference(val number: String?)
    data class Asset(val image: String?)
    // Each entry pairs a locale with a value; unlike lines and assets, the list is null when the
    // reply has none.
    data class StorePickup(val names: List<LocalisedField?>?)
    data class LocalisedField(val locale: String?, val value: String?)
    data class ParcelLocker(val details: Details?)
    data class Details(
        val name: String?, val logoUrl: String?, val logoTitle: String?, val addressLine1: String?, val addressLine2: String?,
        val city: String?, val formattedAddrInfo: String?,
    )
}

/**
 * Casts each element of a reply list to a nullable map, keeping nulls, so null lines or assets
 * become null entries rather than being dropped.
 */
@Suppress("UNCHECKED_CAST")
private fun List<Any?>.maps() = map { it as Map<String, Any?>? }

/**
 * Builds CustomerOrder from the customerOrder map in the constructor's parameter order. Nested
 * objects are read through obj and let, so a missing sub-object gives null rather than an
 * exception.
 */
private fun readOrder(order: Map<String, Any?>) = GetCustomerOrderQuery.CustomerOrder(
    order["number"] as String?,
    order["createdAt"] as String,
    order.obj("shipping")?.let { shipping -> GetCustomerOrderQuery.Shipping(shipping.obj("delivery")?.let { d ->
        GetCustomerOrderQuery.Delivery(
            d.obj("method")?.let { GetCustomerOrderQuery.Method(it["name"] as String?, it["code"] as String?) },
            d["houseNumber"] as String?, d.list("street")?.map { it as String? }, d["city"] as String?, d["postcode"] as String?,
            d["state"] as String?, d.obj("country")?.let { GetCustomerOrderQuery.Country(it["code"] as String?) }, d["phone"] as String?,
            d["company"] as String?, d["firstName"] as String?, d["lastName"] as String?, d["formattedAddrInfo"] as String?,
        )
    }) },
    order.obj("payment")?.let { GetCustomerOrderQuery.Payment(it["name"] as String?) },
    order.price("deliveryPrice"), order.price("total"), order.price("discount"), order.price("tax"),
    order.list("lines").orEmpty().maps().map { line -> line?.let { GetCustomerOrderQuery.OrderLineNode(it.obj("orderLine")?.let { l ->
        GetCustomerOrderQuery.OrderLine(
            l.obj("productReference")?.let { GetCustomerOrderQuery.ProductReference(it["number"] as String?) },
            l.list("assets").orEmpty().maps().map { a -> a?.let { GetCustomerOrderQuery.Asset(it["image"] as String?) } },
            l["label"] as String?, (l["quantity"] as Number?)?.toDouble(), l.price("totalPrice"), l.price("pricePerItem"),
        )
    }) } },
    order.obj("storePickup")?.let { pickup -> GetCustomerOrderQuery.StorePickup(pickup.list("names")?.maps()?.map { n ->
        n?.let { GetCustomerOrderQuery.LocalisedField(it["locale"] as String?, it["value"] as String?) }
    }) },
    order.obj("parcelLocker")?.let { locker -> GetCustomerOrderQuery.ParcelLocker(locker.obj("details")?.let {
        // All seven fields are optional strings, copied as the reply gives them.
        GetCustomerOrderQuery.Details(
            it["name"] as String?, it["logoUrl"] as String?, it["logoTitle"] as String?, it["addressLine1"] as String?,
            it["addressLine2"] as String?, it["city"] as String?, it["formattedAddrInfo"] as String?,
        )
    }) },
)
