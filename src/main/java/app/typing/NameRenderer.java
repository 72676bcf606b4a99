package app.typing;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;

/**
 * Turns a classifier descriptor's name into a string with the help of a supplied Kotlin descriptor
 * renderer.
 */
public interface NameRenderer {
    String renderName(ClassifierDescriptor declarationDescriptor, DescriptorRenderer renderer);
}
