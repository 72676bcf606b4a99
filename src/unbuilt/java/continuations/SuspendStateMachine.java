/*
 * Resumable continuation for SuspendHost: on resume it stores the result, sets the sign bit of
 * label while keeping the lower bits, and re-enters host.execute with itself.
 */
package continuations;

public final class SuspendStateMachine extends vf0.c_2 {
    public SuspendHost owner;
    public Object result;
    public int label;
    public final SuspendHost host;

    public SuspendStateMachine(SuspendHost suspendHost, vf0.c_2 completion) {
        super(completion);
        this.host = suspendHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.execute(this);
    }
}
