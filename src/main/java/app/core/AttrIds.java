/*
 * Groups six fixed int arrays of attribute ids, built once in the static initializer and shared
 * through public fields.
 */
package app.core;

public abstract class AttrIds {
    public static final int[] frameAttrs;
    public static final int[] groupAttrs;
    public static final int[] itemAttrs;
    public static final int[] styleAttrs;
    public static final int[] textAttrs;
    public static final int[] viewAttrs;

    static {
        // Some ids appear in more than one array, such as 16843233 in groupAttrs and textAttrs, so
        // an index is meaningful only within its own array.
        groupAttrs = new int[]{16842960, 16843233, 16843234};
        itemAttrs = new int[]{2130969432};
        viewAttrs = new int[]{16843088, 2130969134, 2130969595, 2130969612, 2130969778};
        frameAttrs = new int[]{16843044, 16843045, 16843087, 16843088};
        textAttrs = new int[]{16843233, 16843473, 2130969773, 2130969910};
        styleAttrs = new int[]{16843379};
    }
}
