package pl.jaltavik.data;

import com.google.protobuf.s;
import com.ixlera.sdk.Jc1;
import com.ixlera.sdk.LZ0;
import com.ixlera.sdk.OZ1;
import com.ixlera.sdk.PA0;
import com.ixlera.sdk.gD1;
import com.ixlera.sdk.h2;
import com.ixlera.sdk.jP0;
import com.ixlera.sdk.lH;
import com.ixlera.sdk.rP0;
import com.ixlera.sdk.zW;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GooglePayPayment extends s implements gD1 {
    public static final GooglePayPayment DEFAULT_INSTANCE;
    public static final int ISRECEIVETOKENSUCCESS_FIELD_NUMBER = 1;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private static volatile OZ1 PARSER;
    private boolean isReceiveTokenSuccess_;
    private String message_ = "";

    public static LZ0 newBuilder() {
        return (LZ0) DEFAULT_INSTANCE.createBuilder();
    }

    public static GooglePayPayment parseDelimitedFrom(InputStream inputStream) throws Jc1 {
        return s.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GooglePayPayment parseFrom(ByteBuffer byteBuffer) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static LZ0 newBuilder(GooglePayPayment googlePayPayment) {
        return (LZ0) DEFAULT_INSTANCE.createBuilder(googlePayPayment);
    }

    public static GooglePayPayment parseDelimitedFrom(InputStream inputStream, PA0 extensionRegistry) throws Jc1 {
        return s.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static GooglePayPayment parseFrom(ByteBuffer byteBuffer, PA0 extensionRegistry) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static GooglePayPayment parseFrom(lH byteString) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static GooglePayPayment parseFrom(lH byteString, PA0 extensionRegistry) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static GooglePayPayment parseFrom(byte[] bytes) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static GooglePayPayment parseFrom(byte[] bytes, PA0 extensionRegistry) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static GooglePayPayment parseFrom(InputStream inputStream) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GooglePayPayment parseFrom(InputStream inputStream, PA0 extensionRegistry) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static GooglePayPayment parseFrom(zW input) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GooglePayPayment parseFrom(zW input, PA0 extensionRegistry) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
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

    public static void access$500(GooglePayPayment googlePayPayment, lH byteString) {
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

    public static OZ1 parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final void setIsReceiveTokenSuccess(boolean isReceiveTokenSuccess) {
        this.isReceiveTokenSuccess_ = isReceiveTokenSuccess;
    }

    public final void setMessage(String message) {
        message.getClass();
        this.message_ = message;
    }

    private void setMessageBytes(lH byteString) {
        h2.checkByteStringIsUtf8(byteString);
        this.message_ = byteString.v();
    }

    @Override
    public final Object dynamicMethod(rP0 method, Object arg0, Object arg1) {
        OZ1 parser;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = {"isReceiveTokenSuccess_", "message_"};
                return s.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0007\u0002\u0208", fields);
            case 3:
                return new GooglePayPayment();
            case 4:
                return new LZ0();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                OZ1 cachedParser = PARSER;
                if (cachedParser != null) {
                    return cachedParser;
                }
                synchronized (GooglePayPayment.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new jP0();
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

    public lH getMessageBytes() {
        return lH.n(this.message_);
    }

    static {
        GooglePayPayment googlePayPayment = new GooglePayPayment();
        DEFAULT_INSTANCE = googlePayPayment;
        s.registerDefaultInstance(GooglePayPayment.class, googlePayPayment);
    }
}
