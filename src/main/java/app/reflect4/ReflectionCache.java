/*
 * Holds a registry map and an atomic cache slot, plus one shared LoadPath built once whose data,
 * resource and result types are all Object.
 */
package app.reflect4;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ReflectionCache {
    public static final LoadPath emptyMeta;
    public final AtomicReference cache;
    public final ArrayMap registry;

    static {
        // Unit transcoder used by the single placeholder entry.
        UnitTranscoder byteBufferTransform = new UnitTranscoder();
        // The single DecodePath has an empty decoder list, and every type argument is
        // Object.class.
        emptyMeta = new LoadPath(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(
                new DecodePath(Object.class, Object.class, Object.class, Collections.EMPTY_LIST, byteBufferTransform, null)
            ),
            null
        );
    }

    /**
     * Starts with an empty ArrayMap of initial capacity 0 and an AtomicReference that holds null
     * until something sets it.
     */
    public ReflectionCache() {
        this.registry = new ArrayMap(0);
        this.cache = new AtomicReference<>();
    }
}
