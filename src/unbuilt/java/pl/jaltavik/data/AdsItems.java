package pl.jaltavik.data;

import com.google.protobuf.s;
import com.ixlera.sdk.D9;
import com.ixlera.sdk.Jc1;
import com.ixlera.sdk.OZ1;
import com.ixlera.sdk.PA0;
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

public final class AdsItems extends s implements gD1 {
    public static final AdsItems DEFAULT_INSTANCE;
    public static final int ITEMID_FIELD_NUMBER = 1;
    private static volatile OZ1 PARSER;
    private Ub1 itemId_ = s.emptyProtobufList();

    public static D9 newBuilder() {
        return (D9) DEFAULT_INSTANCE.createBuilder();
    }

    public static AdsItems parseDelimitedFrom(InputStream inputStream) throws Jc1 {
        return s.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AdsItems parseFrom(ByteBuffer byteBuffer) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static D9 newBuilder(AdsItems adsItems) {
        return (D9) DEFAULT_INSTANCE.createBuilder(adsItems);
    }

    public static AdsItems parseDelimitedFrom(InputStream inputStream, PA0 extensionRegistry) throws Jc1 {
        return s.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static AdsItems parseFrom(ByteBuffer byteBuffer, PA0 extensionRegistry) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static AdsItems parseFrom(lH byteString) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static AdsItems parseFrom(lH byteString, PA0 extensionRegistry) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static AdsItems parseFrom(byte[] bytes) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static AdsItems parseFrom(byte[] bytes, PA0 extensionRegistry) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static AdsItems parseFrom(InputStream inputStream) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AdsItems parseFrom(InputStream inputStream, PA0 extensionRegistry) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static AdsItems parseFrom(zW input) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AdsItems parseFrom(zW input, PA0 extensionRegistry) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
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

    public static void access$500(AdsItems adsItems, lH byteString) {
        adsItems.addItemIdBytes(byteString);
    }

    private void addAllItemId(Iterable<String> iterable) {
        ensureItemIdIsMutable();
        h2.addAll(iterable, this.itemId_);
    }

    public final void addItemId(String itemId) {
        itemId.getClass();
        ensureItemIdIsMutable();
        this.itemId_.add(itemId);
    }

    private void addItemIdBytes(lH byteString) {
        h2.checkByteStringIsUtf8(byteString);
        ensureItemIdIsMutable();
        this.itemId_.add(byteString.v());
    }

    private void clearItemId() {
        this.itemId_ = s.emptyProtobufList();
    }

    private void ensureItemIdIsMutable() {
        if (!((w2) this.itemId_).isModifiable()) {
            this.itemId_ = s.mutableCopy(this.itemId_);
        }
    }

    public static AdsItems getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static OZ1 parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setItemId(int index, String itemId) {
        itemId.getClass();
        ensureItemIdIsMutable();
        this.itemId_.set(index, itemId);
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
                Object[] fields = {"itemId_"};
                return s.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u021a", fields);
            case 3:
                return new AdsItems();
            case 4:
                return new D9();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                OZ1 cachedParser = PARSER;
                if (cachedParser != null) {
                    return cachedParser;
                }
                synchronized (AdsItems.class) {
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

    public String getItemId(int index) {
        return (String) this.itemId_.get(index);
    }

    public lH getItemIdBytes(int index) {
        return lH.n((String) this.itemId_.get(index));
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
        s.registerDefaultInstance(AdsItems.class, adsItems);
    }
}
