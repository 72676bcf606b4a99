package app.core3;

import kotlin.coroutines.CoroutineContext;

import app.core3.k_2;

import yi0.a0_2;
import yi0.b0_2;

/**
 * A context element whose p accepts every Throwable and neither logs nor rethrows it.
 */
public final class ExceptionHandler extends kotlin.coroutines.a_2 implements b0_2 {
    public final k_2 this$0;

    public ExceptionHandler(k_2 imageLoader) {
        super(a0_2.a);
        this.this$0 = imageLoader;
    }

    @Override
    public final void p(Throwable throwable, CoroutineContext context) {
        // Failures are not logged.
    }
}
