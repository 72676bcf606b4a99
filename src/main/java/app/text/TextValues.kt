package app.text

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The text of a string resource.
 */
@Composable
fun stringResourceTextValue(@StringRes resId: Int): String = stringResource(resId)
