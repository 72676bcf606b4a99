/*
 * Resume frame for AccountLoader.loadAccountResult: invokeSuspend stores the value, sets the top
 * bit of resumeFlags and re-enters that method with null and itself; source keeps the input.
 */
package account2;

public final class SubmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public app.account.PromotionId source;
    public Object result;
    public int resumeFlags;
    public final AccountLoader owner;

    public SubmitContinuation(AccountLoader owner,
            kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.resumeFlags |= Integer.MIN_VALUE;
        return owner.loadAccountResult(null, this);
    }
}
