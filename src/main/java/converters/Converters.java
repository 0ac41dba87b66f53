/*
 * Converts between entity field types and what the database stores: a Date to and from a Long of
 * milliseconds, and string lists, contact addresses and profile styles to and from JSON through a
 * new Gson created on each call. Each converter pair is a round trip. The alias methods at the end
 * only forward to these pairs, so a change to a converter changes every alias that forwards to it.
 */
package converters;

import androidx.room.TypeConverter;

import app.alerts.RegexToken;
import app.alerts.StringListToken;
import app.email.ContactAddress;
import app.email.SmsProfileStyle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Room type converters of AppDatabase. Dates are stored as epoch milliseconds, lists, styles and
 * the regular expression as Gson JSON text. A null value converts to null both ways. The migration
 * helpers call the same conversions under the names they use.
 */
public final class Converters {

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        // Example: a Date 1.5 seconds after the epoch is stored as 1500, and fromTimestamp(1500L)
        // rebuilds an equal Date.
        return date == null ? null : Long.valueOf(date.getTime());
    }

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value.longValue());
    }

    @TypeConverter
    public static String listToString(List<String> list) {
        return list == null ? null : new Gson().toJson(list);
    }

    @TypeConverter
    public static ArrayList<String> stringToList(String value) {
        if (value == null) {
            return null;
        }
        // The token supplies the generic list type to Gson; the JSON text "null" makes fromJson
        // return null, which is passed through rather than copied.
        List<String> list = new Gson().fromJson(value, new StringListToken().getType());
        // The copy yields an ArrayList whatever List implementation Gson built.
        return list == null ? null : new ArrayList<>(list);
    }

    @TypeConverter
    public static String contactAddressToString(ContactAddress contactAddress) {
        return contactAddress == null ? null : new Gson().toJson(contactAddress);
    }

    @TypeConverter
    public static ContactAddress stringToContactAddress(String value) {
        // The parsed value is cast to ContactAddress, so a result of another type fails here with
        // a ClassCastException.
        return value == null ? null : (ContactAddress) new Gson().fromJson(value, new RegexToken().getType());
    }

    @TypeConverter
    public static String stylesToString(List<SmsProfileStyle> styles) {
        return styles == null ? null : new Gson().toJson(styles);
    }

    @TypeConverter
    public static ArrayList<SmsProfileStyle> stringToStyles(String value) {
        if (value == null) {
            return null;
        }
        // The anonymous TypeToken subclass carries the element type; unlike stringToList, the Gson
        // result is returned without a copy.
        return new Gson().fromJson(value, new TypeToken<ArrayList<SmsProfileStyle>>() {
        }.getType());
    }

    public static Date toDate(Long value) {
        return fromTimestamp(value);
    }

    public static Long fromDate(Date date) {
        return dateToTimestamp(date);
    }

    public static Long dateToLong(Date date) {
        return dateToTimestamp(date);
    }

    public static ArrayList<String> toStringList(String value) {
        return stringToList(value);
    }

    public static String toJoinedString(List<String> list) {
        return listToString(list);
    }

    public static ContactAddress toContactAddress(String value) {
        return stringToContactAddress(value);
    }

    /**
     * Forwards to stringToContactAddress exactly as toContactAddress does.
     */
    public static ContactAddress toRegularExpression(String value) {
        return stringToContactAddress(value);
    }

    public static ArrayList<SmsProfileStyle> toProfileStyles(String value) {
        return stringToStyles(value);
    }

    public static ArrayList<SmsProfileStyle> toStyleList(String value) {
        return stringToStyles(value);
    }

    public static String styleListToString(List<SmsProfileStyle> styles) {
        return stylesToString(styles);
    }
}
