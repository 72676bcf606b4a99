/*
 * Shows the empty-cart screen with the same title, description and button text in both branches,
 * and the button always calls onBrowseProductsClicked. Logged-in users get EmptyState, built from
 * the resolved empty-state style and the alternate illustration set. Other users get
 * EmptyCartContent with pictures from the default illustration set.
 */
package app.actions3

import androidx.compose.runtime.Composable
import buttons.ButtonDesignProvider
import com.valvotra.thesign.resources.Label
import emptycart.EmptyCartButton
import emptycart.EmptyCartContent
import emptystate.EmptyState
import emptystate.LocalEmptyStateStyles
import illustrations.LocalIllustrations
import pl.jaltavik.eobuwieapp.R
import strings.localizedString
import uikit.isDarkMode

@Composable
fun EmptyCart(isLoggedIn: Boolean, onBrowseProductsClicked: () -> Unit) {

    // The login flag only chooses between the two layouts and picture sources; the strings and the
    // click callback are the same either way.
    if (isLoggedIn) {
        val style = LocalEmptyStateStyles.current.resolveStyle()
        val theme = LocalIllustrations.current.alternate().illustrations
        // In this branch the theme decides the picture: dark mode shows the animated empty-cart
        // illustration and light mode the still one.
        val illustration = if (isDarkMode()) {
            theme.emptyCartAnimated()
        } else {
            theme.emptyCart()
        }
        EmptyState(
            style = style,
            title = localizedString(R.string.cart_screen_no_results_title),
            description = localizedString(R.string.cart_screen_no_results_description_general),
            primaryButtonText = localizedString(R.string.cart_screen_no_results_btn_text),
            onPrimaryButtonClick = onBrowseProductsClicked,
            primaryPicture = illustration
        )
    } else {
        // EmptyCartContent is given both the still and the animated picture, and its labels are
        // passed as resource-backed Label values instead of resolved strings.
        EmptyCartContent(
            emptyCartPicture = LocalIllustrations.current.emptyCart(),
            emptyCartPictureAnimated = LocalIllustrations.current.emptyCartAnimated(),
            heading = Label.fromResource(R.string.cart_screen_no_results_title),
            description = Label.fromResource(R.string.cart_screen_no_results_description_general),
            buttonText = EmptyCartButton(
                Label.fromResource(R.string.cart_screen_no_results_btn_text),
                provideDesign = ButtonDesignProvider(12),
                onClick = onBrowseProductsClicked
            )
        )
    }
}
