/*
 * RxJava predicate that sends a definition test to one of two static checks on
 * InAppOperationsManager, chosen by kind: 0 calls isDefinitionAccepted and any other value calls
 * isDefinitionMatched, each with the stored manager.
 */
package com.ixlera.sdk.injector.inapp;

import com.ixlera.sdk.injector.inapp.net.model.InAppDefinition;

import io.reactivex.rxjava3.functions.Predicate;

public final class DefinitionPredicate implements Predicate {

    // Selects which of the manager's definition checks is applied
    public final int kind;
    public final InAppOperationsManager manager;

    public DefinitionPredicate(InAppOperationsManager inAppOperationsManager, int i) {
        this.kind = i;
        this.manager = inAppOperationsManager;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                // The item is cast to InAppDefinition, so a stream of any other type throws
                // ClassCastException here.
                return InAppOperationsManager.isDefinitionAccepted(this.manager, (InAppDefinition) obj);
            default:
                return InAppOperationsManager.isDefinitionMatched(this.manager, (InAppDefinition) obj);
        }
    }
}
