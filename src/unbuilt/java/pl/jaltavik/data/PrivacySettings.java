package pl.jaltavik.data;

import com.google.protobuf.s;
import com.ixlera.sdk.Jc1;
import com.ixlera.sdk.OZ1;
import com.ixlera.sdk.PA0;
import com.ixlera.sdk.gD1;
import com.ixlera.sdk.h2;
import com.ixlera.sdk.jP0;
import com.ixlera.sdk.lH;
import com.ixlera.sdk.m82;
import com.ixlera.sdk.rP0;
import com.ixlera.sdk.zW;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PrivacySettings extends s implements gD1 {
    public static final int ADS_COOKIES_FIELD_NUMBER = 3;
    public static final int ESSENTIAL_COOKIES_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static volatile OZ1 PARSER = null;
    public static final PrivacySettings DEFAULT_INSTANCE;
    private boolean adsCookies_;
    private boolean essentialCookies_;
    private String version_ = "";

    public static m82 newBuilder() {
        return (m82) DEFAULT_INSTANCE.createBuilder();
    }

    public static PrivacySettings parseDelimitedFrom(InputStream inputStream) throws Jc1 {
        return s.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PrivacySettings parseFrom(ByteBuffer byteBuffer) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static m82 newBuilder(PrivacySettings prototype) {
        return (m82) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PrivacySettings parseDelimitedFrom(InputStream inputStream, PA0 registry) throws Jc1 {
        return s.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static PrivacySettings parseFrom(ByteBuffer byteBuffer, PA0 registry) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, byteBuffer, registry);
    }

    public static PrivacySettings parseFrom(lH bytes) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static PrivacySettings parseFrom(lH bytes, PA0 registry) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static PrivacySettings parseFrom(byte[] data) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PrivacySettings parseFrom(byte[] data, PA0 registry) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static PrivacySettings parseFrom(InputStream inputStream) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PrivacySettings parseFrom(InputStream inputStream, PA0 registry) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static PrivacySettings parseFrom(zW codedInput) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, codedInput);
    }

    public static PrivacySettings parseFrom(zW codedInput, PA0 registry) throws Jc1 {
        return s.parseFrom(DEFAULT_INSTANCE, codedInput, registry);
    }

    private PrivacySettings() {
    }

    public static void access$200(PrivacySettings settings) {
        settings.clearVersion();
    }

    public static void access$300(PrivacySettings settings, lH bytes) {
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

    public static OZ1 parser() {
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

    private void setVersionBytes(lH bytes) {
        h2.checkByteStringIsUtf8(bytes);
        this.version_ = bytes.v();
    }

    @Override
    public final Object dynamicMethod(rP0 rp0, Object obj, Object obj2) {
        switch (rp0.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return s.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002\u0007\u0003\u0007", new Object[]{"version_", "essentialCookies_", "adsCookies_"});
            case 3:
                return new PrivacySettings();
            case 4:
                return new m82();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // lazily created parser, double-checked under the class lock
                OZ1 parser = PARSER;
                if (parser == null) {
                    synchronized (PrivacySettings.class) {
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

    public boolean getAdsCookies() {
        return this.adsCookies_;
    }

    public boolean getEssentialCookies() {
        return this.essentialCookies_;
    }

    public String getVersion() {
        return this.version_;
    }

    public lH getVersionBytes() {
        return lH.n(this.version_);
    }

    static {
        PrivacySettings privacySettings = new PrivacySettings();
        DEFAULT_INSTANCE = privacySettings;
        s.registerDefaultInstance(PrivacySettings.class, privacySettings);
    }
}
