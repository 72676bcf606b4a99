/*
 * Decides how a value of one type moves to another on the operand stack: as a no-op, as a cast to
 * the target type, or as an illegal manipulation.
 */
package app.type.relation;

import app.bytecode.stack.IllegalStackManipulation;
import app.bytecode.stack.NoOpManipulation;
import app.bytecode.stack.StackManipulation;

import app.hash.HashCombiner;

import app.reflect.cast.ObjectTypeCast;
import app.reflect.cast.TypeHolder;

import app.type.description.ClassInfo;

public enum TypeRelation implements TypeHolder {

    INSTANCE;

    @Override
    public final StackManipulation relate(ClassInfo.TypeMirror from, ClassInfo.TypeMirror to, int flags) {
        // If either side is primitive, only an exact match is accepted: int to int is a no-op,
        // while int to long or int to any reference type is illegal.
        if (from.isPrimitive() || to.isPrimitive()) {
            return from.equals(to) ? NoOpManipulation.INSTANCE : IllegalStackManipulation.INSTANCE;
        } else if (to.getErasure().isAssignableFrom(from.getErasure())) {
            return NoOpManipulation.INSTANCE;
        } else {
            // Reference types whose erasures are not assignable get a cast only when
            // HashCombiner.hasFlag accepts flags; otherwise the result is illegal.
            return HashCombiner.hasFlag(flags) ? ObjectTypeCast.of(to) : IllegalStackManipulation.INSTANCE;
        }
    }
}
