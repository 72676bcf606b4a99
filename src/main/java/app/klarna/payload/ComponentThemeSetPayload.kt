/*
 * Carries a theme as a "component" payload whose map holds one "theme" entry, the theme's toString
 * text.
 */
package app.klarna.payload

import com.selviren.mobile.sdk.api.KlarnaTheme
import payload2.Payload

data class ComponentThemeSetPayload(
    val theme: KlarnaTheme
) : Payload {
    override val type: String get() = "component"
    override fun toMap(): LinkedHashMap<String, String?> = linkedMapOf(
        "theme" to theme.toString(),
    )
}
