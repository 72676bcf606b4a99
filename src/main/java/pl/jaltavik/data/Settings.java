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

public final class Settings extends GeneratedMessageLite<Settings, Settings.Builder> implements MessageLiteOrBuilder {
    public static final int ADS_ITEMS_FIELD_NUMBER = 28;
    public static final int APP_VERSION_CODE_FIELD_NUMBER = 14;
    public static final int CART_ID_FIELD_NUMBER = 3;
    public static final int CART_ID_FOR_NOT_LOGGED_IN_USER_FIELD_NUMBER = 5;
    public static final int CHECKOUTDATA_FIELD_NUMBER = 15;
    public static final int DELIVERY_LOCALE_FIELD_NUMBER = 2;
    public static final Settings DEFAULT_INSTANCE;
    public static final int ESIZEME_SCAN_ID_FIELD_NUMBER = 13;
    public static final int GOOGLEPAYAVAILABILITY_FIELD_NUMBER = 19;
    public static final int GOOGLEPAYPAYMENT_FIELD_NUMBER = 20;
    public static final int INSTANCEID_FIELD_NUMBER = 17;
    public static final int IS_MIGRATION_TO_AVATAR_FINISHED_FIELD_NUMBER = 23;
    public static final int IS_STRICT_PHONE_VALIDATION_ENABLED_FIELD_NUMBER = 11;
    public static final int KLARNA_CATEGORY_LIST_FIELD_NUMBER = 21;
    public static final int NOTIFICATION_DISCOUNT_SUMMARY_SEEN_FIELD_NUMBER = 27;
    private static volatile Parser<Settings> PARSER = null;
    public static final int PRODUCTS_COUNT_ON_CART_FIELD_NUMBER = 10;
    public static final int REFRESHTOKENEXPIRATIONTIME_FIELD_NUMBER = 25;
    public static final int REFRESH_TOKEN_FIELD_NUMBER = 12;
    public static final int SESSIONID_FIELD_NUMBER = 16;
    public static final int SHOPPING_DEPARTMENT_FIELD_NUMBER = 9;
    public static final int SHOULD_REDIRECT_TO_START_FIELD_NUMBER = 22;
    public static final int SYNERISEPUSHAGREEMENT_FIELD_NUMBER = 18;
    public static final int TOKENEXPIRATIONTIME_FIELD_NUMBER = 24;
    public static final int TOKEN_FIELD_NUMBER = 1;
    public static final int UPDATE_FIELD_NUMBER = 7;
    public static final int UPDATE_IGNORED_APP_VERSION_FIELD_NUMBER = 8;
    public static final int USERSESSIONCOUNT_FIELD_NUMBER = 26;
    public static final int USER_FIELD_NUMBER = 6;

    private AdsItems adsItems_;
    private long appVersionCode_;
    private int bitField0_;
    private CheckoutData checkoutData_;
    private boolean googlePayAvailability_;
    private GooglePayPayment googlePayPayment_;
    private boolean isMigrationToAvatarFinished_;
    private NullableBool isStrictPhoneValidationEnabled_;
    private KlarnaCategoryList klarnaCategoryList_;
    private boolean notificationDiscountSummarySeen_;
    private int productsCountOnCart_;
    private boolean shouldRedirectToStart_;
    private boolean ixleraPushAgreement_;
    private int update_;
    private long updateIgnoredAppVersion_;
    private UserData user_;
    private int userSessionCount_;
    private String token_ = "";
    private String deliveryLocale_ = "";
    private String cartId_ = "";
    private String cartIdForNotLoggedInUser_ = "";
    private String shoppingDepartment_ = "";
    private String refreshToken_ = "";
    private String esizemeScanId_ = "";
    private String sessionId_ = "";
    private String instanceId_ = "";
    private String tokenExpirationTime_ = "";
    private String refreshTokenExpirationTime_ = "";

    static {
        Settings defaultInstance = new Settings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Settings.class, defaultInstance);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Settings parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Settings parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Builder newBuilder(Settings other) {
        return DEFAULT_INSTANCE.createBuilder(other);
    }

    public static Settings parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Settings parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Settings parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Settings parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Settings parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static Settings parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Settings parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Settings parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Settings parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Settings parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    private Settings() {}

    // Entry points used by the builder lE2 to reach the private mutators.
    public static void access$1100(Settings settings) {
        settings.clearCartIdForNotLoggedInUser();
    }

    public static void access$1200(Settings settings, ByteString byteString) {
        settings.setCartIdForNotLoggedInUserBytes(byteString);
    }

    public static void access$1400(Settings settings, UserData userData) {
        settings.mergeUser(userData);
    }

    public static void access$1600(Settings settings, int i) {
        settings.setUpdateValue(i);
    }

    public static void access$1700(Settings settings, UpdateDS updateDS) {
        settings.setUpdate(updateDS);
    }

    public static void access$1800(Settings settings) {
        settings.clearUpdate();
    }

    public static void access$2000(Settings settings) {
        settings.clearUpdateIgnoredAppVersion();
    }

