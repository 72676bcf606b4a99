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
import java.util.List;

public final class KlarnaCategory extends GeneratedMessageLite<KlarnaCategory, KlarnaCategory.Builder> implements MessageLiteOrBuilder {
    private static final KlarnaCategory DEFAULT_INSTANCE;
    public static final int IDENTIFIER_FIELD_NUMBER = 1;
    public static final int KLARNAASSET_FIELD_NUMBER = 3;
    public static final int NAME_FIELD_NUMBER = 2;
    private static volatile Parser<KlarnaCategory> PARSER;
    private String identifier_ = "";
    private Internal.ProtobufList klarnaAsset_ = GeneratedMessageLite.emptyProtobufList();
    private String name_ = "";

    static {
        KlarnaCategory klarnaCategory = new KlarnaCategory();
        DEFAULT_INSTANCE = klarnaCategory;
        GeneratedMessageLite.registerDefaultInstance(KlarnaCategory.class, klarnaCategory);
    }

    private KlarnaCategory() {
    }

    // Entry points used by the builder to reach the private mutators.
    public static void access$1100(KlarnaCategory klarnaCategory) {
        klarnaCategory.clearKlarnaAsset();
    }

    public static void access$1200(KlarnaCategory klarnaCategory, int i) {
        klarnaCategory.removeKlarnaAsset(i);
    }

    public static void access$200(KlarnaCategory klarnaCategory) {
        klarnaCategory.clearIdentifier();
    }

    public static void access$300(KlarnaCategory klarnaCategory, ByteString byteString) {
        klarnaCategory.setIdentifierBytes(byteString);
    }

    public static void access$500(KlarnaCategory klarnaCategory) {
        klarnaCategory.clearName();
    }

    public static void access$600(KlarnaCategory klarnaCategory, ByteString byteString) {
        klarnaCategory.setNameBytes(byteString);
    }

    public static void access$700(KlarnaCategory klarnaCategory, int i, KlarnaAsset klarnaAsset) {
        klarnaCategory.setKlarnaAsset(i, klarnaAsset);
    }

    public static void access$800(KlarnaCategory klarnaCategory, KlarnaAsset klarnaAsset) {
        klarnaCategory.addKlarnaAsset(klarnaAsset);
    }

    public static void access$900(KlarnaCategory klarnaCategory, int i, KlarnaAsset klarnaAsset) {
        klarnaCategory.addKlarnaAsset(i, klarnaAsset);
    }

    public String getIdentifier() {
        return this.identifier_;
    }

    public ByteString getIdentifierBytes() {
        return ByteString.copyFromUtf8(this.identifier_);
    }

    public final void setIdentifier(String str) {
        str.getClass();
        this.identifier_ = str;
    }

    private void clearIdentifier() {
        this.identifier_ = getDefaultInstance().getIdentifier();
    }

    private void setIdentifierBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.identifier_ = byteString.toStringUtf8();
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    public final void setName(String str) {
        str.getClass();
        this.name_ = str;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void setNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.name_ = byteString.toStringUtf8();
    }

    public List<KlarnaAsset> getKlarnaAssetList() {
        return this.klarnaAsset_;
    }

    public List<? extends MessageLiteOrBuilder> getKlarnaAssetOrBuilderList() {
        return this.klarnaAsset_;
    }

    public int getKlarnaAssetCount() {
        return this.klarnaAsset_.size();
    }

    public KlarnaAsset getKlarnaAsset(int i) {
        return (KlarnaAsset) this.klarnaAsset_.get(i);
    }

    public MessageLiteOrBuilder getKlarnaAssetOrBuilder(int i) {
        return (MessageLiteOrBuilder) this.klarnaAsset_.get(i);
    }

