package pl.jaltavik.data;

import com.google.protobuf.s;
import com.ixlera.sdk.Jc1;
import com.ixlera.sdk.OZ1;
import com.ixlera.sdk.PA0;
import com.ixlera.sdk.Sj1;
import com.ixlera.sdk.Tj1;
import com.ixlera.sdk.Ub1;
import com.ixlera.sdk.gD1;
import com.ixlera.sdk.h2;
import com.ixlera.sdk.jP0;
import com.ixlera.sdk.lH;
import com.ixlera.sdk.rP0;
import com.ixlera.sdk.w2;
import com.ixlera.sdk.zW;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class KlarnaCategoryList extends s implements gD1 {
    public static final KlarnaCategoryList DEFAULT_INSTANCE;
    public static final int KLARNACATEGORY_FIELD_NUMBER = 1;
    private static volatile OZ1 PARSER;
    private Ub1 klarnaCategory_ = s.emptyProtobufList();

    static {
        KlarnaCategoryList klarnaCategoryList = new KlarnaCategoryList();
        DEFAULT_INSTANCE = klarnaCategoryList;
        s.registerDefaultInstance(KlarnaCategoryList.class, klarnaCategoryList);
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

    public List<? extends Tj1> getKlarnaCategoryOrBuilderList() {
        return this.klarnaCategory_;
    }

    public int getKlarnaCategoryCount() {
        return this.klarnaCategory_.size();
    }

    public KlarnaCategory getKlarnaCategory(int i) {
        return (KlarnaCategory) this.klarnaCategory_.get(i);
    }

    public Tj1 getKlarnaCategoryOrBuilder(int i) {
        return (Tj1) this.klarnaCategory_.get(i);
    }

    private void ensureKlarnaCategoryIsMutable() {
        w2 protobufList = (w2) this.klarnaCategory_;
        if (!protobufList.isModifiable()) {
            this.klarnaCategory_ = s.mutableCopy(protobufList);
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

    public final void addAllKlarnaCategory(Iterable<? extends KlarnaCategory> iterable) {
        ensureKlarnaCategoryIsMutable();
        h2.addAll(iterable, this.klarnaCategory_);
    }

    private void removeKlarnaCategory(int i) {
        ensureKlarnaCategoryIsMutable();
        this.klarnaCategory_.remove(i);
    }

    private void clearKlarnaCategory() {
        this.klarnaCategory_ = s.emptyProtobufList();
    }

    @Override // com.google.protobuf.s
    public final Object dynamicMethod(rP0 methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return s.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"klarnaCategory_", KlarnaCategory.class});
            case 3:
                return new KlarnaCategoryList();
            case 4:
                return new Sj1();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                OZ1 parser = PARSER;
                if (parser == null) {
                    synchronized (KlarnaCategoryList.class) {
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

    public static Sj1 newBuilder() {
        return (Sj1) DEFAULT_INSTANCE.createBuilder();
    }

    public static Sj1 newBuilder(KlarnaCategoryList klarnaCategoryList) {
        return (Sj1) DEFAULT_INSTANCE.createBuilder(klarnaCategoryList);
    }

    public static KlarnaCategoryList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KlarnaCategoryList parseFrom(ByteBuffer byteBuffer) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static KlarnaCategoryList parseFrom(ByteBuffer byteBuffer, PA0 extensionRegistryLite) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static KlarnaCategoryList parseFrom(lH byteString) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static KlarnaCategoryList parseFrom(lH byteString, PA0 extensionRegistryLite) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static KlarnaCategoryList parseFrom(byte[] bArr) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static KlarnaCategoryList parseFrom(byte[] bArr, PA0 extensionRegistryLite) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static KlarnaCategoryList parseFrom(InputStream inputStream) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static KlarnaCategoryList parseFrom(InputStream inputStream, PA0 extensionRegistryLite) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static KlarnaCategoryList parseDelimitedFrom(InputStream inputStream) throws Jc1 {
        return s.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static KlarnaCategoryList parseDelimitedFrom(InputStream inputStream, PA0 extensionRegistryLite) throws Jc1 {
        return s.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static KlarnaCategoryList parseFrom(zW codedInputStream) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static KlarnaCategoryList parseFrom(zW codedInputStream, PA0 extensionRegistryLite) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static OZ1 parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
