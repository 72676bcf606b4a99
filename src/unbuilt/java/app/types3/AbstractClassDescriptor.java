package app.types3;

import model.ClassInfo;
import model.MirrorList;

import matching.Matchers;

public abstract class AbstractClassDescriptor extends AbstractDescriptor implements ClassDescriptorBase {
    @Override // app.types3.ClassDescriptorBase
    public final ClassInfo.TypeMirror findClass(String ref) {
        MirrorList it = (MirrorList) getScope().filter(Matchers.byName(ref));
        if (it.isEmpty()) {
            ClassDescriptorBase outer = getOuter();
            if (outer == null) {
                ClassInfo.TypeMirror none = ClassInfo.TypeMirror.NONE;
                return null;
            }
            return outer.findClass(ref);
        }
        return (ClassInfo.TypeMirror) it.getOnly();
    }

    @Override // app.types3.ClassDescriptorBase
    public final ClassInfo.TypeMirror resolveClass(String ref) {
        ClassInfo.TypeMirror found = findClass(ref);
        if (found != null) {
            return found;
        }
        StringBuilder append = com.appsflyer.internal.e_2.s("Cannot resolve ", ref, " from ");
        append.append(getClassName());
        throw new IllegalArgumentException(append.toString());
    }

    public abstract String getClassName();
}
