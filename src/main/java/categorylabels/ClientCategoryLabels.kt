package categorylabels

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import category.CategoryType
import pl.jaltavik.eobuwieapp.R

/** The name of a client category (women, men, kids), as the settings list shows the chosen one. */
@Composable
fun clientCategoryOptionLabel(option: CategoryType): String = stringResource(
    when (option) {
        CategoryType.WOMAN -> R.string.common_gender_women
        CategoryType.MAN -> R.string.common_gender_men
        CategoryType.KID -> R.string.common_gender_kids
    }
)
