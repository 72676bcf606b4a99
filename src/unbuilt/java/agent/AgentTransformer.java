package agent;

import java.lang.instrument.ClassFileTransformer;
import java.util.concurrent.atomic.AtomicLong;

import listeners.HandlerListener;

/**
 * Holds four listener pools; the static block only creates an unused counter.
 */
public final class AgentTransformer implements ClassFileTransformer {
    public HandlerListener stringPool;
    public HandlerListener classPool;
    public HandlerListener methodPool;
    public HandlerListener fieldPool;

    static {
        new AtomicLong();
    }
}
