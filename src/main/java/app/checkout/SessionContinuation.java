/*
 * Continuation object for SetDeliveryOptionsUseCase.setDeliveryOptions. Besides owner, result and
 * label, it has public config, card, session and token fields typed with checkout and pricing
 * types; this class never assigns them.
 */
package app.checkout;

import app.pricing.StoreId;

import checkout2.DeliveryMethodCode;
import checkout2.DeliveryPointId;
import checkout2.MinimalCheckoutResponse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public DeliveryMethodCode config;
    public MinimalCheckoutResponse card;
    public StoreId session;
    public DeliveryPointId token;
    public final SetDeliveryOptionsUseCase owner;
    public Object result;
    public int label;

    public SessionContinuation(SetDeliveryOptionsUseCase setDeliveryOptionsUseCase, Continuation continuation) {
        super(continuation);
        this.owner = setDeliveryOptionsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The resume value is stored and the sign bit of label is set first. Only then is
        // setDeliveryOptions called again, with five null arguments and this object.
        return this.owner.setDeliveryOptions(null, null, null, null, null, this);
    }
}
