package pl.jaltavik.data;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.NullValue;
import com.google.protobuf.Parser;


import java.io.InputStream;
import java.nio.ByteBuffer;

public final class KlarnaAsset extends GeneratedMessageLite<KlarnaAsset, KlarnaAsset.Builder> implements MessageLiteOrBuilder {
    public static final int DESCRIPTIVE_FIELD_NUMBER = 1;
    private static final KlarnaAsset DEFAULT_INSTANCE;
    private static volatile Parser<KlarnaAsset> PARSER = null;
    public static final int STANDARD_FIELD_NUMBER = 2;
    private String descriptive_ = "";
    private String standard_ = "";

    private KlarnaAsset() {
    }

    // Entry points used by the builder to reach the private mutators.
    public static void access$200(KlarnaAsset klarnaAsset) {
        klarnaAsset.clearDescriptive();
    }

    public static void access$300(KlarnaAsset klarnaAsset, ByteString byteString) {
        klarnaAsset.setDescriptiveBytes(byteString);
    }

    public static void access$500(KlarnaAsset klarnaAsset) {
        klarnaAsset.clearStandard();
    }

    public static void access$600(KlarnaAsset klarnaAsset, ByteString byteString) {
        klarnaAsset.setStandardBytes(byteString);
    }

    public String getDescriptive() {
        return this.descriptive_;
    }

    public ByteString getDescriptiveBytes() {
        return ByteString.copyFromUtf8(this.descriptive_);
    }

    public String getStandard() {
        return this.standard_;
    }

    public ByteString getStandardBytes() {
        return ByteString.copyFromUtf8(this.standard_);
    }

    public final void setDescriptive(String str) {
        str.getClass();
        this.descriptive_ = str;
    }

    private void clearDescriptive() {
        this.descriptive_ = getDefaultInstance().getDescriptive();
    }

    private void setDescriptiveBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.descriptive_ = byteString.toStringUtf8();
    }

    public final void setStandard(String str) {
        str.getClass();
        this.standard_ = str;
    }

    private void clearStandard() {
        this.standard_ = getDefaultInstance().getStandard();
    }

    private void setStandardBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.standard_ = byteString.toStringUtf8();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(KlarnaAsset klarnaAsset) {
        return DEFAULT_INSTANCE.createBuilder(klarnaAsset);
    }

    public static KlarnaAsset getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KlarnaAsset parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static KlarnaAsset parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static KlarnaAsset parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static KlarnaAsset parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static KlarnaAsset parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static KlarnaAsset parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static KlarnaAsset parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static KlarnaAsset parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static KlarnaAsset parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static KlarnaAsset parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static KlarnaAsset parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static KlarnaAsset parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    @Override // com.google.protobuf.s
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ", new Object[]{"descriptive_", "standard_"});
            case 3:
                return new KlarnaAsset();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<KlarnaAsset> parser = PARSER;
                if (parser == null) {
                    synchronized (KlarnaAsset.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<KlarnaAsset>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        KlarnaAsset klarnaAsset = new KlarnaAsset();
        DEFAULT_INSTANCE = klarnaAsset;
        GeneratedMessageLite.registerDefaultInstance(KlarnaAsset.class, klarnaAsset);
    }

    public static Parser<KlarnaAsset> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /** Builder over a copy-on-write instance, as generated lite code builds. */
    public static final class Builder extends GeneratedMessageLite.Builder<KlarnaAsset, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public String getDescriptive() {
            return instance.getDescriptive();
        }

        public String getStandard() {
            return instance.getStandard();
        }

        public Builder setDescriptive(String str) {
            copyOnWrite();
            instance.setDescriptive(str);
            return this;
        }

        public Builder clearDescriptive() {
            copyOnWrite();
            instance.clearDescriptive();
            return this;
        }

        public Builder setDescriptiveBytes(ByteString byteString) {
            copyOnWrite();
            instance.setDescriptiveBytes(byteString);
            return this;
        }

        public Builder setStandard(String str) {
            copyOnWrite();
            instance.setStandard(str);
            return this;
        }

        public Builder clearStandard() {
            copyOnWrite();
            instance.clearStandard();
            return this;
        }

        public Builder setStandardBytes(ByteString byteString) {
            copyOnWrite();
            instance.setStandardBytes(byteString);
            return this;
        }
    }
}
