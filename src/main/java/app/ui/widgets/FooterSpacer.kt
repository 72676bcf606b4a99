package app.ui.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Room at the foot of the content for the system navigation bar, under the promotions screen's empty list.
@Composable
fun FooterSpacer() {
    Spacer(Modifier.navigationBarsPadding())
}
