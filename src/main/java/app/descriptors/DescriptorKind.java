/*
 * Enumerates six descriptor kinds, from regular and spy through constructor and temporary.
 */
package app.descriptors;

public enum DescriptorKind {
   REGULAR,
   SPY,
   OBJECT,
   STATIC,
   CONSTRUCTOR,
   TEMPORARY;
}
