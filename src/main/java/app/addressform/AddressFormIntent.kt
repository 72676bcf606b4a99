package app.addressform

import addressform.AddressFormField

/** What the address form hands its view model: a field typed, the address type, the city dialog, a link. */
sealed interface AddressFormIntent

data class FieldChangedIntent(val field: AddressFormField, val value: String) : AddressFormIntent

/** The personal (true) or company (false) address type chosen. */
data class ToggleValidationIntent(val enabled: Boolean) : AddressFormIntent

/** The city field tapped: opens the places of the post code. */
data object SelectPlaceIntent : AddressFormIntent

data class CitySelectedIntent(val city: String) : AddressFormIntent

data class NavigateIntent(val url: String) : AddressFormIntent

/** The city dialog dismissed without a choice. */
data object NoOpEvent : AddressFormIntent
