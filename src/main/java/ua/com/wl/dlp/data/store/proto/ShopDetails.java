package ua.com.wl.dlp.data.store.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.util.Objects;

import synthetic.ShopDetailsBuilderMarker;

public final class ShopDetails extends GeneratedMessageLite<
        ShopDetails, ShopDetails.ShopDetailsBuilder> implements MessageLiteOrBuilder {
    public static final int ADDRESS_FIELD_NUMBER = 4;
    public static final int APPLICATIONLINK_FIELD_NUMBER = 7;
    public static final int CHARITY_FIELD_NUMBER = 11;
    public static final int DELIVERYCONFIG_FIELD_NUMBER = 9;
    private static final ShopDetails DEFAULT_INSTANCE = new ShopDetails();
    public static final int EMAIL_FIELD_NUMBER = 3;
    public static final int FEEDBACKEMAIL_FIELD_NUMBER = 6;
    public static final int HASTABLERESERVATION_FIELD_NUMBER = 8;
    public static final int HOMEPAGEURL_FIELD_NUMBER = 5;
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile Parser<ShopDetails> PARSER = null;
    public static final int PHONE_FIELD_NUMBER = 2;
    public static final int SAVETOGOOGLEPAY_FIELD_NUMBER = 10;
    private String address_;
    private String applicationLink_;
    private boolean charity_;
    private boolean deliveryConfig_;
    private String email_;
    private String feedbackEmail_;
    private boolean hasTableReservation_;
    private String homePageUrl_;
    private int id_;
    private String phone_;
    private boolean saveToGooglePay_;

    public static final class ShopDetailsBuilder extends GeneratedMessageLite.Builder<ShopDetails, ShopDetailsBuilder> implements MessageLiteOrBuilder {
        // The marker parameter only tells this constructor apart from the no-argument one.
        public ShopDetailsBuilder(ShopDetailsBuilderMarker marker) {
            super(ShopDetails.defaultInstanceForBuilder());
        }

        public ShopDetailsBuilder() {
            super(ShopDetails.defaultInstanceForBuilder());
        }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_BUILDER:
                return new ShopDetailsBuilder(null);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\u0008\u0007\u0009\u0007\n\u0007\u000b\u0007", new Object[]{"id_", "phone_", "email_", "address_", "homePageUrl_", "feedbackEmail_", "applicationLink_", "hasTableReservation_", "deliveryConfig_", "saveToGooglePay_", "charity_"});
            case NEW_MUTABLE_INSTANCE:
                return new ShopDetails();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ShopDetails> parser = PARSER;
                if (parser == null) {
                    synchronized (ShopDetails.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ShopDetails shopDetails = DEFAULT_INSTANCE;
        GeneratedMessageLite.registerDefaultInstance(ShopDetails.class, shopDetails);
    }

    public String getPhone() {
        return this.phone_;
    }

    public String getEmail() {
        return this.email_;
    }

    public String getAddress() {
        return this.address_;
    }

    public String getHomePageUrl() {
        return this.homePageUrl_;
    }

    public String getFeedbackEmail() {
        return this.feedbackEmail_;
    }

    public String getApplicationLink() {
        return this.applicationLink_;
    }

    public boolean getHasTableReservation() {
        return this.hasTableReservation_;
    }

    public boolean getDeliveryConfig() {
        return this.deliveryConfig_;
    }

    public boolean getSaveToGooglePay() {
        return this.saveToGooglePay_;
    }

    public boolean getCharity() {
        return this.charity_;
    }

    public ShopDetails() {
        String str = "";
        this.phone_ = str;
        this.email_ = str;
        this.address_ = str;
        this.homePageUrl_ = str;
        this.feedbackEmail_ = str;
        this.applicationLink_ = str;
    }

    public int getId() {
        return this.id_;
    }

    public static void setId(ShopDetails shopDetails, int value) {
        shopDetails.id_ = value;
    }

    public static void setPhone(ShopDetails shopDetails, String value) {
        Objects.requireNonNull(value);
        shopDetails.phone_ = value;
    }

    public static void setEmail(ShopDetails shopDetails, String value) {
        Objects.requireNonNull(value);
        shopDetails.email_ = value;
    }

    public static void setAddress(ShopDetails shopDetails, String value) {
        Objects.requireNonNull(value);
        shopDetails.address_ = value;
    }

    public static void setHomePageUrl(ShopDetails shopDetails, String value) {
        Objects.requireNonNull(value);
        shopDetails.homePageUrl_ = value;
    }

    public static void setFeedbackEmail(ShopDetails shopDetails, String value) {
        Objects.requireNonNull(value);
        shopDetails.feedbackEmail_ = value;
    }

    public static void setApplicationLink(ShopDetails shopDetails, String value) {
        Objects.requireNonNull(value);
        shopDetails.applicationLink_ = value;
    }

    public static void setHasTableReservation(ShopDetails shopDetails, boolean value) {
        shopDetails.hasTableReservation_ = value;
    }

    public static void setDeliveryConfig(ShopDetails shopDetails, boolean value) {
        shopDetails.deliveryConfig_ = value;
    }

    public static void setSaveToGooglePay(ShopDetails shopDetails, boolean value) {
        shopDetails.saveToGooglePay_ = value;
    }

    public static void setCharity(ShopDetails shopDetails, boolean value) {
        shopDetails.charity_ = value;
    }

    // Default instance handed to the builder's constructors.
    public static ShopDetails defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static ShopDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ShopDetailsBuilder newBuilder() {
        return (ShopDetailsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ShopDetails parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }
}
