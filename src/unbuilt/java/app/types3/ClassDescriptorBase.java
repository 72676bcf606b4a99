package app.types3;

import model.ClassInfo;
import model.MirrorList;

/**
 * findClass treats a null getOuter as the end of its outward search.
 */
public interface ClassDescriptorBase extends Flagged.Abstractable {
    Object accept(Marker marker);

    ClassInfo.TypeMirror findClass(String str);

    MirrorList getScope();

    boolean isCompanion();

    ClassInfo.TypeMirror resolveClass(String name);

    ClassDescriptorBase getOuter();
}
