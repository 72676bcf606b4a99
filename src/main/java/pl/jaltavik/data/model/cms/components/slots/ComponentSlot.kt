/*
 * Base for slots: a concrete subclass must supply a name string and its ComponentProps.
 */
package pl.jaltavik.data.model.cms.components.slots

import pl.jaltavik.data.model.cms.ComponentProps

abstract class ComponentSlot {
    abstract val name: String
    abstract val props: ComponentProps
}
