// Stand-in for the RongCloud IM SDK (not served by any registry): Parcel helpers used by the app's custom messages.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {

    public static void writeToParcel(Parcel dest, String value) {
        dest.writeString(value);
    }

    public static void writeToParcel(Parcel dest, Parcelable value) {
        // writeParcelable also writes a null marker, so readFromParcel(Parcel, Class) gives null back.
        dest.writeParcelable(value, 0);
    }

    public static void writeToParcel(Parcel dest, int value) {
        dest.writeInt(value);
    }

    public static void writeToParcel(Parcel dest, long value) {
        dest.writeLong(value);
    }

    public static String readFromParcel(Parcel in) {
        return in.readString();
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        return in.readParcelable(cls.getClassLoader());
    }

    public static int readIntFromParcel(Parcel in) {
        return in.readInt();
    }

    public static long readLongFromParcel(Parcel in) {
        return in.readLong();
    }
}
