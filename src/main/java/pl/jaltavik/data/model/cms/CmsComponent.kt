/*
 * Base type for CMS components, each exposing a name, props and its own slots.
 */
package pl.jaltavik.data.model.cms

import pl.jaltavik.data.model.cms.components.ComponentSlots

abstract class CmsComponent {

    abstract val name: String

    abstract val props: ComponentProps

    abstract val slots: ComponentSlots
}
