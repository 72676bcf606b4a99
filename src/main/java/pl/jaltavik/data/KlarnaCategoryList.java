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

public final class KlarnaCategoryList extends GeneratedMessageLite<KlarnaCategoryList, KlarnaCategoryList.Builder> implements MessageLiteOrBuilder {
    public static final KlarnaCategoryList DEFAULT_INSTANCE;
    public static final int KLARNACATEGORY_FIELD_NUMBER = 1;
    private static volatile Parser<KlarnaCategoryList> PARSER;
    private Internal.ProtobufList klarnaCategory_ = GeneratedMessageLite.emptyProtobufList();

    static {
        KlarnaCategoryList klarnaCategoryList = new KlarnaCategoryList();
        DEFAULT_INSTANCE = klarnaCategoryList;
        GeneratedMessageLite.registerDefaultInstance(KlarnaCategoryList.class, klarnaCategoryList);
    }

    private KlarnaCategoryList() {
    }

    // Entry points used by the builder to reach the private mutators.
    public static void access$100(KlarnaCategoryList klarnaCategoryList, int i, KlarnaCategory klarnaCategory) {
        klarnaCategoryList.setKlarnaCategory(i, klarnaCategory);
    }

    public static void access$200(KlarnaCategoryList klarnaCategoryList, KlarnaCategory klarnaCategory) {
        klarnaCategoryList.addKlarnaCategory(klarnaCategory);
    }

    public static void access$300(KlarnaCategoryList klarnaCategoryList, int i, KlarnaCategory klarnaCategory) {
        klarnaCategoryList.addKlarnaCategory(i, klarnaCategory);
    }

    public static void access$500(KlarnaCategoryList klarnaCategoryList) {
        klarnaCategoryList.clearKlarnaCategory();
    }

    public static void access$600(KlarnaCategoryList klarnaCategoryList, int i) {
        klarnaCategoryList.removeKlarnaCategory(i);
    }

    public List<KlarnaCategory> getKlarnaCategoryList() {
        return this.klarnaCategory_;
    }

    public List<? extends MessageLiteOrBuilder> getKlarnaCategoryOrBuilderList() {
        return this.klarnaCategory_;
    }

    public int getKlarnaCategoryCount() {
        return this.klarnaCategory_.size();
    }

    public KlarnaCategory getKlarnaCategory(int i) {
        return (KlarnaCategory) this.klarnaCategory_.get(i);
    }

    public MessageLiteOrBuilder getKlarnaCategoryOrBuilder(int i) {
        return (MessageLiteOrBuilder) this.klarnaCategory_.get(i);
    }

    private void ensureKlarnaCategoryIsMutable() {
        Internal.ProtobufList protobufList = this.klarnaCategory_;
        if (!protobufList.isModifiable()) {
            this.klarnaCategory_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void setKlarnaCategory(int i, KlarnaCategory klarnaCategory) {
        klarnaCategory.getClass();
        ensureKlarnaCategoryIsMutable();
        this.klarnaCategory_.set(i, klarnaCategory);
    }

    private void addKlarnaCategory(KlarnaCategory klarnaCategory) {
        klarnaCategory.getClass();
        ensureKlarnaCategoryIsMutable();
        this.klarnaCategory_.add(klarnaCategory);
    }

    private void addKlarnaCategory(int i, KlarnaCategory klarnaCategory) {
        klarnaCategory.getClass();
        ensureKlarnaCategoryIsMutable();
        this.klarnaCategory_.add(i, klarnaCategory);
    }

    private void addAllKlarnaCategory(Iterable<? extends KlarnaCategory> iterable) {
        ensureKlarnaCategoryIsMutable();
        AbstractMessageLite.addAll(iterable, this.klarnaCategory_);
    }

    private void removeKlarnaCategory(int i) {
        ensureKlarnaCategoryIsMutable();
        this.klarnaCategory_.remove(i);
    }

    private void clearKlarnaCategory() {
        this.klarnaCategory_ = GeneratedMessageLite.emptyProtobufList();
    }

    @Override // com.google.protobuf.s
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"klarnaCategory_", KlarnaCategory.class});
            case 3:
                return new KlarnaCategoryList();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<KlarnaCategoryList> parser = PARSER;
                if (parser == null) {
                    synchronized (KlarnaCategoryList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<KlarnaCategoryList>(DEFAULT_INSTANCE);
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

    public static Builder newBuilder(KlarnaCategoryList klarnaCategoryList) {
        return DEFAULT_INSTANCE.createBuilder(klarnaCategoryList);
    }

    public static KlarnaCategoryList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KlarnaCategoryList parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static KlarnaCategoryList parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static KlarnaCategoryList parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static KlarnaCategoryList parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static KlarnaCategoryList parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static KlarnaCategoryList parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static KlarnaCategoryList parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static KlarnaCategoryList parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static KlarnaCategoryList parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static KlarnaCategoryList parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static KlarnaCategoryList parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static KlarnaCategoryList parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Parser<KlarnaCategoryList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /** Builder over a copy-on-write instance, as generated lite code builds. */
    public static final class Builder extends GeneratedMessageLite.Builder<KlarnaCategoryList, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public List<KlarnaCategory> getKlarnaCategoryList() {
            return instance.getKlarnaCategoryList();
        }

        public int getKlarnaCategoryCount() {
            return instance.getKlarnaCategoryCount();
        }

        public Builder setKlarnaCategory(int i, KlarnaCategory klarnaCategory) {
            copyOnWrite();
            instance.setKlarnaCategory(i, klarnaCategory);
            return this;
        }

        public Builder addKlarnaCategory(KlarnaCategory klarnaCategory) {
            copyOnWrite();
            instance.addKlarnaCategory(klarnaCategory);
            return this;
        }

        public Builder addKlarnaCategory(int i, KlarnaCategory klarnaCategory) {
            copyOnWrite();
            instance.addKlarnaCategory(i, klarnaCategory);
            return this;
        }

        public Builder addAllKlarnaCategory(Iterable<? extends KlarnaCategory> iterable) {
            copyOnWrite();
            instance.addAllKlarnaCategory(iterable);
            return this;
        }

        public Builder clearKlarnaCategory() {
            copyOnWrite();
            instance.clearKlarnaCategory();
            return this;
        }
    }
}
