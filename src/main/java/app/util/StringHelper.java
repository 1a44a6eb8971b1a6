/*
 * Static helpers that build strings, either by concatenation or by StringBuilder appends. A few of
 * them forward their arguments to other static calls before returning. The class holds no fields.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.recyclerview.widget.RecyclerView;

import b.a.k.t;
import b.k.a.e_2;

import c.d.b.a.e.a_2;
import javax.inject.Provider;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {
    /**
     * Integer arithmetic truncates before add is applied. Example: input 7, mul 3, div 2 and add 1
     * give 21 / 2 = 10, plus 1, which is 11. A div of 0 throws ArithmeticException.
     */
    public static int computeRatio(int input, int mul, int div, int add) {
        return (input * mul) / div + add;
    }

    public static int lengthWithOffset(String str, int offset) {
        // String.valueOf turns a null str into "null", so a null input gives 4 plus offset.
        return String.valueOf(str).length() + offset;
    }

    public static RemoteException newRemoteException(String message, Throwable cause) {
        // Passes message and cause to t.c, then returns a new RemoteException with neither
        // attached; the exception is returned, not thrown.
        t.c(message, cause);
        return new RemoteException();
    }

    public static a_2 readRemoteInterface(Parcel parcel) {
        // Reads one strong binder and converts it with a_2.a_3.a. The parcel is recycled
        // afterwards, so the caller must not use it again.
        a_2 iface = a_2.a_3.a(parcel.readStrongBinder());
        parcel.recycle();
        return iface;
    }

    public static String concatMixed3(int capacity, String str, int num) {
        // capacity only sizes the initial buffer. Example: "id" and 42 give "id42".
        return new StringBuilder(capacity).append(str).append(num).toString();
    }

    public static String concatMixed5(int capacity, String str1, int num1, String str2, int num2) {
        return new StringBuilder(capacity).append(str1).append(num1).append(str2).append(num2).toString();
    }

    public static String concatTwoWithCapacity(int capacity, String str1, String str2) {
        return new StringBuilder(capacity).append(str1).append(str2).toString();
    }

    public static String concatThreeWithCapacity(int capacity, String str1, String str2, String str3) {
        return new StringBuilder(capacity).append(str1).append(str2).append(str3).toString();
    }

    public static String appendViewText(RecyclerView view, StringBuilder builder) {
        // Returns the builder's whole contents, including any text it held before this call.
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return builder.toString();
    }

    /**
     * The builder is changed in place, and the returned string includes its earlier contents.
     */
    public static String appendClassName(Class cls, StringBuilder builder, String suffix) {
        builder.append(cls.getName());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Java string concatenation renders a null obj as "null".
     */
    public static String concatWithEnum(String prefix, e_2 obj, String suffix) {
        return prefix + obj + suffix;
    }

    public static String concatStrings(String str1, String str2) {
        return str1 + str2;
    }

    public static String concatThree(String str1, String str2, String str3) {
        return str1 + str2 + str3;
    }

    public static String appendTwo(StringBuilder builder, String str1, String str2) {
        builder.append(str1);
        builder.append(str2);
        return builder.toString();
    }

    /**
     * Adds the parser's current position description and the suffix to the builder's existing
     * text.
     */
    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns the builder rather than a String, so callers can keep appending to it.
     */
    public static StringBuilder newBuilderFour(int capacity, String str1, String str2, String str3, String str4) {
        return new StringBuilder(capacity).append(str1).append(str2).append(str3).append(str4);
    }

    public static StringBuilder newBuilderWith(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * Passes keyName with message, and value with valueLabel, to t.b, then puts existing into map
     * under key.
     */
    public static void putPair(String keyName, String message, Provider value, String valueLabel,
                               LinkedHashMap map, String key, Provider existing) {
        t.b(keyName, message);
        t.b(value, valueLabel);
        map.put(key, existing);
    }

    public static String concatFourWithCapacity(int capacity, String str1, String str2, String str3, String str4) {
        return new StringBuilder(capacity).append(str1).append(str2).append(str3).append(str4).toString();
    }

    public static String concatIntSuffix(String str, int num) {
        // Example: "page" and 3 give "page3".
        return str + num;
    }

    public static StringBuilder newBuilderThree(String str1, String str2, String str3) {
        return new StringBuilder().append(str1).append(str2).append(str3);
    }
}
