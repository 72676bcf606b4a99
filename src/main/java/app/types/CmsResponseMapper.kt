package app.types

import app.color.Color2
import com.valvotra.api.model.APIThemeColorHex

/**
 * Maps CMS reply values to the app's own types.
 */
object CmsResponseMapper {
    /** A theme colour of the reply: its light and dark hex values. */
    fun toThemeColor(value: APIThemeColorHex): Color2 = Color2(value.light.value, value.dark.value)
}
