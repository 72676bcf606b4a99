package deliverypointmapping

import checkout2.DeliveryPointId

/** The API takes a delivery point id as its plain string. */
fun DeliveryPointId?.toApiDeliveryPointId(): String? = this?.value
