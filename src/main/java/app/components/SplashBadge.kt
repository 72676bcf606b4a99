/*
 * Draws the splash badge: a 96 dp image centred horizontally, 96 dp below the top of a box that
 * fills its parent.
 */
package app.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import pl.jaltavik.eobuwieapp.R

/**
 * The brand badge near the top of the splash screen.
 */
@Composable
fun SplashBadge(contentDescription: String?) {
    // Filling the whole parent lets TopCenter and the top padding place the badge from the
    // parent's top edge rather than around the image.
    Box(Modifier.fillMaxSize().padding(top = 96.dp), contentAlignment = Alignment.TopCenter) {
        // A null contentDescription marks the image as decorative for accessibility services.
        Image(painterResource(R.drawable.splash_badge), contentDescription, Modifier.size(96.dp))
    }
}
