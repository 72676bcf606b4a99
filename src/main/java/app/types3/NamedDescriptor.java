/*
 * A describable descriptor; nested variants add name and qualified name, or descriptor string and
 * owner.
 */
package app.types3;

public interface NamedDescriptor {

    public interface DescriptorWithDescriptor extends NamedDescriptor {
        String getDescriptor();

        String getOwner();
    }

    public interface NamedMember extends NamedDescriptor {
        String getName();

        String getQualifiedName();
    }

    String describe();
}
