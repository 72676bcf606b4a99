package addressform

/**
 * How the form's city field takes its value: disabled until places are found for the post code,
 * then picked from them as the user types.
 */
enum class CityComponentType {
    DISABLED,
    AUTOCOMPLETE,
}
