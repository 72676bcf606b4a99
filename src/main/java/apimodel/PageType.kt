package apimodel

/** The page whose agreements are asked for, sent by its name. */
@Suppress("EnumEntryName")
enum class PageType { checkout_page_logged_in, customer_registration_page }
