/*
 * Holds a suspended ClubStateLoader.loadClubState call, with the bearer flag and MarketDetails it
 * saved. invokeSuspend stores the incoming result and re-enters loadClubState with false and
 * itself.
 */
package club.lanvotro;

import app.progress.MarketDetails;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckContinuation extends ContinuationImpl {
    public boolean bearer;
    public MarketDetails state;
    public Object result;
    public final ClubStateLoader validator;
    public int label;

    public CheckContinuation(ClubStateLoader clubStateLoader, Continuation completion) {
        super(completion);
        this.validator = clubStateLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks the re-entry as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.validator.loadClubState(false, this);
    }
}
