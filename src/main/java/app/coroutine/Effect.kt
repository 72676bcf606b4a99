package app.coroutine

import kotlinx.coroutines.Job

/**
 * What an intent does to its view model: [block] runs on the view model, launched in the view
 * model's scope by [launchIn].
 */
class Effect<VM : BaseViewModel>(private val block: suspend VM.() -> Unit) {
    fun launchIn(viewModel: VM): Job = viewModel.launchCatching(block = { viewModel.block() })
}

fun <VM : BaseViewModel> effectOf(block: suspend VM.() -> Unit): Effect<VM> = Effect(block)
