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

public final class CheckoutData extends GeneratedMessageLite<CheckoutData, CheckoutData.Builder> implements MessageLiteOrBuilder {
    public static final CheckoutData DEFAULT_INSTANCE;
    public static final int PAYMENT_REDIRECT_FIELD_NUMBER = 1;
    public static final int PAYMENT_REDIRECT_TIMESTAMP_FIELD_NUMBER = 2;
    private static volatile Parser<CheckoutData> PARSER;
    private int bitField0_;
    private long paymentRedirectTimestamp_;
    private NullableString paymentRedirect_;

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static CheckoutData parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CheckoutData parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Builder newBuilder(CheckoutData checkoutData) {
        return DEFAULT_INSTANCE.createBuilder(checkoutData);
    }

    public static CheckoutData parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static CheckoutData parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static CheckoutData parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static CheckoutData parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static CheckoutData parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static CheckoutData parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static CheckoutData parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CheckoutData parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static CheckoutData parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CheckoutData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private CheckoutData() {
    }

    // Accessors used by the builder to reach the private mutators.
    public static void access$200(CheckoutData checkoutData, NullableString nullableString) {
        checkoutData.mergePaymentRedirect(nullableString);
    }

    public static void access$300(CheckoutData checkoutData) {
        checkoutData.clearPaymentRedirect();
    }

    public static void access$500(CheckoutData checkoutData) {
        checkoutData.clearPaymentRedirectTimestamp();
    }

    private void clearPaymentRedirect() {
        this.paymentRedirect_ = null;
        this.bitField0_ &= -2;
    }

    private void clearPaymentRedirectTimestamp() {
        this.paymentRedirectTimestamp_ = 0;
    }

    public static CheckoutData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergePaymentRedirect(NullableString nullableString) {
        nullableString.getClass();
        NullableString current = this.paymentRedirect_;
        if (current == null || current == NullableString.getDefaultInstance()) {
            this.paymentRedirect_ = nullableString;
        } else {
            NullableString.Builder builder = NullableString.newBuilder(this.paymentRedirect_);
            builder.mergeFrom(nullableString);
            this.paymentRedirect_ = builder.buildPartial();
        }
        this.bitField0_ |= 1;
    }

    public static Parser<CheckoutData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final void setPaymentRedirect(NullableString nullableString) {
        nullableString.getClass();
        this.paymentRedirect_ = nullableString;
        this.bitField0_ |= 1;
    }

    public final void setPaymentRedirectTimestamp(long paymentRedirectTimestamp) {
        this.paymentRedirectTimestamp_ = paymentRedirectTimestamp;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<CheckoutData> parser;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = {"bitField0_", "paymentRedirect_", "paymentRedirectTimestamp_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u1009\0\u0002\u0002", fields);
            case 3:
                return new CheckoutData();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<CheckoutData> cachedParser = PARSER;
                if (cachedParser != null) {
                    return cachedParser;
                }
                synchronized (CheckoutData.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser<CheckoutData>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public NullableString getPaymentRedirect() {
        NullableString nullableString = this.paymentRedirect_;
        return nullableString == null ? NullableString.getDefaultInstance() : nullableString;
    }

    public long getPaymentRedirectTimestamp() {
        return this.paymentRedirectTimestamp_;
    }

    public boolean hasPaymentRedirect() {
        return (this.bitField0_ & 1) != 0;
    }

    static {
        CheckoutData checkoutData = new CheckoutData();
        DEFAULT_INSTANCE = checkoutData;
        GeneratedMessageLite.registerDefaultInstance(CheckoutData.class, checkoutData);
    }

    /** Builder over a copy-on-write instance, as generated lite code builds. */
    public static final class Builder extends GeneratedMessageLite.Builder<CheckoutData, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder clearPaymentRedirect() {
            copyOnWrite();
            instance.clearPaymentRedirect();
            return this;
        }

        public Builder clearPaymentRedirectTimestamp() {
            copyOnWrite();
            instance.clearPaymentRedirectTimestamp();
            return this;
        }

        public Builder mergePaymentRedirect(NullableString nullableString) {
            copyOnWrite();
            instance.mergePaymentRedirect(nullableString);
            return this;
        }

        public Builder setPaymentRedirect(NullableString nullableString) {
            copyOnWrite();
            instance.setPaymentRedirect(nullableString);
            return this;
        }

        public Builder setPaymentRedirectTimestamp(long paymentRedirectTimestamp) {
            copyOnWrite();
            instance.setPaymentRedirectTimestamp(paymentRedirectTimestamp);
            return this;
        }

        public NullableString getPaymentRedirect() {
            return instance.getPaymentRedirect();
        }

        public long getPaymentRedirectTimestamp() {
            return instance.getPaymentRedirectTimestamp();
        }
    }
}
