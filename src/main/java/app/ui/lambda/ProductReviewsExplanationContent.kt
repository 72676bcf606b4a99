/*
 * Renders a product reviews explanation screen: a full-size column holds a fixed top bar and,
 * beneath it, a padded body that scrolls vertically. The caller supplies the text as an HTML
 * string and a back callback, which the top bar invokes. The body parses that string into an
 * AnnotatedString on each recomposition of the inner column and shows it in the theme's regular
 * body style.
 */
package app.ui.lambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

import app.ui.theme.LocalAppTheme

import app.ui.text.AppText

import app.button.TopBarWithSubtitle

import pl.jaltavik.eobuwieapp.R

import app.ui.scroll.ContentSpacer

@Composable
fun ProductReviewsInfoContent(
    productReviewsInfo: String,
    onBackPressed: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopBarWithSubtitle(
            title = stringResource(id = R.string.product_reviews_explanation_screen_title),
            onBackAction = onBackPressed,
        )
        // Only this inner column scrolls, so the top bar stays in place while long text moves.
        // rememberScrollState keeps the scroll position across recompositions.
        Column(
            modifier = Modifier
                .padding(horizontal = LocalAppTheme.current.spacing.screenPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The spacer is the first child of the scrolling column, so it scrolls away together
            // with the text.
            LocalAppTheme.current.ContentSpacer(null)
            // The info text arrives as HTML and is rendered with its inline styles and links
            val result = AnnotatedString.fromHtml(productReviewsInfo)
            AppText(
                text = result,
                style = LocalAppTheme.current.typography.body.regular,
            )
        }
    }
}
