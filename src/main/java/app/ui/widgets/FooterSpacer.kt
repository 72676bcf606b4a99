package app.ui.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Written for its caller (the promotions screen's empty list): room at the foot of the content for the system navigation bar.
@Composable
fun FooterSpacer() {
    Spacer(Modifier.navigationBarsPadding())
}
