package pl.jaltavik.data;

import com.google.protobuf.s;
import com.ixlera.sdk.IQ;
import com.ixlera.sdk.Jc1;
import com.ixlera.sdk.OZ1;
import com.ixlera.sdk.PA0;
import com.ixlera.sdk.gD1;
import com.ixlera.sdk.gP0;
import com.ixlera.sdk.jP0;
import com.ixlera.sdk.lH;
import com.ixlera.sdk.rP0;
import com.ixlera.sdk.zW;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CheckoutData extends s implements gD1 {
    public static final CheckoutData DEFAULT_INSTANCE;
    public static final int PAYMENT_REDIRECT_FIELD_NUMBER = 1;
    public static final int PAYMENT_REDIRECT_TIMESTAMP_FIELD_NUMBER = 2;
    private static volatile OZ1 PARSER;
    private int bitField0_;
    private long paymentRedirectTimestamp_;
    private NullableString paymentRedirect_;

    public static IQ newBuilder() {
        return (IQ) DEFAULT_INSTANCE.createBuilder();
    }

    public static CheckoutData parseDelimitedFrom(InputStream inputStream) throws Jc1 {
        return s.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CheckoutData parseFrom(ByteBuffer byteBuffer) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static IQ newBuilder(CheckoutData checkoutData) {
        return (IQ) DEFAULT_INSTANCE.createBuilder(checkoutData);
    }

    public static CheckoutData parseDelimitedFrom(InputStream inputStream, PA0 extensionRegistry) throws Jc1 {
        return s.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static CheckoutData parseFrom(ByteBuffer byteBuffer, PA0 extensionRegistry) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static CheckoutData parseFrom(lH byteString) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static CheckoutData parseFrom(lH byteString, PA0 extensionRegistry) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static CheckoutData parseFrom(byte[] bytes) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static CheckoutData parseFrom(byte[] bytes, PA0 extensionRegistry) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static CheckoutData parseFrom(InputStream inputStream) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CheckoutData parseFrom(InputStream inputStream, PA0 extensionRegistry) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static CheckoutData parseFrom(zW input) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CheckoutData parseFrom(zW input, PA0 extensionRegistry) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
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
            gP0 builder = NullableString.newBuilder(this.paymentRedirect_);
            builder.h(nullableString);
            this.paymentRedirect_ = (NullableString) builder.buildPartial();
        }
        this.bitField0_ |= 1;
    }

    public static OZ1 parser() {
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
    public final Object dynamicMethod(rP0 method, Object arg0, Object arg1) {
        OZ1 parser;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = {"bitField0_", "paymentRedirect_", "paymentRedirectTimestamp_"};
                return s.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u1009\0\u0002\u0002", fields);
            case 3:
                return new CheckoutData();
            case 4:
                return new IQ();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                OZ1 cachedParser = PARSER;
                if (cachedParser != null) {
                    return cachedParser;
                }
                synchronized (CheckoutData.class) {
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
        s.registerDefaultInstance(CheckoutData.class, checkoutData);
    }
}