    private void ensureKlarnaAssetIsMutable() {
        Internal.ProtobufList protobufList = this.klarnaAsset_;
        if (!protobufList.isModifiable()) {
            this.klarnaAsset_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void setKlarnaAsset(int i, KlarnaAsset klarnaAsset) {
        klarnaAsset.getClass();
        ensureKlarnaAssetIsMutable();
        this.klarnaAsset_.set(i, klarnaAsset);
    }

    private void addKlarnaAsset(KlarnaAsset klarnaAsset) {
        klarnaAsset.getClass();
        ensureKlarnaAssetIsMutable();
        this.klarnaAsset_.add(klarnaAsset);
    }

    private void addKlarnaAsset(int i, KlarnaAsset klarnaAsset) {
        klarnaAsset.getClass();
        ensureKlarnaAssetIsMutable();
        this.klarnaAsset_.add(i, klarnaAsset);
    }

    public final void addAllKlarnaAsset(Iterable<? extends KlarnaAsset> iterable) {
        ensureKlarnaAssetIsMutable();
        AbstractMessageLite.addAll(iterable, this.klarnaAsset_);
    }

    private void removeKlarnaAsset(int i) {
        ensureKlarnaAssetIsMutable();
        this.klarnaAsset_.remove(i);
    }

    private void clearKlarnaAsset() {
        this.klarnaAsset_ = GeneratedMessageLite.emptyProtobufList();
    }

    @Override // com.google.protobuf.s
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001Ȉ\u0002Ȉ\u0003\u001b", new Object[]{"identifier_", "name_", "klarnaAsset_", KlarnaAsset.class});
            case 3:
                return new KlarnaCategory();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<KlarnaCategory> parser = PARSER;
                if (parser == null) {
                    synchronized (KlarnaCategory.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<KlarnaCategory>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(KlarnaCategory klarnaCategory) {
        return DEFAULT_INSTANCE.createBuilder(klarnaCategory);
    }

    public static KlarnaCategory getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KlarnaCategory parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static KlarnaCategory parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static KlarnaCategory parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static KlarnaCategory parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static KlarnaCategory parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static KlarnaCategory parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static KlarnaCategory parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static KlarnaCategory parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static KlarnaCategory parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static KlarnaCategory parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static KlarnaCategory parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static KlarnaCategory parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Parser<KlarnaCategory> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /** Builder over a copy-on-write instance, as generated lite code builds. */
    public static final class Builder extends GeneratedMessageLite.Builder<KlarnaCategory, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public String getIdentifier() {
            return instance.getIdentifier();
        }

        public Builder setIdentifier(String str) {
            copyOnWrite();
            instance.setIdentifier(str);
            return this;
        }

        public Builder clearIdentifier() {
            copyOnWrite();
            instance.clearIdentifier();
            return this;
        }

        public Builder setIdentifierBytes(ByteString byteString) {
            copyOnWrite();
            instance.setIdentifierBytes(byteString);
            return this;
        }

        public String getName() {
            return instance.getName();
        }

        public Builder setName(String str) {
            copyOnWrite();
            instance.setName(str);
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            instance.clearName();
            return this;
        }

        public Builder setNameBytes(ByteString byteString) {
            copyOnWrite();
            instance.setNameBytes(byteString);
            return this;
        }

        public List<KlarnaAsset> getKlarnaAssetList() {
            return instance.getKlarnaAssetList();
        }

        public int getKlarnaAssetCount() {
            return instance.getKlarnaAssetCount();
        }

        public Builder setKlarnaAsset(int i, KlarnaAsset klarnaAsset) {
            copyOnWrite();
            instance.setKlarnaAsset(i, klarnaAsset);
            return this;
        }

        public Builder addKlarnaAsset(KlarnaAsset klarnaAsset) {
            copyOnWrite();
            instance.addKlarnaAsset(klarnaAsset);
            return this;
        }

        public Builder addKlarnaAsset(int i, KlarnaAsset klarnaAsset) {
            copyOnWrite();
            instance.addKlarnaAsset(i, klarnaAsset);
            return this;
        }

        public Builder addAllKlarnaAsset(Iterable<? extends KlarnaAsset> iterable) {
            copyOnWrite();
            instance.addAllKlarnaAsset(iterable);
            return this;
        }

        public Builder clearKlarnaAsset() {
            copyOnWrite();
            instance.clearKlarnaAsset();
            return this;
        }
    }
}
