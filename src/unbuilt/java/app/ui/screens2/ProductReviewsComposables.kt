/*
 * Renders the product reviews screen in Compose: a top bar titled with the product name, then
 * either an error view with a retry that sends Refresh or a lazy list built by
 * productReviewsItems, with intents passed up through the callback. ReviewSection draws one review
 * and keeps a per-review toggle that swaps between translated and original text.
 */
package app.ui.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cellrating.CellRatingReview
import app.review2.CellRatingReviewExpandButtonLabels
import app.review2.TranslationData
import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label
import io.sentry.config.a_2
import pl.jaltavik.eobuwieapp.R
import app.review.ProductReview
import product.reviews.ProductReviewsScreenState
import topbar.TopBar
import app.button.TopBarStyle

@Composable
fun ProductReviewsList(
    screenState: ProductReviewsScreenState,
    callback: (ProductReviewsIntent) -> Unit,
) {
    LazyColumn {
        productReviewsItems(screenState, callback)
    }
}

@Composable
fun Screen(
    screenState: ProductReviewsScreenState,
    callback: (ProductReviewsIntent) -> Unit,
    onBackPressed: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The error is copied into a local so the null check below can smart-cast it.
        val error = screenState.error
        TopBar(
            style = TopBarStyle.BASIC,
            title = stringResource(R.string.product_reviews_screen_title, screenState.product.name),
            onBackPressed = onBackPressed,
        )
        if (error != null) {
            // Error view with a retry action
            a_2.e(error, { callback(ProductReviewsIntent.Refresh) })
        } else {
            ProductReviewsList(screenState, callback)
        }
    }
}

@Composable
fun ReviewSection(
    review: ProductReview,
) {
    // Toggles a translated review between its translated and original text
    val isTranslated = rememberSaveable { mutableStateOf(false) }
    // A true toggle means the original is shown. A translated review with the toggle on yields
    // originalText, while an untranslated review yields text whatever the toggle holds.
    val text = if (review.translated && isTranslated.value) {
        review.originalText
    } else {
        review.text
    }

    // There is no translation row unless the review is translated and has non-empty text. With the
    // toggle on, the row is an empty label plus a link back to the translation. With it off, the
    // row is an original-language label plus a show-original link, or null when originalLanguage
    // is null.
    val translation = if (review.translated && !review.text.isNullOrEmpty()) {
        val icon = Image.ResourceImage(R.drawable.ic_translation, null)
        if (isTranslated.value) {
            TranslationData(
                label = Label.Empty,
                icon = icon,
                linkLabel = Label.fromResource(R.string.product_reviews_screen_translate),
            )
        } else {
            review.originalLanguage?.let { language ->
                TranslationData(
                    label = Label.fromResource(R.string.product_reviews_screen_original_language, language),
                    icon = icon,
                    linkLabel = Label.fromResource(R.string.product_reviews_screen_show_original),
                )
            }
        }
    } else {
        null
    }

    // Null or empty text becomes a null label rather than an empty one. A translation click only
    // flips the toggle, and on recomposition that recomputes both text and translation above.
    CellRatingReview(
        rating = review.rate,
        author = Label.fromText(review.author),
        date = review.date,
        null,
        null,
        text = if (!text.isNullOrEmpty()) Label.fromText(text) else null,
        translation = translation,
        expandLabels = CellRatingReviewExpandButtonLabels(
            shortLabel = Label.fromResource(R.string.product_reviews_screen_review_show_more_button),
            fullLabel = Label.fromResource(R.string.product_reviews_screen_review_show_less_button),
        ),
        true,
        onTranslationClick = { isTranslated.value = !isTranslated.value },
    )
}
