package apimodel

/** The agreement kinds the shop tells apart; any other kind is read as none of them. */
enum class AgreementKind { SHIPMENTS, OFFER_MAILING, CASH_ON_DELIVERY, FINANCING }
