/*
 * Immutable set of ten type attributes. The constructor takes a bit mask that chooses which
 * arguments are replaced by defaults, and DEFAULT is built on top of a fully defaulted base
 * instance.
 */
package app.reflect2;

public final class TypeFlags {
   public static final TypeFlags DEFAULT;
   public final boolean nullable;
   public final boolean required;
   public final boolean deprecated;
   public final boolean hidden;
   public final boolean inline;
   public final TypeFlags parent;
   public final boolean checked;
   public final TypeFlags upperBound;
   public final TypeFlags lowerBound;
   public final boolean exact;

   static {
      // 1023 sets all ten bits, so base is nullable, required and checked, with no parent or
      // bounds, and exact false.
      TypeFlags base = new TypeFlags(false, false, false, false, false, null, false, null, null, 1023);
      // 988 leaves bits 1, 2 and 0x20 clear. Nullable and required stay false and parent stays
      // base, so bits 0x80 and 0x100 then copy base into both bounds.
      DEFAULT = new TypeFlags(false, false, false, false, false, base, false, null, null, 988);
   }

   // each set bit of defaults replaces the matching argument with its default value
   public TypeFlags(boolean nullable, boolean required, boolean deprecated, boolean hidden, boolean inline, TypeFlags parent, boolean checked, TypeFlags upperBound, TypeFlags lowerBound, int defaults) {
      if ((defaults & 1) != 0) {
         nullable = true;
      }
      if ((defaults & 2) != 0) {
         required = true;
      }
      if ((defaults & 4) != 0) {
         deprecated = false;
      }
      if ((defaults & 8) != 0) {
         hidden = false;
      }
      if ((defaults & 0x10) != 0) {
         inline = false;
      }
      if ((defaults & 0x20) != 0) {
         parent = null;
      }
      boolean checkedValue = (defaults & 0x40) != 0 ? true : checked;
      // Bounds default to the parent as it stands after the 0x20 step, so with 0x20 also set they
      // become null.
      TypeFlags upper = (defaults & 0x80) != 0 ? parent : upperBound;
      TypeFlags lower = (defaults & 0x100) != 0 ? parent : lowerBound;
      // Exact has no argument of its own; it is true unless bit 0x200 is set.
      boolean exactValue = (defaults & 0x200) == 0;
      this.nullable = nullable;
      this.required = required;
      this.deprecated = deprecated;
      this.hidden = hidden;
      this.inline = inline;
      this.parent = parent;
      this.checked = checkedValue;
      this.upperBound = upper;
      this.lowerBound = lower;
      this.exact = exactValue;
   }
}
