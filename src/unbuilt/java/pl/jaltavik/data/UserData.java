package pl.jaltavik.data;

import com.google.protobuf.GeneratedMessageLite;
import com.ixlera.sdk.Jc1;
import com.ixlera.sdk.L73;
import com.ixlera.sdk.OZ1;
import com.ixlera.sdk.PA0;
import com.ixlera.sdk.gD1;
import com.ixlera.sdk.gP0;
import com.ixlera.sdk.h2;
import com.ixlera.sdk.jP0;
import com.ixlera.sdk.lH;
import com.ixlera.sdk.rP0;
import com.ixlera.sdk.zW;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UserData extends GeneratedMessageLite implements gD1 {
    public static final UserData DEFAULT_INSTANCE;
    public static final int EMAIL_FIELD_NUMBER = 2;
    public static final int FIRST_NAME_FIELD_NUMBER = 3;
    public static final int LAST_NAME_FIELD_NUMBER = 4;
    private static volatile OZ1 PARSER = null;
    public static final int UUID_FIELD_NUMBER = 1;
    private int bitField0_;
    private NullableString firstName_;
    private NullableString lastName_;
    private String uuid_ = "";
    private String email_ = "";

    static {
        UserData userData = new UserData();
        DEFAULT_INSTANCE = userData;
        GeneratedMessageLite.registerDefaultInstance(UserData.class, userData);
    }

    public static UserData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static OZ1 parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static L73 newBuilder(UserData userData) {
        return (L73) DEFAULT_INSTANCE.createBuilder(userData);
    }

    public static UserData parseFrom(ByteBuffer byteBuffer) throws Jc1 {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static UserData parseDelimitedFrom(InputStream inputStream, PA0 pa0) throws Jc1 {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, pa0);
    }

    public static UserData parseFrom(ByteBuffer byteBuffer, PA0 pa0) throws Jc1 {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, pa0);
    }

    public static L73 newBuilder() {
        return (L73) DEFAULT_INSTANCE.createBuilder();
    }

    public static UserData parseFrom(lH lHVar, PA0 pa0) throws Jc1 {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, lHVar, pa0);
    }

    public static UserData parseFrom(byte[] bArr) throws Jc1 {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static UserData parseFrom(byte[] bArr, PA0 pa0) throws Jc1 {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, pa0);
    }

    public static UserData parseDelimitedFrom(InputStream inputStream) throws Jc1 {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UserData parseFrom(InputStream inputStream) throws Jc1 {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UserData parseFrom(InputStream inputStream, PA0 pa0) throws Jc1 {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, pa0);
    }

    public static UserData parseFrom(lH lHVar) throws Jc1 {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, lHVar);
    }

    public static UserData parseFrom(zW zWVar) throws Jc1 {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, zWVar);
    }

    public static UserData parseFrom(zW zWVar, PA0 pa0) throws Jc1 {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, zWVar, pa0);
    }

    private UserData() {
    }

    // Accessors used by the builder to reach the private mutators.
    public static void access$1100(UserData userData, NullableString nullableString) {
        userData.mergeLastName(nullableString);
    }

    public static void access$1200(UserData userData) {
        userData.clearLastName();
    }

    public static void access$200(UserData userData) {
        userData.clearUuid();
    }

    public static void access$300(UserData userData, lH lHVar) {
        userData.setUuidBytes(lHVar);
    }

    public static void access$500(UserData userData) {
        userData.clearEmail();
    }

    public static void access$600(UserData userData, lH lHVar) {
        userData.setEmailBytes(lHVar);
    }

    public static void access$800(UserData userData, NullableString nullableString) {
        userData.mergeFirstName(nullableString);
    }

    public static void access$900(UserData userData) {
        userData.clearFirstName();
    }

    private void clearEmail() {
        this.email_ = getDefaultInstance().getEmail();
    }

    private void clearFirstName() {
        this.firstName_ = null;
        this.bitField0_ &= -2;
    }

    private void clearLastName() {
        this.lastName_ = null;
        this.bitField0_ &= -3;
    }

    private void clearUuid() {
        this.uuid_ = getDefaultInstance().getUuid();
    }

    private void mergeFirstName(NullableString nullableString) {
        nullableString.getClass();
        NullableString nullableString2 = this.firstName_;
        if (nullableString2 != null && nullableString2 != NullableString.getDefaultInstance()) {
            gP0 newBuilder = NullableString.newBuilder(this.firstName_);
            newBuilder.h(nullableString);
            this.firstName_ = (NullableString) newBuilder.buildPartial();
        } else {
            this.firstName_ = nullableString;
        }
        this.bitField0_ |= 1;
    }

    private void mergeLastName(NullableString nullableString) {
        nullableString.getClass();
        NullableString nullableString2 = this.lastName_;
        if (nullableString2 != null && nullableString2 != NullableString.getDefaultInstance()) {
            gP0 newBuilder = NullableString.newBuilder(this.lastName_);
            newBuilder.h(nullableString);
            this.lastName_ = (NullableString) newBuilder.buildPartial();
        } else {
            this.lastName_ = nullableString;
        }
        this.bitField0_ |= 2;
    }

    private void setEmailBytes(lH lHVar) {
        h2.checkByteStringIsUtf8(lHVar);
        this.email_ = lHVar.v();
    }

    private void setUuidBytes(lH lHVar) {
        h2.checkByteStringIsUtf8(lHVar);
        this.uuid_ = lHVar.v();
    }

    public final void setEmail(String str) {
        str.getClass();
        this.email_ = str;
    }

    public final void setFirstName(NullableString nullableString) {
        nullableString.getClass();
        this.firstName_ = nullableString;
        this.bitField0_ |= 1;
    }

    public final void setLastName(NullableString nullableString) {
        nullableString.getClass();
        this.lastName_ = nullableString;
        this.bitField0_ |= 2;
    }

    public final void setUuid(String str) {
        str.getClass();
        this.uuid_ = str;
    }

    @Override
    public final Object dynamicMethod(rP0 rp0, Object obj, Object obj2) {
        switch (rp0.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\u0001\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0208\u0003\u1009\0\u0004\u1009\u0001", new Object[]{"bitField0_", "uuid_", "email_", "firstName_", "lastName_"});
            case 3:
                return new UserData();
            case 4:
                return new L73();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                OZ1 oz1 = PARSER;
                if (oz1 == null) {
                    synchronized (UserData.class) {
                        oz1 = PARSER;
                        if (oz1 == null) {
                            oz1 = new jP0();
                            PARSER = oz1;
                        }
                    }
                }
                return oz1;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getEmail() {
        return this.email_;
    }

    public lH getEmailBytes() {
        return lH.n(this.email_);
    }

    public NullableString getFirstName() {
        NullableString nullableString = this.firstName_;
        return nullableString == null ? NullableString.getDefaultInstance() : nullableString;
    }

    public NullableString getLastName() {
        NullableString nullableString = this.lastName_;
        return nullableString == null ? NullableString.getDefaultInstance() : nullableString;
    }

    public String getUuid() {
        return this.uuid_;
    }

    public lH getUuidBytes() {
        return lH.n(this.uuid_);
    }

    public boolean hasFirstName() {
        return (this.bitField0_ & 1) != 0;
    }

    public boolean hasLastName() {
        return (this.bitField0_ & 2) != 0;
    }
}
