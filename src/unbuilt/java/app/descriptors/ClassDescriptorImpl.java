/*
 * Concrete descriptor that passes its host class, serial name, native host and kind unchanged to
 * BaseDescriptor.
 */
package app.descriptors;

import reflect.KClass;

public final class ClassDescriptorImpl extends BaseDescriptor {
   public ClassDescriptorImpl(KClass hostClass, String serialName, DescriptorHost hostNative, DescriptorKind kind) {
      super(hostClass, serialName, hostNative, kind);
   }
}
