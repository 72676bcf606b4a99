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

public final class PrivacySettings extends GeneratedMessageLite<PrivacySettings, PrivacySettings.Builder> implements MessageLiteOrBuilder {
    public static final int ADS_COOKIES_FIELD_NUMBER = 3;
    public static final int ESSENTIAL_COOKIES_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static volatile Parser<PrivacySettings> PARSER = null;
    public static final PrivacySettings DEFAULT_INSTANCE;
    private boolean adsCookies_;
    private boolean essentialCookies_;
    private String version_ = "";

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PrivacySettings parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PrivacySettings parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Builder newBuilder(PrivacySettings prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PrivacySettings parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static PrivacySettings parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, registry);
    }

    public static PrivacySettings parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static PrivacySettings parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static PrivacySettings parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PrivacySettings parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static PrivacySettings parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PrivacySettings parseFrom(InputStream inputStream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static PrivacySettings parseFrom(CodedInputStream codedInput) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput);
    }

    public static PrivacySettings parseFrom(CodedInputStream codedInput, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, registry);
    }

    private PrivacySettings() {
    }

    public static void access$200(PrivacySettings settings) {
        settings.clearVersion();
    }

    public static void access$300(PrivacySettings settings, ByteString bytes) {
        settings.setVersionBytes(bytes);
    }

    public static void access$500(PrivacySettings settings) {
        settings.clearEssentialCookies();
    }

    public static void access$700(PrivacySettings settings) {
        settings.clearAdsCookies();
    }

    private void clearAdsCookies() {
        this.adsCookies_ = false;
    }

    private void clearEssentialCookies() {
        this.essentialCookies_ = false;
    }

    private void clearVersion() {
        this.version_ = getDefaultInstance().getVersion();
    }

    public static PrivacySettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PrivacySettings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final void setAdsCookies(boolean adsCookies) {
        this.adsCookies_ = adsCookies;
    }

    public final void setEssentialCookies(boolean essentialCookies) {
        this.essentialCookies_ = essentialCookies;
    }

    public final void setVersion(String str) {
        str.getClass();
        this.version_ = str;
    }

    private void setVersionBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.version_ = bytes.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002\u0007\u0003\u0007", new Object[]{"version_", "essentialCookies_", "adsCookies_"});
            case 3:
                return new PrivacySettings();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // lazily created parser, double-checked under the class lock
                Parser<PrivacySettings> parser = PARSER;
                if (parser == null) {
                    synchronized (PrivacySettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<PrivacySettings>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public boolean getAdsCookies() {
        return this.adsCookies_;
    }

    public boolean getEssentialCookies() {
        return this.essentialCookies_;
    }

    public String getVersion() {
        return this.version_;
    }

    public ByteString getVersionBytes() {
        return ByteString.copyFromUtf8(this.version_);
    }

    static {
        PrivacySettings privacySettings = new PrivacySettings();
        DEFAULT_INSTANCE = privacySettings;
        GeneratedMessageLite.registerDefaultInstance(PrivacySettings.class, privacySettings);
    }

    /** Builder over a copy-on-write instance, as generated lite code builds. */
    public static final class Builder extends GeneratedMessageLite.Builder<PrivacySettings, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder clearAdsCookies() {
            copyOnWrite();
            instance.clearAdsCookies();
            return this;
        }

        public Builder clearEssentialCookies() {
            copyOnWrite();
            instance.clearEssentialCookies();
            return this;
        }

        public Builder clearVersion() {
            copyOnWrite();
            instance.clearVersion();
            return this;
        }

        public Builder setAdsCookies(boolean adsCookies) {
            copyOnWrite();
            instance.setAdsCookies(adsCookies);
            return this;
        }

        public Builder setEssentialCookies(boolean essentialCookies) {
            copyOnWrite();
            instance.setEssentialCookies(essentialCookies);
            return this;
        }

        public Builder setVersion(String str) {
            copyOnWrite();
            instance.setVersion(str);
            return this;
        }

        public Builder setVersionBytes(ByteString bytes) {
            copyOnWrite();
            instance.setVersionBytes(bytes);
            return this;
        }

        public boolean getAdsCookies() {
            return instance.getAdsCookies();
        }

        public boolean getEssentialCookies() {
            return instance.getEssentialCookies();
        }

        public String getVersion() {
            return instance.getVersion();
        }
    }
}
