package buttonstate

import button.ButtonState

/** A large button's state: the button states of [button.ButtonState] (ready, busy, switched off). */
typealias ButtonLargeVariantState = ButtonState
