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

public final class AdsItems extends GeneratedMessageLite<AdsItems, AdsItems.Builder> implements MessageLiteOrBuilder {
    public static final AdsItems DEFAULT_INSTANCE;
    public static final int ITEMID_FIELD_NUMBER = 1;
    private static volatile Parser<AdsItems> PARSER;
    private Internal.ProtobufList itemId_ = GeneratedMessageLite.emptyProtobufList();

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static AdsItems parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AdsItems parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Builder newBuilder(AdsItems adsItems) {
        return DEFAULT_INSTANCE.createBuilder(adsItems);
    }

    public static AdsItems parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static AdsItems parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static AdsItems parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static AdsItems parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static AdsItems parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static AdsItems parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static AdsItems parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AdsItems parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static AdsItems parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AdsItems parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private AdsItems() {
    }

    // Accessors used by the builder to reach the private mutators.
    public static void access$100(AdsItems adsItems, int index, String itemId) {
        adsItems.setItemId(index, itemId);
    }

    public static void access$300(AdsItems adsItems, Iterable iterable) {
        adsItems.addAllItemId(iterable);
    }

    public static void access$400(AdsItems adsItems) {
        adsItems.clearItemId();
    }

    public static void access$500(AdsItems adsItems, ByteString byteString) {
        adsItems.addItemIdBytes(byteString);
    }

    private void addAllItemId(Iterable<String> iterable) {
        ensureItemIdIsMutable();
        AbstractMessageLite.addAll(iterable, this.itemId_);
    }

    public final void addItemId(String itemId) {
        itemId.getClass();
        ensureItemIdIsMutable();
        this.itemId_.add(itemId);
    }

    private void addItemIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        ensureItemIdIsMutable();
        this.itemId_.add(byteString.toStringUtf8());
    }

    private void clearItemId() {
        this.itemId_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureItemIdIsMutable() {
        if (!this.itemId_.isModifiable()) {
            this.itemId_ = GeneratedMessageLite.mutableCopy(this.itemId_);
        }
    }

    public static AdsItems getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AdsItems> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setItemId(int index, String itemId) {
        itemId.getClass();
        ensureItemIdIsMutable();
        this.itemId_.set(index, itemId);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<AdsItems> parser;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = {"itemId_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u021a", fields);
            case 3:
                return new AdsItems();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<AdsItems> cachedParser = PARSER;
                if (cachedParser != null) {
                    return cachedParser;
                }
                synchronized (AdsItems.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser<AdsItems>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getItemId(int index) {
        return (String) this.itemId_.get(index);
    }

    public ByteString getItemIdBytes(int index) {
        return ByteString.copyFromUtf8((String) this.itemId_.get(index));
    }

    public int getItemIdCount() {
        return this.itemId_.size();
    }

    public List<String> getItemIdList() {
        return this.itemId_;
    }

    static {
        AdsItems adsItems = new AdsItems();
        DEFAULT_INSTANCE = adsItems;
        GeneratedMessageLite.registerDefaultInstance(AdsItems.class, adsItems);
    }

    /** Builder over a copy-on-write instance, as generated lite code builds. */
    public static final class Builder extends GeneratedMessageLite.Builder<AdsItems, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder addAllItemId(Iterable<String> iterable) {
            copyOnWrite();
            instance.addAllItemId(iterable);
            return this;
        }

        public Builder addItemId(String itemId) {
            copyOnWrite();
            instance.addItemId(itemId);
            return this;
        }

        public Builder addItemIdBytes(ByteString byteString) {
            copyOnWrite();
            instance.addItemIdBytes(byteString);
            return this;
        }

        public Builder clearItemId() {
            copyOnWrite();
            instance.clearItemId();
            return this;
        }

        public Builder setItemId(int index, String itemId) {
            copyOnWrite();
            instance.setItemId(index, itemId);
            return this;
        }

        public int getItemIdCount() {
            return instance.getItemIdCount();
        }

        public List<String> getItemIdList() {
            return instance.getItemIdList();
        }
    }
}
