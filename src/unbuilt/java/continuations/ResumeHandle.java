/*
 * Registration record for one clause: it holds the clause object, the result and cancel functions,
 * the state and the completion, plus a handle that dispose releases.
 */
package continuations;

import dg0.n_2;

import dj0.t_2;
import dj0.v_2;

import vf0.j_2;

import yi0.u0_2;

public final class ResumeHandle {
    public final n_2 clauseObject;
    public final j_2 completion;
    public final n_2 resultFunction;
    public final n_2 cancelFunction;
    public Object handle;
    /**
     * Starts at -1 until a caller sets it; dispose passes it, with the host's model, to a t_2
     * handle.
     */
    public int key = -1;
    public final Object model;
    public final Object state;
    public final SuspendHost this$0;

    public ResumeHandle(SuspendHost suspendHost, Object model, n_2 clauseObject, n_2 resultFunction, v_2 state, j_2 completion, n_2 cancelFunction) {
        this.this$0 = suspendHost;
        this.model = model;
        this.clauseObject = clauseObject;
        this.resultFunction = resultFunction;
        this.state = state;
        this.completion = completion;
        this.cancelFunction = cancelFunction;
    }

    /**
     * A t_2 handle is notified through h and a u0_2 handle is disposed; null or any other object
     * leaves nothing to do.
     */
    public final void dispose() {
        Object obj = this.handle;
        if (obj instanceof t_2) {
            ((t_2) obj).h(this.key, this.this$0.model);
            return;
        }
        u0_2 disposable = obj instanceof u0_2 ? (u0_2) obj : null;
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
