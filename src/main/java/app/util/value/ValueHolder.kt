package app.util.value

/**
 * What holds one value of type V; ValueWrapper is the holder the converters build.
 */
interface ValueHolder<V>
