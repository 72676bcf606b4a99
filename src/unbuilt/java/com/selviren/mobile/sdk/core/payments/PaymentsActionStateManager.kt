/*
 * Keeps a per-action state table for payments actions and holds its parent component only through
 * a weak-reference delegate. The table is private and filled once at construction.
 */
package com.selviren.mobile.sdk.core.payments

import com.selviren.mobile.sdk.core.constants.PaymentsActions
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Tracks the state of each payments action.
 */
internal class PaymentsActionStateManager(component: SdkComponent) : SdkComponent {

    private val parentComponentDelegate = WeakReferenceDelegate(component)
    override var parentComponent: SdkComponent? by parentComponentDelegate

    /**
     * Keyed by every PaymentsActions value.
     */
    private val actionStates: MutableMap<PaymentsActions, PaymentsActionState> = mutableMapOf()

    init {
        // Seeds each enum value with IDLE so the map has an entry for every action from
        // construction on.
        enumValues<PaymentsActions>().forEach { action ->
            actionStates.put(action, PaymentsActionState.IDLE)
        }
    }
}
