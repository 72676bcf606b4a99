/*
 * A ClassFileTransformer carrying four public BaseAdvice fields, one per pool name, which stay
 * null until other code assigns them.
 */
package agent;

import java.lang.instrument.ClassFileTransformer;
import java.util.concurrent.atomic.AtomicLong;

import io.mockk.proxy.jvm.advice.BaseAdvice;

public final class AgentTransformer implements ClassFileTransformer {
    public BaseAdvice stringPool;
    public BaseAdvice classPool;
    public BaseAdvice methodPool;
    public BaseAdvice fieldPool;

    static {
        new AtomicLong();
    }
}
