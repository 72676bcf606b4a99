package pl.jaltavik.component.pagebuilder.presentation.design.component

import com.ixlera.sdk.fw

/**
 * Holds only the image base URL for the benefits box.
 */
internal class BoxBenefitsViewModel(
    val imaginatorUrl: String
) : fw()
