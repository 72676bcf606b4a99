package account.signout;

import coroutines.Continuation2;

/**
 * Saved state for the offline sign-out suspend call; invokeSuspend stores the result and re-enters
 * signOut.
 */
public final class SignOutOfflineContinuation extends Continuation2 {
    public Object result;
    public int state;
    public final SignOutOfflineUseCase owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed for the suspending method.
        this.state |= Integer.MIN_VALUE;
        return this.owner.signOut(this);
    }

    public SignOutOfflineContinuation(SignOutOfflineUseCase signOutOfflineUseCase, Continuation2 continuation) {
        super(continuation);
        this.owner = signOutOfflineUseCase;
    }
}
