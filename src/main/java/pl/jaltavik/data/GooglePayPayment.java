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

public final class GooglePayPayment extends GeneratedMessageLite<GooglePayPayment, GooglePayPayment.Builder> implements MessageLiteOrBuilder {
    public static final GooglePayPayment DEFAULT_INSTANCE;
    public static final int ISRECEIVETOKENSUCCESS_FIELD_NUMBER = 1;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private static volatile Parser<GooglePayPayment> PARSER;
    private boolean isReceiveTokenSuccess_;
    private String message_ = "";

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static GooglePayPayment parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GooglePayPayment parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Builder newBuilder(GooglePayPayment googlePayPayment) {
        return DEFAULT_INSTANCE.createBuilder(googlePayPayment);
    }

    public static GooglePayPayment parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static GooglePayPayment parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static GooglePayPayment parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static GooglePayPayment parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static GooglePayPayment parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static GooglePayPayment parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static GooglePayPayment parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GooglePayPayment parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static GooglePayPayment parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GooglePayPayment parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private GooglePayPayment() {
    }

    // Accessors used by the builder to reach the private mutators.
    public static void access$200(GooglePayPayment googlePayPayment) {
        googlePayPayment.clearIsReceiveTokenSuccess();
    }

    public static void access$400(GooglePayPayment googlePayPayment) {
        googlePayPayment.clearMessage();
    }

    public static void access$500(GooglePayPayment googlePayPayment, ByteString byteString) {
        googlePayPayment.setMessageBytes(byteString);
    }

    private void clearIsReceiveTokenSuccess() {
        this.isReceiveTokenSuccess_ = false;
    }

    private void clearMessage() {
        this.message_ = getDefaultInstance().getMessage();
    }

    public static GooglePayPayment getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GooglePayPayment> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final void setIsReceiveTokenSuccess(boolean isReceiveTokenSuccess) {
        this.isReceiveTokenSuccess_ = isReceiveTokenSuccess;
    }

    public final void setMessage(String message) {
        message.getClass();
        this.message_ = message;
    }

    private void setMessageBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.message_ = byteString.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<GooglePayPayment> parser;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = {"isReceiveTokenSuccess_", "message_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0007\u0002\u0208", fields);
            case 3:
                return new GooglePayPayment();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<GooglePayPayment> cachedParser = PARSER;
                if (cachedParser != null) {
                    return cachedParser;
                }
                synchronized (GooglePayPayment.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser<GooglePayPayment>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public boolean getIsReceiveTokenSuccess() {
        return this.isReceiveTokenSuccess_;
    }

    public String getMessage() {
        return this.message_;
    }

    public ByteString getMessageBytes() {
        return ByteString.copyFromUtf8(this.message_);
    }

    static {
        GooglePayPayment googlePayPayment = new GooglePayPayment();
        DEFAULT_INSTANCE = googlePayPayment;
        GeneratedMessageLite.registerDefaultInstance(GooglePayPayment.class, googlePayPayment);
    }

    /** Builder over a copy-on-write instance, as generated lite code builds. */
    public static final class Builder extends GeneratedMessageLite.Builder<GooglePayPayment, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder clearIsReceiveTokenSuccess() {
            copyOnWrite();
            instance.clearIsReceiveTokenSuccess();
            return this;
        }

        public Builder clearMessage() {
            copyOnWrite();
            instance.clearMessage();
            return this;
        }

        public Builder setIsReceiveTokenSuccess(boolean isReceiveTokenSuccess) {
            copyOnWrite();
            instance.setIsReceiveTokenSuccess(isReceiveTokenSuccess);
            return this;
        }

        public Builder setMessage(String message) {
            copyOnWrite();
            instance.setMessage(message);
            return this;
        }

        public Builder setMessageBytes(ByteString byteString) {
            copyOnWrite();
            instance.setMessageBytes(byteString);
            return this;
        }

        public boolean getIsReceiveTokenSuccess() {
            return instance.getIsReceiveTokenSuccess();
        }

        public String getMessage() {
            return instance.getMessage();
        }
    }
}
