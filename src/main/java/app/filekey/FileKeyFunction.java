package app.filekey;

import coil.request.Options;

/**
 * Generates a cache key for [data].
 *
 * @param data The input data.
 * @param options The options for loading the input data.
 */
public interface FileKeyFunction {
    /**
     * Implementations decide which parts of the data distinguish one key from another.
     */
    String toKey(Object data, Options options);
}
