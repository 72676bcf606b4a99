package app.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModel
import java.util.Collections
import java.util.WeakHashMap

/**
 * Hands the screen's view model to [block] once when the screen enters composition (again only
 * for another view model instance): where a screen sends its first intent.
 */
@Composable
fun <VM : ViewModel> VM.collectIntent(block: (VM) -> Unit) {
    LaunchedEffect(this) { if (collected.add(this@collectIntent)) block(this@collectIntent) }
}

/** The view models already handed on: a screen composed again over one (activity recreated) sends nothing again. */
private val collected: MutableSet<ViewModel> = Collections.newSetFromMap(WeakHashMap())
