/*
 * One stored user row; addresses is a single String, and names, default address ids, card number
 * and club data may be null.
 */
package app.market

data class SQLUserItem(
  val id: Long,
  val userId: String,
  val email: String,
  val firstName: String?,
  val lastName: String?,
  val addresses: String,
  val defaultBillingAddressId: String?,
  val defaultDeliveryAddressId: String?,
  val dataValid: Long,
  val loyaltyCardNumber: String?,
  val clubData: String?
)