    public static void access$2200(Settings settings) {
        settings.clearShoppingDepartment();
    }

    public static void access$2300(Settings settings, ByteString byteString) {
        settings.setShoppingDepartmentBytes(byteString);
    }

    public static void access$2500(Settings settings) {
        settings.clearProductsCountOnCart();
    }

    public static void access$2700(Settings settings, NullableBool nullableBool) {
        settings.mergeIsStrictPhoneValidationEnabled(nullableBool);
    }

    public static void access$300(Settings settings, ByteString byteString) {
        settings.setTokenBytes(byteString);
    }

    public static void access$3100(Settings settings, ByteString byteString) {
        settings.setRefreshTokenBytes(byteString);
    }

    public static void access$3400(Settings settings, ByteString byteString) {
        settings.setEsizemeScanIdBytes(byteString);
    }

    public static void access$3500(Settings settings, long j) {
        settings.setAppVersionCode(j);
    }

    public static void access$3600(Settings settings) {
        settings.clearAppVersionCode();
    }

    public static void access$3800(Settings settings, CheckoutData checkoutData) {
        settings.mergeCheckoutData(checkoutData);
    }

    public static void access$3900(Settings settings) {
        settings.clearCheckoutData();
    }

    public static void access$4100(Settings settings) {
        settings.clearSessionId();
    }

    public static void access$4200(Settings settings, ByteString byteString) {
        settings.setSessionIdBytes(byteString);
    }

    public static void access$4400(Settings settings) {
        settings.clearInstanceId();
    }

    public static void access$4500(Settings settings, ByteString byteString) {
        settings.setInstanceIdBytes(byteString);
    }

    public static void access$4700(Settings settings) {
        settings.clearIxleraPushAgreement();
    }

    public static void access$4900(Settings settings) {
        settings.clearGooglePayAvailability();
    }

    public static void access$500(Settings settings) {
        settings.clearDeliveryLocale();
    }

    public static void access$5100(Settings settings, GooglePayPayment googlePayPayment) {
        settings.mergeGooglePayPayment(googlePayPayment);
    }

    public static void access$5400(Settings settings, KlarnaCategoryList klarnaCategoryList) {
        settings.mergeKlarnaCategoryList(klarnaCategoryList);
    }

    public static void access$5500(Settings settings) {
        settings.clearKlarnaCategoryList();
    }

    public static void access$5700(Settings settings) {
        settings.clearShouldRedirectToStart();
    }

    public static void access$5900(Settings settings) {
        settings.clearIsMigrationToAvatarFinished();
    }

    public static void access$600(Settings settings, ByteString byteString) {
        settings.setDeliveryLocaleBytes(byteString);
    }

    public static void access$6200(Settings settings, ByteString byteString) {
        settings.setTokenExpirationTimeBytes(byteString);
    }

    public static void access$6500(Settings settings, ByteString byteString) {
        settings.setRefreshTokenExpirationTimeBytes(byteString);
    }

    public static void access$6700(Settings settings) {
        settings.clearUserSessionCount();
    }

    public static void access$6900(Settings settings) {
        settings.clearNotificationDiscountSummarySeen();
    }

    public static void access$7100(Settings settings, AdsItems adsItems) {
        settings.mergeAdsItems(adsItems);
    }

    public static void access$800(Settings settings) {
        settings.clearCartId();
    }

    public static void access$900(Settings settings, ByteString byteString) {
        settings.setCartIdBytes(byteString);
    }

    private void clearCartId() {
        this.cartId_ = getDefaultInstance().getCartId();
    }

    private void clearCartIdForNotLoggedInUser() {
        this.cartIdForNotLoggedInUser_ = getDefaultInstance().getCartIdForNotLoggedInUser();
    }

    private void clearDeliveryLocale() {
        this.deliveryLocale_ = getDefaultInstance().getDeliveryLocale();
    }

    private void clearShoppingDepartment() {
        this.shoppingDepartment_ = getDefaultInstance().getShoppingDepartment();
    }

    public final void clearToken() {
        this.token_ = getDefaultInstance().getToken();
    }

    private void clearUpdate() {
        this.update_ = 0;
    }

    private void mergeUser(UserData userData) {
        userData.getClass();
        UserData userData2 = this.user_;
        if (userData2 == null || userData2 == UserData.getDefaultInstance()) {
            this.user_ = userData;
        } else {
            UserData.Builder newBuilder = UserData.newBuilder(this.user_);
            newBuilder.mergeFrom(userData);
            this.user_ = newBuilder.buildPartial();
        }
        this.bitField0_ |= 1;
    }

    public final void setCartId(String str) {
        str.getClass();
        this.cartId_ = str;
    }

