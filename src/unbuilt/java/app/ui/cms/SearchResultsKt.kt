/*
 * Draws the search results screen in Compose as one scrollable column. The column starts with a
 * show-all button built from the typed text, follows with one titled section per suggestion group,
 * and ends with the search bar. Every clickable element reports through the same onClick callback,
 * with either SearchAction.ShowAll or the tapped suggestion row itself, so the caller decides what
 * each tap does.
 */
package app.ui.cms

import actions.SearchAction

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp

import buttons.LocalButtonStyles

import com.valvotra.thesign.resources.Label

import formatting.toStyledText

import icons.LocalIcons

import java.util.Locale

import labels.toLabel

import listitem.ListItem
import listitem.LocalListItemStyles

import modifiers.testTagId

import pl.jaltavik.eobuwieapp.R

import app.ui.cms.SearchResults

import searchbar.RenderSearchBar

import suggestions.SuggestionSection

import theme.LocalTheme
import theme.typography

import typography.LocalTextStyles
import typography.Text

@Composable
fun RenderShowAllButton(
    searchText: String,
    onClick: (SearchAction) -> Unit
) {
    val modifier = Modifier.testTagId("searchMenuSeeAll")
    val buttonStyle = LocalButtonStyles.current.tertiary
    val title = Label.fromResource(R.string.search_screen_show_all_results_title)
    // Capitalises only the first character using the root locale, so "boots" becomes "Boots"
    // whatever the device language; an empty text stays empty.
    val label = searchText.replaceFirstChar { it.uppercase(Locale.ROOT) }.toLabel()
    val textStyle = LocalTheme.current.typography().label
    val icon = LocalIcons.current.arrows.forward
    TertiaryButton(
        buttonStyle,
        label,
        title,
        modifier,
        {
            onClick(SearchAction.ShowAll)
        },
        icon,
        textStyle
    )
}

@Composable
fun RenderSection(
    section: SuggestionSection,
    onClick: (SearchAction) -> Unit
) {
    Text(
        LocalTextStyles.current.header,
        section.title.toLabel(),
        Modifier
            .padding(horizontal = 16.dp)
    )
    // Each suggestion row becomes one list item showing its text and count, and the row itself is
    // handed to onClick as the action.
    section.suggestions.forEach { row ->
        // Previews show the raw text without styling
        val text =
            if (!LocalInspectionMode.current) {
                row.text.toStyledText()
            } else {
                row.text
            }
        ListItem(
            LocalListItemStyles.current.primary,
            text,
            row.count,
            null,
            { onClick(row) },
            null,
            null
        )
    }
    // Leaves 24dp below each section, separating it from the next section or from the search bar.
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
fun RenderResults(
    item: SearchResults,
    searchText: String,
    onClick: (SearchAction) -> Unit
) {
    // The scroll state is remembered so the position survives recomposition, and the whole column,
    // including the search bar, scrolls as one.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        RenderShowAllButton(
            searchText,
            onClick = onClick
        )
        Column {
            item.sections.forEach { section ->
                RenderSection(
                    section = section,
                    onClick = onClick
                )
            }
        }
        RenderSearchBar()
    }
}
