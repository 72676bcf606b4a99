package app.reflect4;

import meta.Entry;
import meta.Meta;

import app.transform.ByteBufferTransform;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import store.Registry;

/**
 * Holds a registry and a lazily filled atomic cache slot, which starts empty.
 */
public final class ReflectionCache {
    public static final Meta emptyMeta;
    public final AtomicReference cache;
    public final Registry registry;

    static {
        // Transform with argument 0 used by the single placeholder entry.
        ByteBufferTransform byteBufferTransform = new ByteBufferTransform(0);
        // Placeholder metadata with Object types everywhere, one entry and no extra entries list.
        emptyMeta = new Meta(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(
                new Entry(Object.class, Object.class, Object.class, Collections.EMPTY_LIST, byteBufferTransform, null)
            ),
            null
        );
    }

    public ReflectionCache() {
        this.registry = new Registry(0);
        this.cache = new AtomicReference<>();
    }
}
