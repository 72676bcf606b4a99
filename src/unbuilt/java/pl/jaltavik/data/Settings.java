package pl.jaltavik.data;

import com.google.protobuf.s;
import com.ixlera.sdk.Jc1;
import com.ixlera.sdk.OZ1;
import com.ixlera.sdk.PA0;
import com.ixlera.sdk.gD1;
import com.ixlera.sdk.gP0;
import com.ixlera.sdk.h2;
import com.ixlera.sdk.jP0;
import com.ixlera.sdk.lE2;
import com.ixlera.sdk.lH;
import com.ixlera.sdk.rP0;
import com.ixlera.sdk.zW;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Settings extends s implements gD1 {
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
    private static volatile OZ1 PARSER = null;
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
        s.registerDefaultInstance(Settings.class, defaultInstance);
    }

    public static lE2 newBuilder() {
        return (lE2) DEFAULT_INSTANCE.createBuilder();
    }

    public static Settings parseDelimitedFrom(InputStream inputStream) throws Jc1 {
        return (Settings) s.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Settings parseFrom(ByteBuffer byteBuffer) throws Jc1 {
        return (Settings) s.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static lE2 newBuilder(Settings other) {
        return (lE2) DEFAULT_INSTANCE.createBuilder(other);
    }

    public static Settings parseDelimitedFrom(InputStream inputStream, PA0 extensionRegistryLite) throws Jc1 {
        return (Settings) s.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Settings parseFrom(ByteBuffer byteBuffer, PA0 extensionRegistryLite) throws Jc1 {
        return (Settings) s.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Settings parseFrom(lH byteString) throws Jc1 {
        return (Settings) s.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Settings parseFrom(lH byteString, PA0 extensionRegistryLite) throws Jc1 {
        return (Settings) s.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Settings parseFrom(byte[] bArr) throws Jc1 {
        return (Settings) s.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static Settings parseFrom(byte[] bArr, PA0 extensionRegistryLite) throws Jc1 {
        return (Settings) s.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Settings parseFrom(InputStream inputStream) throws Jc1 {
        return (Settings) s.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Settings parseFrom(InputStream inputStream, PA0 extensionRegistryLite) throws Jc1 {
        return (Settings) s.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Settings parseFrom(zW codedInputStream) throws Jc1 {
        return (Settings) s.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Settings parseFrom(zW codedInputStream, PA0 extensionRegistryLite) throws Jc1 {
        return (Settings) s.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    private Settings() {}

    // Entry points used by the builder lE2 to reach the private mutators.
    public static void access$1100(Settings settings) {
        settings.clearCartIdForNotLoggedInUser();
    }

    public static void access$1200(Settings settings, lH byteString) {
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

    public static void access$2300(Settings settings, lH byteString) {
        settings.setShoppingDepartmentBytes(byteString);
    }

    public static void access$2500(Settings settings) {
        settings.clearProductsCountOnCart();
    }

    public static void access$2700(Settings settings, NullableBool nullableBool) {
        settings.mergeIsStrictPhoneValidationEnabled(nullableBool);
    }

    public static void access$300(Settings settings, lH byteString) {
        settings.setTokenBytes(byteString);
    }

    public static void access$3100(Settings settings, lH byteString) {
        settings.setRefreshTokenBytes(byteString);
    }

    public static void access$3400(Settings settings, lH byteString) {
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

    public static void access$4200(Settings settings, lH byteString) {
        settings.setSessionIdBytes(byteString);
    }

    public static void access$4400(Settings settings) {
        settings.clearInstanceId();
    }

    public static void access$4500(Settings settings, lH byteString) {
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

    public static void access$600(Settings settings, lH byteString) {
        settings.setDeliveryLocaleBytes(byteString);
    }

    public static void access$6200(Settings settings, lH byteString) {
        settings.setTokenExpirationTimeBytes(byteString);
    }

    public static void access$6500(Settings settings, lH byteString) {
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

    public static void access$900(Settings settings, lH byteString) {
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
            gP0 newBuilder = UserData.newBuilder(this.user_);
            newBuilder.h(userData);
            this.user_ = (UserData) newBuilder.buildPartial();
        }
        this.bitField0_ |= 1;
    }

    public final void setCartId(String str) {
        str.getClass();
        this.cartId_ = str;
    }

    private void setCartIdBytes(lH byteString) {
        h2.checkByteStringIsUtf8(byteString);
        this.cartId_ = byteString.v();
    }

    public final void setCartIdForNotLoggedInUser(String str) {
        str.getClass();
        this.cartIdForNotLoggedInUser_ = str;
    }

    private void setCartIdForNotLoggedInUserBytes(lH byteString) {
        h2.checkByteStringIsUtf8(byteString);
        this.cartIdForNotLoggedInUser_ = byteString.v();
    }

    public final void setDeliveryLocale(String str) {
        str.getClass();
        this.deliveryLocale_ = str;
    }

    private void setDeliveryLocaleBytes(lH byteString) {
        h2.checkByteStringIsUtf8(byteString);
        this.deliveryLocale_ = byteString.v();
    }

    public final void setShoppingDepartment(String str) {
        str.getClass();
        this.shoppingDepartment_ = str;
    }

    private void setShoppingDepartmentBytes(lH byteString) {
        h2.checkByteStringIsUtf8(byteString);
        this.shoppingDepartment_ = byteString.v();
    }

    public final void setToken(String str) {
        str.getClass();
        this.token_ = str;
    }

    private void setTokenBytes(lH byteString) {
        h2.checkByteStringIsUtf8(byteString);
        this.token_ = byteString.v();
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
            gP0 newBuilder = AdsItems.newBuilder(this.adsItems_);
            newBuilder.h(adsItems);
            this.adsItems_ = (AdsItems) newBuilder.buildPartial();
        }
        this.bitField0_ |= 32;
    }

    private void mergeCheckoutData(CheckoutData checkoutData) {
        checkoutData.getClass();
        CheckoutData checkoutData2 = this.checkoutData_;
        if (checkoutData2 == null || checkoutData2 == CheckoutData.getDefaultInstance()) {
            this.checkoutData_ = checkoutData;
        } else {
            gP0 newBuilder = CheckoutData.newBuilder(this.checkoutData_);
            newBuilder.h(checkoutData);
            this.checkoutData_ = (CheckoutData) newBuilder.buildPartial();
        }
        this.bitField0_ |= 4;
    }

    private void mergeGooglePayPayment(GooglePayPayment googlePayPayment) {
        googlePayPayment.getClass();
        GooglePayPayment googlePayPayment2 = this.googlePayPayment_;
        if (googlePayPayment2 == null || googlePayPayment2 == GooglePayPayment.getDefaultInstance()) {
            this.googlePayPayment_ = googlePayPayment;
        } else {
            gP0 newBuilder = GooglePayPayment.newBuilder(this.googlePayPayment_);
            newBuilder.h(googlePayPayment);
            this.googlePayPayment_ = (GooglePayPayment) newBuilder.buildPartial();
        }
        this.bitField0_ |= 8;
    }

    private void mergeIsStrictPhoneValidationEnabled(NullableBool nullableBool) {
        nullableBool.getClass();
        NullableBool nullableBool2 = this.isStrictPhoneValidationEnabled_;
        if (nullableBool2 == null || nullableBool2 == NullableBool.getDefaultInstance()) {
            this.isStrictPhoneValidationEnabled_ = nullableBool;
        } else {
            gP0 newBuilder = NullableBool.newBuilder(this.isStrictPhoneValidationEnabled_);
            newBuilder.h(nullableBool);
            this.isStrictPhoneValidationEnabled_ = (NullableBool) newBuilder.buildPartial();
        }
        this.bitField0_ |= 2;
    }

    private void mergeKlarnaCategoryList(KlarnaCategoryList klarnaCategoryList) {
        klarnaCategoryList.getClass();
        KlarnaCategoryList klarnaCategoryList2 = this.klarnaCategoryList_;
        if (klarnaCategoryList2 == null || klarnaCategoryList2 == KlarnaCategoryList.getDefaultInstance()) {
            this.klarnaCategoryList_ = klarnaCategoryList;
        } else {
            gP0 newBuilder = KlarnaCategoryList.newBuilder(this.klarnaCategoryList_);
            newBuilder.h(klarnaCategoryList);
            this.klarnaCategoryList_ = (KlarnaCategoryList) newBuilder.buildPartial();
        }
        this.bitField0_ |= 16;
    }

    public static OZ1 parser() {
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

    private void setEsizemeScanIdBytes(lH byteString) {
        h2.checkByteStringIsUtf8(byteString);
        this.esizemeScanId_ = byteString.v();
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

    private void setInstanceIdBytes(lH byteString) {
        h2.checkByteStringIsUtf8(byteString);
        this.instanceId_ = byteString.v();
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

    private void setRefreshTokenBytes(lH byteString) {
        h2.checkByteStringIsUtf8(byteString);
        this.refreshToken_ = byteString.v();
    }

    public final void setRefreshTokenExpirationTime(String str) {
        str.getClass();
        this.refreshTokenExpirationTime_ = str;
    }

    private void setRefreshTokenExpirationTimeBytes(lH byteString) {
        h2.checkByteStringIsUtf8(byteString);
        this.refreshTokenExpirationTime_ = byteString.v();
    }

    public final void setSessionId(String str) {
        str.getClass();
        this.sessionId_ = str;
    }

    private void setSessionIdBytes(lH byteString) {
        h2.checkByteStringIsUtf8(byteString);
        this.sessionId_ = byteString.v();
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

    private void setTokenExpirationTimeBytes(lH byteString) {
        h2.checkByteStringIsUtf8(byteString);
        this.tokenExpirationTime_ = byteString.v();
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
    public final Object dynamicMethod(rP0 methodToInvoke, Object obj, Object obj2) {
        OZ1 parser;
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"bitField0_", "token_", "deliveryLocale_", "cartId_", "cartIdForNotLoggedInUser_", "user_", "update_", "updateIgnoredAppVersion_", "shoppingDepartment_", "productsCountOnCart_", "isStrictPhoneValidationEnabled_", "refreshToken_", "esizemeScanId_", "appVersionCode_", "checkoutData_", "sessionId_", "instanceId_", "ixleraPushAgreement_", "googlePayAvailability_", "googlePayPayment_", "klarnaCategoryList_", "shouldRedirectToStart_", "isMigrationToAvatarFinished_", "tokenExpirationTime_", "refreshTokenExpirationTime_", "userSessionCount_", "notificationDiscountSummarySeen_", "adsItems_"};
                return s.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u001b\u0000\u0001\u0001\u001c\u001b\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0005\u0208\u0006\u1009\u0000\u0007\f\b\u0002\t\u0208\n\u0004\u000b\u1009\u0001\f\u0208\r\u0208\u000e\u0002\u000f\u1009\u0002\u0010\u0208\u0011\u0208\u0012\u0007\u0013\u0007\u0014\u1009\u0003\u0015\u1009\u0004\u0016\u0007\u0017\u0007\u0018\u0208\u0019\u0208\u001a\u0004\u001b\u0007\u001c\u1009\u0005", objArr);
            case 3:
                return new Settings();
            case 4:
                return new lE2();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                OZ1 parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (Settings.class) {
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

    public lH getRefreshTokenBytes() {
        return lH.n(this.refreshToken_);
    }

    public String getRefreshTokenExpirationTime() {
        return this.refreshTokenExpirationTime_;
    }

    public lH getRefreshTokenExpirationTimeBytes() {
        return lH.n(this.refreshTokenExpirationTime_);
    }

    public String getSessionId() {
        return this.sessionId_;
    }

    public lH getSessionIdBytes() {
        return lH.n(this.sessionId_);
    }

    public String getShoppingDepartment() {
        return this.shoppingDepartment_;
    }

    public lH getShoppingDepartmentBytes() {
        return lH.n(this.shoppingDepartment_);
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

    public lH getTokenBytes() {
        return lH.n(this.token_);
    }

    public String getTokenExpirationTime() {
        return this.tokenExpirationTime_;
    }

    public lH getTokenExpirationTimeBytes() {
        return lH.n(this.tokenExpirationTime_);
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

    public lH getCartIdBytes() {
        return lH.n(this.cartId_);
    }

    public String getCartIdForNotLoggedInUser() {
        return this.cartIdForNotLoggedInUser_;
    }

    public lH getCartIdForNotLoggedInUserBytes() {
        return lH.n(this.cartIdForNotLoggedInUser_);
    }

    public CheckoutData getCheckoutData() {
        CheckoutData checkoutData = this.checkoutData_;
        return checkoutData == null ? CheckoutData.getDefaultInstance() : checkoutData;
    }

    public String getDeliveryLocale() {
        return this.deliveryLocale_;
    }

    public lH getDeliveryLocaleBytes() {
        return lH.n(this.deliveryLocale_);
    }

    public String getEsizemeScanId() {
        return this.esizemeScanId_;
    }

    public lH getEsizemeScanIdBytes() {
        return lH.n(this.esizemeScanId_);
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

    public lH getInstanceIdBytes() {
        return lH.n(this.instanceId_);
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
}
