/*
 * Base for reflective callables. It keeps the member, the return type, an optional receiver class
 * and a parameter-type list built once in the constructor. Subclasses supply call. checkInstance
 * rejects receivers that are null or are not instances of the member's declaring class, and
 * invokeChecked hands the arguments to NavArgsDelegates.checkArguments.
 */
package app.reflect3;

import app.collections.CollectionUtils;
import app.collections.CollectionUtils2;
import builders.TypeListBuilder;
import navigation.NavArgsDelegates;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseInvocable implements Invocable {
    public final Class declaringClass;
    public final Member member;
    public final List parameterTypes;
    public final Type returnType;
    
    public BaseInvocable(Member member, Type returnType, Class desc, Type[] params) {
        this.member = member;
        this.returnType = returnType;
        this.declaringClass = desc;
        List list;
        // With a receiver class the list becomes the receiver followed by params, e.g. Foo.class
        // with [int, String] gives [Foo, int, String]; without one the list is params alone.
        if (desc != null) {
                // The receiver class is prepended to the parameter types.
                TypeListBuilder builder = new TypeListBuilder(2);
                builder.add(desc);
                builder.addAll(params);
                ArrayList items = builder.items;
                List result = CollectionUtils2.asListOrNull(items.toArray(new Type[items.size()]));
                // If asListOrNull yields null, the list falls back to params alone, without the
                // receiver class.
                list = result != null? result : CollectionUtils.asList(params);
        } else {
            list = CollectionUtils.asList(params);
        }
        this.parameterTypes = list;
    }
    
    @Override
    public final List getParameterTypes() {
        return this.parameterTypes;
    }
    
    @Override
    public final Member getMember() {
        return this.member;
    }
    
    public void invokeChecked(Object[] args) {
                NavArgsDelegates.checkArguments(this, args);
    }

    public final void checkInstance(Object instance) {
        // Throws IllegalArgumentException both for a null instance and for an instance of an
        // unrelated class.
        if (instance == null || !this.member.getDeclaringClass().isInstance(instance))
            throw new IllegalArgumentException("An object member requires the object instance passed as the first argument.");
    }

    @Override
    public final Type getReturnType() {
        return this.returnType;
    }
}
