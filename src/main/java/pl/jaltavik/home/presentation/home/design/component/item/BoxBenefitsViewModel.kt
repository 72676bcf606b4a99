/*
 * Holds only the imaginatorUrl string on top of BaseViewModel.
 */
package pl.jaltavik.home.presentation.home.design.component.item

import viewmodel.BaseViewModel

class BoxBenefitsViewModel(
    val imaginatorUrl: String
) : BaseViewModel()
