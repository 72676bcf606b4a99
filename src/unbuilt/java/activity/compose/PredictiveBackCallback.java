/*
 * Predictive-back callback on s_2 that keeps at most one q_2 job at a time, built from scope,
 * onBack and itself. d() calls b() on any current job and, when the inherited flag a is set,
 * starts a job with true. c() passes each later back event to the job. a() and b() finish the
 * gesture through the job and clear enabled.
 */
package activity.compose;

import app.activity.a_2;
import app.activity.s_2;

import kotlin.jvm.functions.Function2;

import app.glide.lifecycle.q_2;

import yi0.d0_2;

public final class PredictiveBackCallback extends s_2 {
    /**
     * The constructor sets none of scope, onBack or job, so they are null until assigned, and any
     * job built earlier receives those nulls.
     */
    public d0_2 scope;
    public Function2 onBack;
    public q_2 job;
    public boolean enabled;

    public PredictiveBackCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void a() {
        q_2 currentJob = this.job;
        if (currentJob != null) {
            currentJob.b();
        }
        q_2 currentJob2 = this.job;
        if (currentJob2 != null) {
            currentJob2.k();
        }
        this.enabled = false;
    }

    @Override
    public final void b() {
        q_2 currentJob = this.job;
        // A job whose g() returns false gets b() and is dropped, so the next step builds a fresh
        // job with false. A job whose g() is true is kept and used.
        if (currentJob != null && !currentJob.g()) {
            currentJob.b();
            this.job = null;
        }
        if (this.job == null) {
            this.job = new q_2(this.scope, false, this.onBack, this);
        }
        q_2 currentJob2 = this.job;
        if (currentJob2 != null) {
            currentJob2.d();
        }
        q_2 currentJob3 = this.job;
        if (currentJob3 != null) {
            currentJob3.k();
        }
        this.enabled = false;
    }

    @Override
    public final void c(a_2 backEvent) {
        super.c(backEvent);
        q_2 currentJob = this.job;
        if (currentJob != null) {
            currentJob.i(backEvent);
        }
    }

    @Override
    public final void d(a_2 backEvent) {
        super.d(backEvent);
        q_2 currentJob = this.job;
        if (currentJob != null) {
            currentJob.b();
        }
        // A new job, with true as its second argument, is built only when the inherited flag a is
        // set.
        if (this.a) {
            this.job = new q_2(this.scope, true, this.onBack, this);
        }
        this.enabled = true;
    }
}
