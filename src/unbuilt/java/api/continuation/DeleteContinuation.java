package api.continuation;

import coroutines.Continuation2;

public final class DeleteContinuation extends Continuation2 {
    public final AuthApiClient owner;
    public Object result;
    public int label;

    public DeleteContinuation(AuthApiClient authApiClient, Continuation2 continuation) {
        super(continuation);
        this.owner = authApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; getCustomerRegistrationAgreements then continues from the
        // stored label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getCustomerRegistrationAgreements(this);
    }
}
