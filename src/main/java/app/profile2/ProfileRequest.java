/*
 * Holds profile fields for a request body, fixed at construction, with field-by-field equality,
 * hashing and a text form. ProfileRequestBuilder is a mutable holder with public fields. It
 * pre-fills timezone from the device default and notificationToken from e_2.C(), and sets three
 * fields through Function0 callbacks.
 */
package app.profile2;

import com.facebook.appevents.ml.e_2;

import java.util.TimeZone;

import kotlin.jvm.functions.Function0;

import ua.com.wl.dlp.data.api.responses.embedded.consumer.profiile.GenderEnum;

import com.google.gson.annotations.SerializedName;

/**
 * Profile request body. Each field is serialized under the key given in its SerializedName
 * annotation.
 */
public final class ProfileRequest {

    @SerializedName("first_name")
    private final String firstName;
    @SerializedName("patronymic")
    private final String patronymic;
    @SerializedName("last_name")
    private final String familyName;
    @SerializedName("email")
    private final String email;
    @SerializedName("mobile_phone")
    private final String phone;
    /**
     * The city is sent as a boxed Integer id, so it can be null.
     */
    @SerializedName("city")
    private final Integer cityId;
    @SerializedName("address")
    private final String address;
    @SerializedName("birth_date")
    private final String birthDate;
    @SerializedName("gender")
    private final GenderEnum gender;
    @SerializedName("is_married")
    private final Boolean isMarried;
    @SerializedName("comment")
    private final String comment;
    @SerializedName("language")
    private final String language;
    @SerializedName("timezone")
    private final String timezone;
    @SerializedName("notification_token")
    private final String notificationToken;

    /**
     * Stores every argument as given, without checks; all fields are reference types, so any of
     * them may be null.
     */
    public  ProfileRequest(String firstName, String patronymic, String familyName, String email, String phone, Integer cityId, String address, String birthDate, GenderEnum gender, Boolean isMarried, String comment, String language, String timezone, String notificationToken) {
        this.firstName = firstName;
        this.patronymic = patronymic;
        this.familyName = familyName;
        this.email = email;
        this.phone = phone;
        this.cityId = cityId;
        this.address = address;
        this.birthDate = birthDate;
        this.gender = gender;
        this.isMarried = isMarried;
        this.comment = comment;
        this.language = language;
        this.timezone = timezone;
        this.notificationToken = notificationToken;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once, and anything that is not a ProfileRequest, null
        // included, is unequal.
        if (this == other) return true;
        if (!(other instanceof ProfileRequest)) return false;

        ProfileRequest request = (ProfileRequest) other;

        // Each field pair is passed to e_2.c in declaration order, and the first false result
        // returns false right away.
        if (!e_2.c(firstName, request.firstName))
            return false;
        if (!e_2.c(patronymic, request.patronymic))
            return false;
        if (!e_2.c(familyName, request.familyName))
            return false;
        if (!e_2.c(email, request.email))
            return false;
        if (!e_2.c(phone, request.phone))
            return false;
        if (!e_2.c(cityId, request.cityId))
            return false;
        if (!e_2.c(address, request.address))
            return false;
        if (!e_2.c(birthDate, request.birthDate))
            return false;
        // Only gender is compared with !=, by reference, rather than through e_2.c.
        if (gender != request.gender)
            return false;
        if (!e_2.c(isMarried, request.isMarried))
            return false;
        if (!e_2.c(comment, request.comment))
            return false;
        if (!e_2.c(language, request.language))
            return false;
        if (!e_2.c(timezone, request.timezone))
            return false;
        if (!e_2.c(notificationToken, request.notificationToken))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Field hashes are combined in declaration order with multiplier 31, and null counts as 0.
        // With all fields null the result is 0; with only firstName "a" (hash 97) it is 97 times
        // 31 to the 13th power, wrapped to int.
        int result = (firstName == null) ? 0 : firstName.hashCode();
        result = 31 * result + ((patronymic == null) ? 0 : patronymic.hashCode());
        result = 31 * result + ((familyName == null) ? 0 : familyName.hashCode());
        result = 31 * result + ((email == null) ? 0 : email.hashCode());
        result = 31 * result + ((phone == null) ? 0 : phone.hashCode());
        result = 31 * result + ((cityId == null) ? 0 : cityId.hashCode());
        result = 31 * result + ((address == null) ? 0 : address.hashCode());
        result = 31 * result + ((birthDate == null) ? 0 : birthDate.hashCode());
        result = 31 * result + ((gender == null) ? 0 : gender.hashCode());
        result = 31 * result + ((isMarried == null) ? 0 : isMarried.hashCode());
        result = 31 * result + ((comment == null) ? 0 : comment.hashCode());
        result = 31 * result + ((language == null) ? 0 : language.hashCode());
        result = 31 * result + ((timezone == null) ? 0 : timezone.hashCode());
        result = 31 * result + ((notificationToken == null) ? 0 : notificationToken.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Every field is listed in declaration order and unset ones print as null, as in
        // ProfileRequest(firstName=Ann, patronymic=null, ...).
        return "ProfileRequest(" +
                "firstName=" + firstName
                + ", patronymic=" + patronymic
                + ", familyName=" + familyName
                + ", email=" + email
                + ", phone=" + phone
                + ", cityId=" + cityId
                + ", address=" + address
                + ", birthDate=" + birthDate
                + ", gender=" + gender
                + ", isMarried=" + isMarried
                + ", comment=" + comment
                + ", language=" + language
                + ", timezone=" + timezone
                + ", notificationToken=" + notificationToken
                + ")";
    }

    /**
     * Callers set the public fields directly or through the three callback setters; fields without
     * a default start null.
     */
    public static final class ProfileRequestBuilder {
        public String firstName;
        public String patronymic;
        public String familyName;
        public String email;
        public String phone;
        public Integer cityId;
        public GenderEnum gender;
        public String language;
        /**
         * Filled once per builder from e_2.C(), when the builder is created.
         */
        public String notificationToken = e_2.C();
        public String timezone;

        public ProfileRequestBuilder() {
            // The default time zone ID, such as UTC, is captured as a string at construction, so a
            // later change to the default is not seen.
            String id = TimeZone.getDefault().getID();
            e_2.g(id, "getDefault().id");
            timezone = id;
        }

        /**
         * Each setter calls its callback once, right away, stores the value and does not keep the
         * callback.
         */
        public final void setFirstName(Function0<String> callback) {
            firstName = callback.invoke();
        }

        public final void setFamilyName(Function0<String> callback) {
            familyName = callback.invoke();
        }

        public final void setCityId(Function0<Integer> callback) {
            cityId = callback.invoke();
        }

        /**
         * birthDate has no setter and no default, so it stays null unless assigned directly.
         */
        public String birthDate;

    }
}
