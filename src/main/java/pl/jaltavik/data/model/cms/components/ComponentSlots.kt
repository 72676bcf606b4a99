package pl.jaltavik.data.model.cms.components

import pl.jaltavik.data.model.cms.components.slots.ComponentSlot

/**
 * Used in [pl.jaltavik.data.model.cms.CmsComponent.slots].
 */
data class ComponentSlots(
    val default: List<ComponentSlot> = listOf()
)
