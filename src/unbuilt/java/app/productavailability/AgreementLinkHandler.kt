/*
 * Click handler for annotated agreement text that looks up a link URL at a character offset in
 * source. If a URL is found it is sent as an event, and otherwise toggleCheckbox is called. Kind 0
 * wraps the URL in OnAgreementLinkClick, and any other kind uses AgreementLinkClick.
 */
package app.productavailability

import app.analytics4.openLinkUrl
import app.register.screen.AgreementLinkClick
import app.ui.text.AnnotatedText

class AgreementLinkHandler(
    val source: AnnotatedText,
    val onEvent: (Any) -> Unit,
    val kind: Int
) : (Int, () -> Unit) -> Unit {
    override fun invoke(offset: Int, toggleCheckbox: () -> Unit) {
        when (kind) {
            0 -> {
                val url = source.openLinkUrl(offset)
                // A click on plain text, where openLinkUrl returns null, toggles the checkbox
                // instead.
                if (url != null) onEvent(OnAgreementLinkClick(url))
                else toggleCheckbox()
            }
            else -> {
                val url = source.openLinkUrl(offset)
                if (url != null) onEvent(AgreementLinkClick(url))
                else toggleCheckbox()
            }
        }
    }
}
