/*
 * Declares the callbacks for emitting a type signature piece by piece: base and array types, class
 * types with type arguments and inner classes, type variables, formal type parameters and bounds,
 * parameter lists, return and throws parts.
 */
package app.signature;

public abstract class SignatureWriter {
    public abstract SignatureWriter arrayType();

    public abstract SignatureWriter boundSeparator();

    public abstract SignatureWriter classBoundary();

    public abstract void endClassType();

    public abstract void formalTypeParameter(String str);

    public abstract void innerClassName(String str);

    public abstract SignatureWriter innerClassType();

    public abstract void startClassType(String str);

    public abstract void typeVariable(String str);

    public abstract void writeBaseType(char c);

    public abstract SignatureWriter throwsSignature();

    public abstract SignatureWriter parametersStart();

    public abstract SignatureWriter parametersEnd();

    public abstract SignatureWriter returnType();

    /**
     * Returns the writer that must receive the argument's type, which need not be the writer
     * called.
     */
    public abstract SignatureWriter typeArgument(char c);

    public abstract void unboundedWildcard();
}
