package pl.jaltavik.data;

import com.google.protobuf.s;
import com.ixlera.sdk.Jc1;
import com.ixlera.sdk.OZ1;
import com.ixlera.sdk.Oj1;
import com.ixlera.sdk.PA0;
import com.ixlera.sdk.Pj1;
import com.ixlera.sdk.h2;
import com.ixlera.sdk.jP0;
import com.ixlera.sdk.lH;
import com.ixlera.sdk.rP0;
import com.ixlera.sdk.zW;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class KlarnaAsset extends s implements Pj1 {
    public static final int DESCRIPTIVE_FIELD_NUMBER = 1;
    private static final KlarnaAsset DEFAULT_INSTANCE;
    private static volatile OZ1 PARSER = null;
    public static final int STANDARD_FIELD_NUMBER = 2;
    private String descriptive_ = "";
    private String standard_ = "";

    private KlarnaAsset() {
    }

    // Entry points used by the builder to reach the private mutators.
    public static void access$200(KlarnaAsset klarnaAsset) {
        klarnaAsset.clearDescriptive();
    }

    public static void access$300(KlarnaAsset klarnaAsset, lH byteString) {
        klarnaAsset.setDescriptiveBytes(byteString);
    }

    public static void access$500(KlarnaAsset klarnaAsset) {
        klarnaAsset.clearStandard();
    }

    public static void access$600(KlarnaAsset klarnaAsset, lH byteString) {
        klarnaAsset.setStandardBytes(byteString);
    }

    public String getDescriptive() {
        return this.descriptive_;
    }

    public lH getDescriptiveBytes() {
        return lH.n(this.descriptive_);
    }

    public String getStandard() {
        return this.standard_;
    }

    public lH getStandardBytes() {
        return lH.n(this.standard_);
    }

    public final void setDescriptive(String str) {
        str.getClass();
        this.descriptive_ = str;
    }

    private void clearDescriptive() {
        this.descriptive_ = getDefaultInstance().getDescriptive();
    }

    private void setDescriptiveBytes(lH byteString) {
        h2.checkByteStringIsUtf8(byteString);
        this.descriptive_ = byteString.v();
    }

    public final void setStandard(String str) {
        str.getClass();
        this.standard_ = str;
    }

    private void clearStandard() {
        this.standard_ = getDefaultInstance().getStandard();
    }

    private void setStandardBytes(lH byteString) {
        h2.checkByteStringIsUtf8(byteString);
        this.standard_ = byteString.v();
    }

    public static Oj1 newBuilder() {
        return (Oj1) DEFAULT_INSTANCE.createBuilder();
    }

    public static Oj1 newBuilder(KlarnaAsset klarnaAsset) {
        return (Oj1) DEFAULT_INSTANCE.createBuilder(klarnaAsset);
    }

    public static KlarnaAsset getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KlarnaAsset parseFrom(ByteBuffer byteBuffer) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static KlarnaAsset parseFrom(ByteBuffer byteBuffer, PA0 extensionRegistryLite) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static KlarnaAsset parseFrom(lH byteString) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static KlarnaAsset parseFrom(lH byteString, PA0 extensionRegistryLite) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static KlarnaAsset parseFrom(byte[] bArr) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static KlarnaAsset parseFrom(byte[] bArr, PA0 extensionRegistryLite) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static KlarnaAsset parseFrom(InputStream inputStream) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static KlarnaAsset parseFrom(InputStream inputStream, PA0 extensionRegistryLite) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static KlarnaAsset parseDelimitedFrom(InputStream inputStream) throws Jc1 {
        return s.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static KlarnaAsset parseDelimitedFrom(InputStream inputStream, PA0 extensionRegistryLite) throws Jc1 {
        return s.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static KlarnaAsset parseFrom(zW codedInputStream) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static KlarnaAsset parseFrom(zW codedInputStream, PA0 extensionRegistryLite) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    @Override // com.google.protobuf.s
    public final Object dynamicMethod(rP0 methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return s.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ", new Object[]{"descriptive_", "standard_"});
            case 3:
                return new KlarnaAsset();
            case 4:
                return new Oj1(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                OZ1 parser = PARSER;
                if (parser == null) {
                    synchronized (KlarnaAsset.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new jP0();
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
        s.registerDefaultInstance(KlarnaAsset.class, klarnaAsset);
    }

    public static OZ1 parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
