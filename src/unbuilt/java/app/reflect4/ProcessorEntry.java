package app.reflect4;

import app.image.BitmapDecoder;

/**
 * Pairs a class with its bitmap decoder.
 */
public final class ProcessorEntry {
    public final BitmapDecoder processor;
    public final Class type;

    public ProcessorEntry(Class type, BitmapDecoder processor) {
        this.type = type;
        this.processor = processor;
    }
}
