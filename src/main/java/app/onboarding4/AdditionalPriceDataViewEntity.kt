package app.onboarding4

/**
 * The onboarding state's `background`, under its R8 name. No line builds or reads one, so it holds no
 * members.
 */
open class AdditionalPriceDataViewEntity
