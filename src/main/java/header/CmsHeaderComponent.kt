package header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.cms2.CmsHeaderComponentData
import app.home.promo.FlowBase
import app.ui.text.AppText
import app.ui.theme.LocalAppTheme
import cms.ui.StateCallbackLambda

/**
 * A CMS section's header: its title and subheader, then its button and hyperlink texts where the
 * header has them with their links; a tap on either opens its link through [sharedViewModel].
 */
@Composable
fun CmsHeaderComponent(data: CmsHeaderComponentData, sharedViewModel: FlowBase) {
    val theme = LocalAppTheme.current
    cms.CmsHeaderComponent {
        Column {
            AppText(data.header, style = theme.typography.heading.regular)
            data.subheader?.let { AppText(it, style = theme.typography.body.regular, color = theme.colors.content.secondary) }
            // The lambdas' variants: 1 opens the button's deeplink, 2 the hyperlink's.
            data.buttonText?.takeIf { data.buttonDeeplink != null }?.let {
                val open = remember(data, sharedViewModel) { StateCallbackLambda(data, sharedViewModel, 1) }
                AppText(it, Modifier.clickable { open.invoke() }, style = theme.typography.body.bold)
            }
            data.hyperlinkText?.takeIf { data.hyperlinkDeeplink != null }?.let {
                val open = remember(data, sharedViewModel) { StateCallbackLambda(data, sharedViewModel, 2) }
                AppText(it, Modifier.clickable { open.invoke() }, style = theme.linkTypography.body.regular)
            }
        }
    }
}
