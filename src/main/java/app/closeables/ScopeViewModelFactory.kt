@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.closeables

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.internal.JvmViewModelProviders
import kotlin.reflect.KClass

/**
 * Every ViewModel class is handed to JvmViewModelProviders by its Java class; the creation extras are
 * ignored, so saved-state handles and arguments passed through them never reach the created model.
 */
internal object ScopeViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        JvmViewModelProviders
            .createViewModel(modelClass.java)
}
