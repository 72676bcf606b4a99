/*
 * Wraps a resource id in a ResourceImage, with null as the second argument.
 */
package com.valvotra.thesign.resources;

public final class ResourceImageFactory {
    public static Image.ResourceImage resourceImage(int newResId) {
        return new Image.ResourceImage(newResId, null);
    }
}
