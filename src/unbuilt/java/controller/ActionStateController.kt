/*
 * Keeps a state for every PaymentAction, each starting as IDLE in enum order, and holds the
 * dependency container only through a weak reference.
 */
package controller

import di.DependencyContainer
import java.util.LinkedHashMap
import paymentsdi.PaymentsDependencyContainer
import properties.WeakReferenceDelegate

internal class ActionStateController(dependencyContainer: PaymentsDependencyContainer) {

    val dependencyContainer: DependencyContainer? by WeakReferenceDelegate(dependencyContainer)

    val actionStates = LinkedHashMap<PaymentAction, ActionState>()

    init {
        PaymentAction.entries.forEach { action ->
            actionStates[action] = ActionState.IDLE
        }
    }
}
