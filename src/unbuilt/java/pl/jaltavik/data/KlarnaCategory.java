package pl.jaltavik.data;

import com.google.protobuf.s;
import com.ixlera.sdk.Jc1;
import com.ixlera.sdk.OZ1;
import com.ixlera.sdk.PA0;
import com.ixlera.sdk.Pj1;
import com.ixlera.sdk.Rj1;
import com.ixlera.sdk.Tj1;
import com.ixlera.sdk.Ub1;
import com.ixlera.sdk.h2;
import com.ixlera.sdk.jP0;
import com.ixlera.sdk.lH;
import com.ixlera.sdk.rP0;
import com.ixlera.sdk.w2;
import com.ixlera.sdk.zW;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class KlarnaCategory extends s implements Tj1 {
    private static final KlarnaCategory DEFAULT_INSTANCE;
    public static final int IDENTIFIER_FIELD_NUMBER = 1;
    public static final int KLARNAASSET_FIELD_NUMBER = 3;
    public static final int NAME_FIELD_NUMBER = 2;
    private static volatile OZ1 PARSER;
    private String identifier_ = "";
    private Ub1 klarnaAsset_ = s.emptyProtobufList();
    private String name_ = "";

    static {
        KlarnaCategory klarnaCategory = new KlarnaCategory();
        DEFAULT_INSTANCE = klarnaCategory;
        s.registerDefaultInstance(KlarnaCategory.class, klarnaCategory);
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

    public static void access$300(KlarnaCategory klarnaCategory, lH byteString) {
        klarnaCategory.setIdentifierBytes(byteString);
    }

    public static void access$500(KlarnaCategory klarnaCategory) {
        klarnaCategory.clearName();
    }

    public static void access$600(KlarnaCategory klarnaCategory, lH byteString) {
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

    public lH getIdentifierBytes() {
        return lH.n(this.identifier_);
    }

    public final void setIdentifier(String str) {
        str.getClass();
        this.identifier_ = str;
    }

    private void clearIdentifier() {
        this.identifier_ = getDefaultInstance().getIdentifier();
    }

    private void setIdentifierBytes(lH byteString) {
        h2.checkByteStringIsUtf8(byteString);
        this.identifier_ = byteString.v();
    }

    public String getName() {
        return this.name_;
    }

    public lH getNameBytes() {
        return lH.n(this.name_);
    }

    public final void setName(String str) {
        str.getClass();
        this.name_ = str;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void setNameBytes(lH byteString) {
        h2.checkByteStringIsUtf8(byteString);
        this.name_ = byteString.v();
    }

    public List<KlarnaAsset> getKlarnaAssetList() {
        return this.klarnaAsset_;
    }

    public List<? extends Pj1> getKlarnaAssetOrBuilderList() {
        return this.klarnaAsset_;
    }

    public int getKlarnaAssetCount() {
        return this.klarnaAsset_.size();
    }

    public KlarnaAsset getKlarnaAsset(int i) {
        return (KlarnaAsset) this.klarnaAsset_.get(i);
    }

    public Pj1 getKlarnaAssetOrBuilder(int i) {
        return (Pj1) this.klarnaAsset_.get(i);
    }

    private void ensureKlarnaAssetIsMutable() {
        Ub1 protobufList = this.klarnaAsset_;
        if (!((w2) protobufList).b) {
            this.klarnaAsset_ = s.mutableCopy(protobufList);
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
        h2.addAll(iterable, this.klarnaAsset_);
    }

    private void removeKlarnaAsset(int i) {
        ensureKlarnaAssetIsMutable();
        this.klarnaAsset_.remove(i);
    }

    private void clearKlarnaAsset() {
        this.klarnaAsset_ = s.emptyProtobufList();
    }

    @Override // com.google.protobuf.s
    public final Object dynamicMethod(rP0 methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return s.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001Ȉ\u0002Ȉ\u0003\u001b", new Object[]{"identifier_", "name_", "klarnaAsset_", KlarnaAsset.class});
            case 3:
                return new KlarnaCategory();
            case 4:
                return new Rj1(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                OZ1 parser = PARSER;
                if (parser == null) {
                    synchronized (KlarnaCategory.class) {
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

    public static Rj1 newBuilder() {
        return (Rj1) DEFAULT_INSTANCE.createBuilder();
    }

    public static Rj1 newBuilder(KlarnaCategory klarnaCategory) {
        return (Rj1) DEFAULT_INSTANCE.createBuilder(klarnaCategory);
    }

    public static KlarnaCategory getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KlarnaCategory parseFrom(ByteBuffer byteBuffer) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static KlarnaCategory parseFrom(ByteBuffer byteBuffer, PA0 extensionRegistryLite) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static KlarnaCategory parseFrom(lH byteString) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static KlarnaCategory parseFrom(lH byteString, PA0 extensionRegistryLite) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static KlarnaCategory parseFrom(byte[] bArr) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static KlarnaCategory parseFrom(byte[] bArr, PA0 extensionRegistryLite) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static KlarnaCategory parseFrom(InputStream inputStream) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static KlarnaCategory parseFrom(InputStream inputStream, PA0 extensionRegistryLite) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static KlarnaCategory parseDelimitedFrom(InputStream inputStream) throws Jc1 {
        return s.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static KlarnaCategory parseDelimitedFrom(InputStream inputStream, PA0 extensionRegistryLite) throws Jc1 {
        return s.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static KlarnaCategory parseFrom(zW codedInputStream) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static KlarnaCategory parseFrom(zW codedInputStream, PA0 extensionRegistryLite) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static OZ1 parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
