/*
 * Renders a static, scrollable information page about payment cards: a top bar with a back action
 * above two titled text sections. All text comes from string resources and all spacing and text
 * styles from the current theme, so the screen keeps no state beyond its scroll position.
 */
package app.payment.cardinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.TopBar
import app.text.stringResourceTextValue as localizedString
import app.ui.spacer.VerticalSpacer
import app.ui.text.AppText as ValvotraText
import app.ui.theme.currentTheme
import pl.jaltavik.eobuwieapp.R

@Composable
fun CardInfoScreen(
    onBackPressed: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The back callback goes straight to the top bar; the screen exposes no other callback.
        TopBar(
            title = localizedString(R.string.payment_card_info_screen_title),
            onBackPressed = onBackPressed,
        )
        // Only this inner column scrolls, so the top bar stays fixed while long section text moves
        // beneath it. Padding comes before verticalScroll in the chain, so it wraps the scroll
        // area and does not scroll with the content.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = currentTheme().spacing.horizontalPadding,
                    vertical = currentTheme().spacing.content,
                )
                .verticalScroll(rememberScrollState()),
        ) {
            ValvotraText(
                text = localizedString(R.string.payment_card_info_screen_section_1_title),
                modifier = Modifier.fillMaxWidth(),
                style = currentTheme().typography.title,
            )
            ValvotraText(
                text = localizedString(R.string.payment_card_info_screen_section_1_content),
                modifier = Modifier.fillMaxWidth(),
                style = currentTheme().typography.body.regular,
            )
            // Section spacing separates the two title-and-content pairs; nothing is placed before
            // the first title.
            VerticalSpacer(currentTheme().spacing.sectionSpacing)
            ValvotraText(
                text = localizedString(R.string.payment_card_info_screen_section_2_title),
                modifier = Modifier.fillMaxWidth(),
                style = currentTheme().typography.title,
            )
            ValvotraText(
                text = localizedString(R.string.payment_card_info_screen_section_2_content),
                modifier = Modifier.fillMaxWidth(),
                style = currentTheme().typography.body.regular,
            )
        }
    }
}
