package app.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.Screen
import app.navigation.args.screenArgs
import app.navigation.args.withArgs
import com.valvotra.modivoapp.feature.search.common.SearchScreenArgs
import pl.jaltavik.eobuwieapp.R

/**
 * The search screen opened from the search menu, with the search's args (the category picked
 * there, a query when filled): its search field starts with the args' query.
 */
class SearchDestination : Screen() {
    val args: SearchScreenArgs by screenArgs()

    override val route: String = "search"

    @Composable
    override fun Content() {
        var query by rememberSaveable { mutableStateOf(args.queryOrEmpty) }
        OutlinedTextField(
            value = query,
            onValueChange = { query = it },
            placeholder = { Text(stringResource(R.string.search_screen_search_input_placeholder)) },
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        )
    }

    companion object {
        fun newInstance(newArgs: SearchScreenArgs): SearchDestination = SearchDestination().withArgs(newArgs)
    }
}
