package pl.jaltavik.data.model.product

import com.ixlera.sdk.Nz1

/**
 * Outer keys are locales and inner maps hold actions; only the inner values are read.
 */
data class MarketingActionsContainer(val value: Map<String, Map<String, MarketingActionItem>>? = Nz1.d())
