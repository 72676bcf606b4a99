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

public final class UserData extends GeneratedMessageLite<UserData, UserData.Builder> implements MessageLiteOrBuilder {
    public static final UserData DEFAULT_INSTANCE;
    public static final int EMAIL_FIELD_NUMBER = 2;
    public static final int FIRST_NAME_FIELD_NUMBER = 3;
    public static final int LAST_NAME_FIELD_NUMBER = 4;
    private static volatile Parser<UserData> PARSER = null;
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

    public static Parser<UserData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder(UserData userData) {
        return DEFAULT_INSTANCE.createBuilder(userData);
    }

    public static UserData parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static UserData parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite pa0) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, pa0);
    }

    public static UserData parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite pa0) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, pa0);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static UserData parseFrom(ByteString lHVar, ExtensionRegistryLite pa0) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, lHVar, pa0);
    }

    public static UserData parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static UserData parseFrom(byte[] bArr, ExtensionRegistryLite pa0) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, pa0);
    }

    public static UserData parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UserData parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UserData parseFrom(InputStream inputStream, ExtensionRegistryLite pa0) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, pa0);
    }

    public static UserData parseFrom(ByteString lHVar) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, lHVar);
    }

    public static UserData parseFrom(CodedInputStream zWVar) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, zWVar);
    }

    public static UserData parseFrom(CodedInputStream zWVar, ExtensionRegistryLite pa0) throws InvalidProtocolBufferException {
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

    public static void access$300(UserData userData, ByteString lHVar) {
        userData.setUuidBytes(lHVar);
    }

    public static void access$500(UserData userData) {
        userData.clearEmail();
    }

    public static void access$600(UserData userData, ByteString lHVar) {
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
            NullableString.Builder newBuilder = NullableString.newBuilder(this.firstName_);
            newBuilder.mergeFrom(nullableString);
            this.firstName_ = newBuilder.buildPartial();
        } else {
            this.firstName_ = nullableString;
        }
        this.bitField0_ |= 1;
    }

    private void mergeLastName(NullableString nullableString) {
        nullableString.getClass();
        NullableString nullableString2 = this.lastName_;
        if (nullableString2 != null && nullableString2 != NullableString.getDefaultInstance()) {
            NullableString.Builder newBuilder = NullableString.newBuilder(this.lastName_);
            newBuilder.mergeFrom(nullableString);
            this.lastName_ = newBuilder.buildPartial();
        } else {
            this.lastName_ = nullableString;
        }
        this.bitField0_ |= 2;
    }

    private void setEmailBytes(ByteString lHVar) {
        AbstractMessageLite.checkByteStringIsUtf8(lHVar);
        this.email_ = lHVar.toStringUtf8();
    }

    private void setUuidBytes(ByteString lHVar) {
        AbstractMessageLite.checkByteStringIsUtf8(lHVar);
        this.uuid_ = lHVar.toStringUtf8();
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
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\u0001\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0208\u0003\u1009\0\u0004\u1009\u0001", new Object[]{"bitField0_", "uuid_", "email_", "firstName_", "lastName_"});
            case 3:
                return new UserData();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<UserData> oz1 = PARSER;
                if (oz1 == null) {
                    synchronized (UserData.class) {
                        oz1 = PARSER;
                        if (oz1 == null) {
                            oz1 = new DefaultInstanceBasedParser<UserData>(DEFAULT_INSTANCE);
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

    public ByteString getEmailBytes() {
        return ByteString.copyFromUtf8(this.email_);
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

    public ByteString getUuidBytes() {
        return ByteString.copyFromUtf8(this.uuid_);
    }

    public boolean hasFirstName() {
        return (this.bitField0_ & 1) != 0;
    }

    public boolean hasLastName() {
        return (this.bitField0_ & 2) != 0;
    }

    /** Builder over a copy-on-write instance, as generated lite code builds. */
    public static final class Builder extends GeneratedMessageLite.Builder<UserData, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder clearEmail() {
            copyOnWrite();
            instance.clearEmail();
            return this;
        }

        public Builder clearFirstName() {
            copyOnWrite();
            instance.clearFirstName();
            return this;
        }

        public Builder clearLastName() {
            copyOnWrite();
            instance.clearLastName();
            return this;
        }

        public Builder clearUuid() {
            copyOnWrite();
            instance.clearUuid();
            return this;
        }

        public Builder mergeFirstName(NullableString nullableString) {
            copyOnWrite();
            instance.mergeFirstName(nullableString);
            return this;
        }

        public Builder mergeLastName(NullableString nullableString) {
            copyOnWrite();
            instance.mergeLastName(nullableString);
            return this;
        }

        public Builder setEmailBytes(ByteString lHVar) {
            copyOnWrite();
            instance.setEmailBytes(lHVar);
            return this;
        }

        public Builder setUuidBytes(ByteString lHVar) {
            copyOnWrite();
            instance.setUuidBytes(lHVar);
            return this;
        }

        public Builder setEmail(String str) {
            copyOnWrite();
            instance.setEmail(str);
            return this;
        }

        public Builder setFirstName(NullableString nullableString) {
            copyOnWrite();
            instance.setFirstName(nullableString);
            return this;
        }

        public Builder setLastName(NullableString nullableString) {
            copyOnWrite();
            instance.setLastName(nullableString);
            return this;
        }

        public Builder setUuid(String str) {
            copyOnWrite();
            instance.setUuid(str);
            return this;
        }

        public String getEmail() {
            return instance.getEmail();
        }

        public NullableString getFirstName() {
            return instance.getFirstName();
        }

        public NullableString getLastName() {
            return instance.getLastName();
        }

        public String getUuid() {
            return instance.getUuid();
        }
    }
}
