/*
 * RxJava function that hands a thrown error, together with a fixed InAppDefinition, to one of
 * three static handlers chosen by kind: 0 resumes on error, 1 resumes on failure, any other value
 * goes to the retry handler.
 */
package com.ixlera.sdk.injector.inapp;

import com.ixlera.sdk.injector.inapp.net.model.InAppDefinition;

import io.reactivex.rxjava3.functions.Function;

public final class InAppErrorMapper implements Function {

    // Selects which handler method receives the error
    public final int kind;
    /**
     * Typed as a plain Function but cast per kind, so it must be an InAppDefinitionErrorHandler
     * for kinds 0 and 1 and an InAppDefinitionRetryHandler otherwise, or apply throws
     * ClassCastException.
     */
    public final Function handler;
    public final InAppDefinition definition;

    public InAppErrorMapper(Function function, InAppDefinition inAppDefinition, int i) {
        this.kind = i;
        this.handler = function;
        this.definition = inAppDefinition;
    }

    @Override
    public final Object apply(Object obj) {
        // The incoming item is cast to Throwable, so this mapper belongs in error-handling
        // operators.
        switch (this.kind) {
            case 0:
                return InAppOperationsManager.InAppDefinitionErrorHandler.resumeOnError((InAppOperationsManager.InAppDefinitionErrorHandler) this.handler, this.definition, (Throwable) obj);
            case 1:
                return InAppOperationsManager.InAppDefinitionErrorHandler.resumeOnFailure((InAppOperationsManager.InAppDefinitionErrorHandler) this.handler, this.definition, (Throwable) obj);
            default:
                return InAppOperationsManager.InAppDefinitionRetryHandler.retryOnError((InAppOperationsManager.InAppDefinitionRetryHandler) this.handler, this.definition, (Throwable) obj);
        }
    }
}
