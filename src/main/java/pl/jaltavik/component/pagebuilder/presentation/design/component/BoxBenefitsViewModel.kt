/*
 * Exposes the constructor's imaginatorUrl as a read-only property; nothing else.
 */
package pl.jaltavik.component.pagebuilder.presentation.design.component

import androidx.lifecycle.ViewModel

internal class BoxBenefitsViewModel(
    val imaginatorUrl: String
) : ViewModel()
