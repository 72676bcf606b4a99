/*
 * invokeSuspend stores the outcome of the awaited step in result, then calls saveLastShowTime
 * again with this continuation and returns whatever that call returns to the coroutine machinery.
 */
package club.lanvotro;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import usecase.StoreInfoAboutModivoClubOfferShownUseCase;

/**
 * Holds the state of a suspended StoreInfoAboutModivoClubOfferShownUseCase.saveLastShowTime call.
 */
public final class CloseContinuation extends ContinuationImpl {
    public Object result;
    public final StoreInfoAboutModivoClubOfferShownUseCase closer;
    public int label;

    public CloseContinuation(StoreInfoAboutModivoClubOfferShownUseCase offerShowRecorder, Continuation completion) {
        super(completion);
        this.closer = offerShowRecorder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the re-entry as a resume of this same continuation
        // rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.closer.saveLastShowTime(this);
    }
}
