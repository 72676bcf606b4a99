/*
 * Resume frame for AccountViewModel.loadCurrentUser: invokeSuspend saves the value, sets the top
 * bit of resumeFlags and calls that static method with the owning view model and this object.
 */
package app.account2;

public final class AccountContinuation extends continuation.Continuation2 {
    public Object result;
    public int resumeFlags;
    public final com.valvotra.modivoapp.feature.account.main.AccountViewModel owner;

    public AccountContinuation(com.valvotra.modivoapp.feature.account.main.AccountViewModel owner,
            continuation.Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.resumeFlags |= Integer.MIN_VALUE;
        return com.valvotra.modivoapp.feature.account.main.AccountViewModel.loadCurrentUser(owner, this);
    }
}
