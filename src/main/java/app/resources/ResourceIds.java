package app.resources;

/**
 * Holds one styleable attribute id; callers index into this array, so its order matters.
 */
public abstract class ResourceIds {
    // Styleable attribute ids
    public static final int[] attrs = new int[]{2130969908};
}