    private void setCartIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.cartId_ = byteString.toStringUtf8();
    }

    public final void setCartIdForNotLoggedInUser(String str) {
        str.getClass();
        this.cartIdForNotLoggedInUser_ = str;
    }

    private void setCartIdForNotLoggedInUserBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.cartIdForNotLoggedInUser_ = byteString.toStringUtf8();
    }

    public final void setDeliveryLocale(String str) {
        str.getClass();
        this.deliveryLocale_ = str;
    }

    private void setDeliveryLocaleBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.deliveryLocale_ = byteString.toStringUtf8();
    }

    public final void setShoppingDepartment(String str) {
        str.getClass();
        this.shoppingDepartment_ = str;
    }

    private void setShoppingDepartmentBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.shoppingDepartment_ = byteString.toStringUtf8();
    }

    public final void setToken(String str) {
        str.getClass();
        this.token_ = str;
    }

    private void setTokenBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.token_ = byteString.toStringUtf8();
    }

    private void setUpdate(UpdateDS updateDS) {
        this.update_ = updateDS.getNumber();
    }

    private void setUpdateValue(int i) {
        this.update_ = i;
    }

    public final void clearAdsItems() {
        this.adsItems_ = null;
        this.bitField0_ &= -33;
    }

    private void clearAppVersionCode() {
        this.appVersionCode_ = 0;
    }

    private void clearCheckoutData() {
        this.checkoutData_ = null;
        this.bitField0_ &= -5;
    }

    public final void clearEsizemeScanId() {
        this.esizemeScanId_ = getDefaultInstance().getEsizemeScanId();
    }

    private void clearGooglePayAvailability() {
        this.googlePayAvailability_ = false;
    }

    public final void clearGooglePayPayment() {
        this.googlePayPayment_ = null;
        this.bitField0_ &= -9;
    }

    private void clearInstanceId() {
        this.instanceId_ = getDefaultInstance().getInstanceId();
    }

    private void clearIsMigrationToAvatarFinished() {
        this.isMigrationToAvatarFinished_ = false;
    }

    public final void clearIsStrictPhoneValidationEnabled() {
        this.isStrictPhoneValidationEnabled_ = null;
        this.bitField0_ &= -3;
    }

    private void clearKlarnaCategoryList() {
        this.klarnaCategoryList_ = null;
        this.bitField0_ &= -17;
    }

    private void clearNotificationDiscountSummarySeen() {
        this.notificationDiscountSummarySeen_ = false;
    }

    private void clearProductsCountOnCart() {
        this.productsCountOnCart_ = 0;
    }

    public final void clearRefreshToken() {
        this.refreshToken_ = getDefaultInstance().getRefreshToken();
    }

    public final void clearRefreshTokenExpirationTime() {
        this.refreshTokenExpirationTime_ = getDefaultInstance().getRefreshTokenExpirationTime();
    }

    private void clearSessionId() {
        this.sessionId_ = getDefaultInstance().getSessionId();
    }

    private void clearShouldRedirectToStart() {
        this.shouldRedirectToStart_ = false;
    }

    private void clearIxleraPushAgreement() {
        this.ixleraPushAgreement_ = false;
    }

    public final void clearTokenExpirationTime() {
        this.tokenExpirationTime_ = getDefaultInstance().getTokenExpirationTime();
    }

    private void clearUpdateIgnoredAppVersion() {
        this.updateIgnoredAppVersion_ = 0;
    }

    public final void clearUser() {
        this.user_ = null;
        this.bitField0_ &= -2;
    }

    private void clearUserSessionCount() {
        this.userSessionCount_ = 0;
    }

    public static Settings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeAdsItems(AdsItems adsItems) {
        adsItems.getClass();
        AdsItems adsItems2 = this.adsItems_;
        if (adsItems2 == null || adsItems2 == AdsItems.getDefaultInstance()) {
            this.adsItems_ = adsItems;
        } else {
            AdsItems.Builder newBuilder = AdsItems.newBuilder(this.adsItems_);
            newBuilder.mergeFrom(adsItems);
            this.adsItems_ = newBuilder.buildPartial();
        }
        this.bitField0_ |= 32;
    }

    private void mergeCheckoutData(CheckoutData checkoutData) {
        checkoutData.getClass();
        CheckoutData checkoutData2 = this.checkoutData_;
        if (checkoutData2 == null || checkoutData2 == CheckoutData.getDefaultInstance()) {
            this.checkoutData_ = checkoutData;
        } else {
            CheckoutData.Builder newBuilder = CheckoutData.newBuilder(this.checkoutData_);
            newBuilder.mergeFrom(checkoutData);
            this.checkoutData_ = newBuilder.buildPartial();
        }
        this.bitField0_ |= 4;
    }

    private void mergeGooglePayPayment(GooglePayPayment googlePayPayment) {
        googlePayPayment.getClass();
        GooglePayPayment googlePayPayment2 = this.googlePayPayment_;
        if (googlePayPayment2 == null || googlePayPayment2 == GooglePayPayment.getDefaultInstance()) {
            this.googlePayPayment_ = googlePayPayment;
        } else {
            GooglePayPayment.Builder newBuilder = GooglePayPayment.newBuilder(this.googlePayPayment_);
            newBuilder.mergeFrom(googlePayPayment);
            this.googlePayPayment_ = newBuilder.buildPartial();
        }
        this.bitField0_ |= 8;
    }

    private void mergeIsStrictPhoneValidationEnabled(NullableBool nullableBool) {
        nullableBool.getClass();
        NullableBool nullableBool2 = this.isStrictPhoneValidationEnabled_;
        if (nullableBool2 == null || nullableBool2 == NullableBool.getDefaultInstance()) {
            this.isStrictPhoneValidationEnabled_ = nullableBool;
        } else {
            NullableBool.Builder newBuilder = NullableBool.newBuilder(this.isStrictPhoneValidationEnabled_);
            newBuilder.mergeFrom(nullableBool);
            this.isStrictPhoneValidationEnabled_ = newBuilder.buildPartial();
        }
        this.bitField0_ |= 2;
    }

    private void mergeKlarnaCategoryList(KlarnaCategoryList klarnaCategoryList) {
        klarnaCategoryList.getClass();
        KlarnaCategoryList klarnaCategoryList2 = this.klarnaCategoryList_;
        if (klarnaCategoryList2 == null || klarnaCategoryList2 == KlarnaCategoryList.getDefaultInstance()) {
            this.klarnaCategoryList_ = klarnaCategoryList;
        } else {
            KlarnaCategoryList.Builder newBuilder = KlarnaCategoryList.newBuilder(this.klarnaCategoryList_);
            newBuilder.mergeFrom(klarnaCategoryList);
            this.klarnaCategoryList_ = newBuilder.buildPartial();
        }
        this.bitField0_ |= 16;
    }

    public static Parser<Settings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final void setAdsItems(AdsItems adsItems) {
        adsItems.getClass();
        this.adsItems_ = adsItems;
        this.bitField0_ |= 32;
    }

    private void setAppVersionCode(long j) {
        this.appVersionCode_ = j;
    }

    public final void setCheckoutData(CheckoutData checkoutData) {
        checkoutData.getClass();
        this.checkoutData_ = checkoutData;
        this.bitField0_ |= 4;
    }

    public final void setEsizemeScanId(String str) {
        str.getClass();
        this.esizemeScanId_ = str;
    }

    private void setEsizemeScanIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.esizemeScanId_ = byteString.toStringUtf8();
    }

    public final void setGooglePayAvailability(boolean z) {
        this.googlePayAvailability_ = z;
    }

    public final void setGooglePayPayment(GooglePayPayment googlePayPayment) {
        googlePayPayment.getClass();
        this.googlePayPayment_ = googlePayPayment;
        this.bitField0_ |= 8;
    }

    public final void setInstanceId(String str) {
        str.getClass();
        this.instanceId_ = str;
    }

    private void setInstanceIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.instanceId_ = byteString.toStringUtf8();
    }

    public final void setIsMigrationToAvatarFinished(boolean z) {
        this.isMigrationToAvatarFinished_ = z;
    }

    public final void setIsStrictPhoneValidationEnabled(NullableBool nullableBool) {
        nullableBool.getClass();
        this.isStrictPhoneValidationEnabled_ = nullableBool;
        this.bitField0_ |= 2;
    }

    public final void setKlarnaCategoryList(KlarnaCategoryList klarnaCategoryList) {
        klarnaCategoryList.getClass();
        this.klarnaCategoryList_ = klarnaCategoryList;
        this.bitField0_ |= 16;
    }

    public final void setNotificationDiscountSummarySeen(boolean z) {
        this.notificationDiscountSummarySeen_ = z;
    }

    public final void setProductsCountOnCart(int i) {
        this.productsCountOnCart_ = i;
    }

    public final void setRefreshToken(String str) {
        str.getClass();
        this.refreshToken_ = str;
    }

    private void setRefreshTokenBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.refreshToken_ = byteString.toStringUtf8();
    }

    public final void setRefreshTokenExpirationTime(String str) {
        str.getClass();
        this.refreshTokenExpirationTime_ = str;
    }

    private void setRefreshTokenExpirationTimeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.refreshTokenExpirationTime_ = byteString.toStringUtf8();
    }

    public final void setSessionId(String str) {
        str.getClass();
        this.sessionId_ = str;
    }

    private void setSessionIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.sessionId_ = byteString.toStringUtf8();
    }

    public final void setShouldRedirectToStart(boolean z) {
        this.shouldRedirectToStart_ = z;
    }

    public final void setIxleraPushAgreement(boolean z) {
        this.ixleraPushAgreement_ = z;
    }

    public final void setTokenExpirationTime(String str) {
        str.getClass();
        this.tokenExpirationTime_ = str;
    }

    private void setTokenExpirationTimeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.tokenExpirationTime_ = byteString.toStringUtf8();
    }

    public final void setUpdateIgnoredAppVersion(long j) {
        this.updateIgnoredAppVersion_ = j;
    }

    public final void setUser(UserData userData) {
        userData.getClass();
        this.user_ = userData;
        this.bitField0_ |= 1;
    }

    public final void setUserSessionCount(int i) {
        this.userSessionCount_ = i;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<Settings> parser;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"bitField0_", "token_", "deliveryLocale_", "cartId_", "cartIdForNotLoggedInUser_", "user_", "update_", "updateIgnoredAppVersion_", "shoppingDepartment_", "productsCountOnCart_", "isStrictPhoneValidationEnabled_", "refreshToken_", "esizemeScanId_", "appVersionCode_", "checkoutData_", "sessionId_", "instanceId_", "ixleraPushAgreement_", "googlePayAvailability_", "googlePayPayment_", "klarnaCategoryList_", "shouldRedirectToStart_", "isMigrationToAvatarFinished_", "tokenExpirationTime_", "refreshTokenExpirationTime_", "userSessionCount_", "notificationDiscountSummarySeen_", "adsItems_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u001b\u0000\u0001\u0001\u001c\u001b\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0005\u0208\u0006\u1009\u0000\u0007\f\b\u0002\t\u0208\n\u0004\u000b\u1009\u0001\f\u0208\r\u0208\u000e\u0002\u000f\u1009\u0002\u0010\u0208\u0011\u0208\u0012\u0007\u0013\u0007\u0014\u1009\u0003\u0015\u1009\u0004\u0016\u0007\u0017\u0007\u0018\u0208\u0019\u0208\u001a\u0004\u001b\u0007\u001c\u1009\u0005", objArr);
            case 3:
                return new Settings();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Settings> parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (Settings.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser<Settings>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public AdsItems getAdsItems() {
        AdsItems adsItems = this.adsItems_;
        return adsItems == null ? AdsItems.getDefaultInstance() : adsItems;
    }

    public boolean getIsMigrationToAvatarFinished() {
        return this.isMigrationToAvatarFinished_;
    }

    public NullableBool getIsStrictPhoneValidationEnabled() {
        NullableBool nullableBool = this.isStrictPhoneValidationEnabled_;
        return nullableBool == null ? NullableBool.getDefaultInstance() : nullableBool;
    }

    public KlarnaCategoryList getKlarnaCategoryList() {
        KlarnaCategoryList klarnaCategoryList = this.klarnaCategoryList_;
        return klarnaCategoryList == null ? KlarnaCategoryList.getDefaultInstance() : klarnaCategoryList;
    }

    public boolean getNotificationDiscountSummarySeen() {
        return this.notificationDiscountSummarySeen_;
    }

    public int getProductsCountOnCart() {
        return this.productsCountOnCart_;
    }

    public String getRefreshToken() {
        return this.refreshToken_;
    }

    public ByteString getRefreshTokenBytes() {
        return ByteString.copyFromUtf8(this.refreshToken_);
    }

    public String getRefreshTokenExpirationTime() {
        return this.refreshTokenExpirationTime_;
    }

    public ByteString getRefreshTokenExpirationTimeBytes() {
        return ByteString.copyFromUtf8(this.refreshTokenExpirationTime_);
    }

    public String getSessionId() {
        return this.sessionId_;
    }

    public ByteString getSessionIdBytes() {
        return ByteString.copyFromUtf8(this.sessionId_);
    }

    public String getShoppingDepartment() {
        return this.shoppingDepartment_;
    }

    public ByteString getShoppingDepartmentBytes() {
        return ByteString.copyFromUtf8(this.shoppingDepartment_);
    }

    public boolean getShouldRedirectToStart() {
        return this.shouldRedirectToStart_;
    }

    public boolean getIxleraPushAgreement() {
        return this.ixleraPushAgreement_;
    }

    public String getToken() {
        return this.token_;
    }

    public ByteString getTokenBytes() {
        return ByteString.copyFromUtf8(this.token_);
    }

    public String getTokenExpirationTime() {
        return this.tokenExpirationTime_;
    }

    public ByteString getTokenExpirationTimeBytes() {
        return ByteString.copyFromUtf8(this.tokenExpirationTime_);
    }

    public UpdateDS getUpdate() {
        UpdateDS updateDSForNumber = UpdateDS.forNumber(this.update_);
        return updateDSForNumber == null ? UpdateDS.UNRECOGNIZED : updateDSForNumber;
    }

    public long getUpdateIgnoredAppVersion() {
        return this.updateIgnoredAppVersion_;
    }

    public UserData getUser() {
        UserData userData = this.user_;
        return userData == null ? UserData.getDefaultInstance() : userData;
    }

    public boolean hasAdsItems() {
        return (this.bitField0_ & 32) != 0;
    }

    public boolean hasGooglePayPayment() {
        return (this.bitField0_ & 8) != 0;
    }

    public boolean hasIsStrictPhoneValidationEnabled() {
        return (this.bitField0_ & 2) != 0;
    }

    public boolean hasKlarnaCategoryList() {
        return (this.bitField0_ & 16) != 0;
    }

    public boolean hasUser() {
        return (this.bitField0_ & 1) != 0;
    }

    public long getAppVersionCode() {
        return this.appVersionCode_;
    }

    public String getCartId() {
        return this.cartId_;
    }

    public ByteString getCartIdBytes() {
        return ByteString.copyFromUtf8(this.cartId_);
    }

    public String getCartIdForNotLoggedInUser() {
        return this.cartIdForNotLoggedInUser_;
    }

    public ByteString getCartIdForNotLoggedInUserBytes() {
        return ByteString.copyFromUtf8(this.cartIdForNotLoggedInUser_);
    }

    public CheckoutData getCheckoutData() {
        CheckoutData checkoutData = this.checkoutData_;
        return checkoutData == null ? CheckoutData.getDefaultInstance() : checkoutData;
    }

    public String getDeliveryLocale() {
        return this.deliveryLocale_;
    }

    public ByteString getDeliveryLocaleBytes() {
        return ByteString.copyFromUtf8(this.deliveryLocale_);
    }

    public String getEsizemeScanId() {
        return this.esizemeScanId_;
    }

    public ByteString getEsizemeScanIdBytes() {
        return ByteString.copyFromUtf8(this.esizemeScanId_);
    }

    public boolean getGooglePayAvailability() {
        return this.googlePayAvailability_;
    }

    public GooglePayPayment getGooglePayPayment() {
        GooglePayPayment googlePayPayment = this.googlePayPayment_;
        return googlePayPayment == null ? GooglePayPayment.getDefaultInstance() : googlePayPayment;
    }

    public String getInstanceId() {
        return this.instanceId_;
    }

    public ByteString getInstanceIdBytes() {
        return ByteString.copyFromUtf8(this.instanceId_);
    }

    public int getUpdateValue() {
        return this.update_;
    }

    public int getUserSessionCount() {
        return this.userSessionCount_;
    }

    public boolean hasCheckoutData() {
        return (this.bitField0_ & 4) != 0;
    }

    /** Builder over a copy-on-write instance, as generated lite code builds. */
    public static final class Builder extends GeneratedMessageLite.Builder<Settings, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder clearCartId() {
            copyOnWrite();
            instance.clearCartId();
            return this;
        }

        public Builder clearCartIdForNotLoggedInUser() {
            copyOnWrite();
            instance.clearCartIdForNotLoggedInUser();
            return this;
        }

        public Builder clearDeliveryLocale() {
            copyOnWrite();
            instance.clearDeliveryLocale();
            return this;
        }

        public Builder clearShoppingDepartment() {
            copyOnWrite();
            instance.clearShoppingDepartment();
            return this;
        }

        public Builder clearToken() {
            copyOnWrite();
            instance.clearToken();
            return this;
        }

        public Builder clearUpdate() {
            copyOnWrite();
            instance.clearUpdate();
            return this;
        }

        public Builder mergeUser(UserData userData) {
            copyOnWrite();
            instance.mergeUser(userData);
            return this;
        }

        public Builder setCartId(String str) {
            copyOnWrite();
            instance.setCartId(str);
            return this;
        }

        public Builder setCartIdBytes(ByteString byteString) {
            copyOnWrite();
            instance.setCartIdBytes(byteString);
            return this;
        }

        public Builder setCartIdForNotLoggedInUser(String str) {
            copyOnWrite();
            instance.setCartIdForNotLoggedInUser(str);
            return this;
        }

        public Builder setCartIdForNotLoggedInUserBytes(ByteString byteString) {
            copyOnWrite();
            instance.setCartIdForNotLoggedInUserBytes(byteString);
            return this;
        }

        public Builder setDeliveryLocale(String str) {
            copyOnWrite();
            instance.setDeliveryLocale(str);
            return this;
        }

        public Builder setDeliveryLocaleBytes(ByteString byteString) {
            copyOnWrite();
            instance.setDeliveryLocaleBytes(byteString);
            return this;
        }

        public Builder setShoppingDepartment(String str) {
            copyOnWrite();
            instance.setShoppingDepartment(str);
            return this;
        }

        public Builder setShoppingDepartmentBytes(ByteString byteString) {
            copyOnWrite();
            instance.setShoppingDepartmentBytes(byteString);
            return this;
        }

        public Builder setToken(String str) {
            copyOnWrite();
            instance.setToken(str);
            return this;
        }

        public Builder setTokenBytes(ByteString byteString) {
            copyOnWrite();
            instance.setTokenBytes(byteString);
            return this;
        }

        public Builder setUpdate(UpdateDS updateDS) {
            copyOnWrite();
            instance.setUpdate(updateDS);
            return this;
        }

        public Builder setUpdateValue(int i) {
            copyOnWrite();
            instance.setUpdateValue(i);
            return this;
        }

        public Builder clearAdsItems() {
            copyOnWrite();
            instance.clearAdsItems();
            return this;
        }

        public Builder clearAppVersionCode() {
            copyOnWrite();
            instance.clearAppVersionCode();
            return this;
        }

        public Builder clearCheckoutData() {
            copyOnWrite();
            instance.clearCheckoutData();
            return this;
        }

        public Builder clearEsizemeScanId() {
            copyOnWrite();
            instance.clearEsizemeScanId();
            return this;
        }

        public Builder clearGooglePayAvailability() {
            copyOnWrite();
            instance.clearGooglePayAvailability();
            return this;
        }

        public Builder clearGooglePayPayment() {
            copyOnWrite();
            instance.clearGooglePayPayment();
            return this;
        }

        public Builder clearInstanceId() {
            copyOnWrite();
            instance.clearInstanceId();
            return this;
        }

        public Builder clearIsMigrationToAvatarFinished() {
            copyOnWrite();
            instance.clearIsMigrationToAvatarFinished();
            return this;
        }

        public Builder clearIsStrictPhoneValidationEnabled() {
            copyOnWrite();
            instance.clearIsStrictPhoneValidationEnabled();
            return this;
        }

        public Builder clearKlarnaCategoryList() {
            copyOnWrite();
            instance.clearKlarnaCategoryList();
            return this;
        }

        public Builder clearNotificationDiscountSummarySeen() {
            copyOnWrite();
            instance.clearNotificationDiscountSummarySeen();
            return this;
        }

        public Builder clearProductsCountOnCart() {
            copyOnWrite();
            instance.clearProductsCountOnCart();
            return this;
        }

        public Builder clearRefreshToken() {
            copyOnWrite();
            instance.clearRefreshToken();
            return this;
        }

        public Builder clearRefreshTokenExpirationTime() {
            copyOnWrite();
            instance.clearRefreshTokenExpirationTime();
            return this;
        }

        public Builder clearSessionId() {
            copyOnWrite();
            instance.clearSessionId();
            return this;
        }

        public Builder clearShouldRedirectToStart() {
            copyOnWrite();
            instance.clearShouldRedirectToStart();
            return this;
        }

        public Builder clearIxleraPushAgreement() {
            copyOnWrite();
            instance.clearIxleraPushAgreement();
            return this;
        }

        public Builder clearTokenExpirationTime() {
            copyOnWrite();
            instance.clearTokenExpirationTime();
            return this;
        }

        public Builder clearUpdateIgnoredAppVersion() {
            copyOnWrite();
            instance.clearUpdateIgnoredAppVersion();
            return this;
        }

        public Builder clearUser() {
            copyOnWrite();
            instance.clearUser();
            return this;
        }

        public Builder clearUserSessionCount() {
            copyOnWrite();
            instance.clearUserSessionCount();
            return this;
        }

        public Builder mergeAdsItems(AdsItems adsItems) {
            copyOnWrite();
            instance.mergeAdsItems(adsItems);
            return this;
        }

        public Builder mergeCheckoutData(CheckoutData checkoutData) {
            copyOnWrite();
            instance.mergeCheckoutData(checkoutData);
            return this;
        }

        public Builder mergeGooglePayPayment(GooglePayPayment googlePayPayment) {
            copyOnWrite();
            instance.mergeGooglePayPayment(googlePayPayment);
            return this;
        }

        public Builder mergeIsStrictPhoneValidationEnabled(NullableBool nullableBool) {
            copyOnWrite();
            instance.mergeIsStrictPhoneValidationEnabled(nullableBool);
            return this;
        }

        public Builder mergeKlarnaCategoryList(KlarnaCategoryList klarnaCategoryList) {
            copyOnWrite();
            instance.mergeKlarnaCategoryList(klarnaCategoryList);
            return this;
        }

        public Builder setAdsItems(AdsItems adsItems) {
            copyOnWrite();
            instance.setAdsItems(adsItems);
            return this;
        }

        public Builder setAppVersionCode(long j) {
            copyOnWrite();
            instance.setAppVersionCode(j);
            return this;
        }

        public Builder setCheckoutData(CheckoutData checkoutData) {
            copyOnWrite();
            instance.setCheckoutData(checkoutData);
            return this;
        }

        public Builder setEsizemeScanId(String str) {
            copyOnWrite();
            instance.setEsizemeScanId(str);
            return this;
        }

        public Builder setEsizemeScanIdBytes(ByteString byteString) {
            copyOnWrite();
            instance.setEsizemeScanIdBytes(byteString);
            return this;
        }

        public Builder setGooglePayAvailability(boolean z) {
            copyOnWrite();
            instance.setGooglePayAvailability(z);
            return this;
        }

        public Builder setGooglePayPayment(GooglePayPayment googlePayPayment) {
            copyOnWrite();
            instance.setGooglePayPayment(googlePayPayment);
            return this;
        }

        public Builder setInstanceId(String str) {
            copyOnWrite();
            instance.setInstanceId(str);
            return this;
        }

        public Builder setInstanceIdBytes(ByteString byteString) {
            copyOnWrite();
            instance.setInstanceIdBytes(byteString);
            return this;
        }

        public Builder setIsMigrationToAvatarFinished(boolean z) {
            copyOnWrite();
            instance.setIsMigrationToAvatarFinished(z);
            return this;
        }

        public Builder setIsStrictPhoneValidationEnabled(NullableBool nullableBool) {
            copyOnWrite();
            instance.setIsStrictPhoneValidationEnabled(nullableBool);
            return this;
        }

        public Builder setKlarnaCategoryList(KlarnaCategoryList klarnaCategoryList) {
            copyOnWrite();
            instance.setKlarnaCategoryList(klarnaCategoryList);
            return this;
        }

        public Builder setNotificationDiscountSummarySeen(boolean z) {
            copyOnWrite();
            instance.setNotificationDiscountSummarySeen(z);
            return this;
        }

        public Builder setProductsCountOnCart(int i) {
            copyOnWrite();
            instance.setProductsCountOnCart(i);
            return this;
        }

        public Builder setRefreshToken(String str) {
            copyOnWrite();
            instance.setRefreshToken(str);
            return this;
        }

        public Builder setRefreshTokenBytes(ByteString byteString) {
            copyOnWrite();
            instance.setRefreshTokenBytes(byteString);
            return this;
        }

        public Builder setRefreshTokenExpirationTime(String str) {
            copyOnWrite();
            instance.setRefreshTokenExpirationTime(str);
            return this;
        }

        public Builder setRefreshTokenExpirationTimeBytes(ByteString byteString) {
            copyOnWrite();
            instance.setRefreshTokenExpirationTimeBytes(byteString);
            return this;
        }

        public Builder setSessionId(String str) {
            copyOnWrite();
            instance.setSessionId(str);
            return this;
        }

        public Builder setSessionIdBytes(ByteString byteString) {
            copyOnWrite();
            instance.setSessionIdBytes(byteString);
            return this;
        }

        public Builder setShouldRedirectToStart(boolean z) {
            copyOnWrite();
            instance.setShouldRedirectToStart(z);
            return this;
        }

        public Builder setIxleraPushAgreement(boolean z) {
            copyOnWrite();
            instance.setIxleraPushAgreement(z);
            return this;
        }

        public Builder setTokenExpirationTime(String str) {
            copyOnWrite();
            instance.setTokenExpirationTime(str);
            return this;
        }

        public Builder setTokenExpirationTimeBytes(ByteString byteString) {
            copyOnWrite();
            instance.setTokenExpirationTimeBytes(byteString);
            return this;
        }

        public Builder setUpdateIgnoredAppVersion(long j) {
            copyOnWrite();
            instance.setUpdateIgnoredAppVersion(j);
            return this;
        }

        public Builder setUser(UserData userData) {
            copyOnWrite();
            instance.setUser(userData);
            return this;
        }

        public Builder setUserSessionCount(int i) {
            copyOnWrite();
            instance.setUserSessionCount(i);
            return this;
        }

        public AdsItems getAdsItems() {
            return instance.getAdsItems();
        }

        public boolean getIsMigrationToAvatarFinished() {
            return instance.getIsMigrationToAvatarFinished();
        }

        public NullableBool getIsStrictPhoneValidationEnabled() {
            return instance.getIsStrictPhoneValidationEnabled();
        }

        public KlarnaCategoryList getKlarnaCategoryList() {
            return instance.getKlarnaCategoryList();
        }

        public boolean getNotificationDiscountSummarySeen() {
            return instance.getNotificationDiscountSummarySeen();
        }

        public int getProductsCountOnCart() {
            return instance.getProductsCountOnCart();
        }

        public String getRefreshToken() {
            return instance.getRefreshToken();
        }

        public String getRefreshTokenExpirationTime() {
            return instance.getRefreshTokenExpirationTime();
        }

        public String getSessionId() {
            return instance.getSessionId();
        }

        public String getShoppingDepartment() {
            return instance.getShoppingDepartment();
        }

        public boolean getShouldRedirectToStart() {
            return instance.getShouldRedirectToStart();
        }

        public boolean getIxleraPushAgreement() {
            return instance.getIxleraPushAgreement();
        }

        public String getToken() {
            return instance.getToken();
        }

        public String getTokenExpirationTime() {
            return instance.getTokenExpirationTime();
        }

        public UpdateDS getUpdate() {
            return instance.getUpdate();
        }

        public long getUpdateIgnoredAppVersion() {
            return instance.getUpdateIgnoredAppVersion();
        }

        public UserData getUser() {
            return instance.getUser();
        }

        public long getAppVersionCode() {
            return instance.getAppVersionCode();
        }

        public String getCartId() {
            return instance.getCartId();
        }

        public String getCartIdForNotLoggedInUser() {
            return instance.getCartIdForNotLoggedInUser();
        }

        public CheckoutData getCheckoutData() {
            return instance.getCheckoutData();
        }

        public String getDeliveryLocale() {
            return instance.getDeliveryLocale();
        }

        public String getEsizemeScanId() {
            return instance.getEsizemeScanId();
        }

        public boolean getGooglePayAvailability() {
            return instance.getGooglePayAvailability();
        }

        public GooglePayPayment getGooglePayPayment() {
            return instance.getGooglePayPayment();
        }

        public String getInstanceId() {
            return instance.getInstanceId();
        }

        public int getUpdateValue() {
            return instance.getUpdateValue();
        }

        public int getUserSessionCount() {
            return instance.getUserSessionCount();
        }
    }
}
