/*
 * Pairs a type with the Glide ResourceEncoder for it; both final fields are fixed at construction.
 */
package app.reflect4;

import com.bumptech.glide.load.ResourceEncoder;

public final class ProcessorEntry {
    public final ResourceEncoder processor;
    public final Class type;

    public ProcessorEntry(Class type, ResourceEncoder processor) {
        this.type = type;
        this.processor = processor;
    }
}
