package uikit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.text.AppText
import app.ui.theme.LocalThemeTokens
import com.valvotra.thesign.resources.Label

/** What an option shows before its title. */
interface SelectionAvatar {
    @Composable
    fun Content()
}

/** Collects the options of a [SelectionList], in the order they are added. */
class SelectionListScope {
    internal val options = mutableListOf<Option>()

    internal class Option(val avatar: SelectionAvatar?, val title: Label, val onClick: () -> Unit)

    /** Adds one row: its avatar, its title, and what a tap on it does. */
    fun option(avatar: SelectionAvatar?, title: Label, onClick: () -> Unit) {
        options += Option(avatar, title, onClick)
    }
}

/**
 * A column of tappable options, one row each, built by [content].
 */
@Composable
fun SelectionList(content: SelectionListScope.() -> Unit) {
    val options = SelectionListScope().apply(content).options
    val spacing = LocalThemeTokens.current.spacing
    Column(modifier = Modifier.fillMaxWidth()) {
        options.forEach { option ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = option.onClick)
                    .padding(horizontal = spacing.horizontalPadding, vertical = spacing.small),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                option.avatar?.let {
                    it.Content()
                    Spacer(Modifier.width(spacing.medium))
                }
                AppText(text = option.title.resolveComposable())
            }
        }
    }
}
