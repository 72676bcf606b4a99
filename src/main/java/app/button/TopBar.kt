package app.button

import androidx.compose.runtime.Composable

/** The top bar with a back button and a title, in the form the card info screen calls. */
@Composable
fun TopBar(title: String, onBackPressed: () -> Unit) {
    TopBarWithTitle(null, title, onBackPressed, null, false, null, null)
}
