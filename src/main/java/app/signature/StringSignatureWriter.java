/*
 * Appends each callback's text to a StringBuilder, so the signature is simply the pieces in call
 * order. Class-type nesting is tracked in depthBits: starting a class type pushes a zero bit, the
 * first type argument sets it and writes '<', and ending the type writes '>' when the bit is set
 * before popping it. Formal type parameters use inTypeArguments instead, and endTypeArguments
 * closes their '<' before a parameter list or return type begins.
 */
package app.signature;

public final class StringSignatureWriter extends SignatureWriter {
    public final StringBuilder buffer;
    // One bit per class type nesting level; the low bit marks an opened '<' at the current level.
    public int depthBits = 1;
    /**
     * Set once '(' has been written, so later parametersStart calls add nothing.
     */
    public boolean inParameters;
    /**
     * Set while a '<' opened by formalTypeParameter still awaits its closing '>'.
     */
    public boolean inTypeArguments;

    public StringSignatureWriter(StringBuilder buffer) {
        this.buffer = buffer;
    }

    public final void endTypeArguments() {
        if (this.inTypeArguments) {
            this.inTypeArguments = false;
            this.buffer.append('>');
        }
    }

    public String toString() {
        return this.buffer.toString();
    }

    public StringSignatureWriter() {
        this(new StringBuilder());
    }

    @Override
    public SignatureWriter arrayType() {
        this.buffer.append('[');
        return this;
    }

    @Override
    public void writeBaseType(char c) {
        this.buffer.append(c);
    }

    @Override
    public SignatureWriter innerClassType() {
        return this;
    }

    @Override
    public void startClassType(String name) {
        this.buffer.append('L').append(name);
        // Example: starting java/util/List turns depthBits 1 into 2, an '=' argument sets the low
        // bit (3) and writes '<', starting java/lang/String gives 6, its end gives 3 and ';', and
        // the outer end sees the bit, writes '>;' and leaves 1, producing
        // Ljava/util/List<Ljava/lang/String;>;.
        this.depthBits <<= 1;
    }

    @Override
    public void endClassType() {
        if ((1 & this.depthBits) != 0) {
            this.buffer.append('>');
        }
        this.depthBits >>>= 1;
        this.buffer.append(';');
    }

    @Override
    public SignatureWriter throwsSignature() {
        this.buffer.append('^');
        return this;
    }

    @Override
    public void formalTypeParameter(String str) {
        if (!this.inTypeArguments) {
            this.inTypeArguments = true;
            StringBuilder stringBuilder = this.buffer;
            stringBuilder.append('<');
        }
        this.buffer.append(str).append(':');
    }

    @Override
    public void innerClassName(String str) {
        if ((1 & this.depthBits) != 0) {
            this.buffer.append('>');
        }
        // Shifting right then left clears the low bit, so the inner class starts with no open '<'
        // of its own.
        this.depthBits >>>= 1;
        this.buffer.append('.').append(str);
        this.depthBits <<= 1;
    }

    @Override
    public SignatureWriter classBoundary() {
        return this;
    }

    @Override
    public SignatureWriter boundSeparator() {
        this.buffer.append(':');
        return this;
    }

    @Override
    public SignatureWriter parametersStart() {
        endTypeArguments();
        if (!this.inParameters) {
            this.inParameters = true;
            this.buffer.append('(');
        }
        return this;
    }

    @Override
    public SignatureWriter parametersEnd() {
        endTypeArguments();
        // With no earlier parametersStart, an empty list still comes out as '()'.
        if (!this.inParameters) {
            this.buffer.append('(');
        }
        this.buffer.append(')');
        return this;
    }

    @Override
    public SignatureWriter returnType() {
        endTypeArguments();
        return this;
    }

    @Override
    public SignatureWriter typeArgument(char c) {
        if ((this.depthBits & 0x1) == 0) {
            this.depthBits |= 0x1;
            StringBuilder stringBuilder = this.buffer;
            stringBuilder.append('<');
        }
        // An '=' adds no marker character; any other char is written just before the argument's
        // type.
        if (c != '=') {
            this.buffer.append(c);
        }
        // Once nesting has shifted the level marker into the sign bit, the argument goes to a new
        // writer on the same buffer whose depthBits starts again at 1.
        if ((this.depthBits & Integer.MIN_VALUE) == 0) {
            return this;
        }
        return new StringSignatureWriter(this.buffer);
    }

    @Override
    public void unboundedWildcard() {
        if ((this.depthBits & 0x1) == 0) {
            this.depthBits |= 0x1;
            StringBuilder stringBuilder = this.buffer;
            stringBuilder.append('<');
        }
        this.buffer.append('*');
    }

    @Override
    public void typeVariable(String str) {
        this.buffer.append('T').append(str).append(';');
    }
}
