// Stand-in for the RongCloud IM SDK (not served by any registry): the @-mention info of a message. The app only
// carries it through encode/decode, so it holds nothing.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MentionedInfo implements Parcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MentionedInfo> CREATOR = new Creator<MentionedInfo>() {
        @Override
        public MentionedInfo createFromParcel(Parcel source) {
            return new MentionedInfo();
        }

        @Override
        public MentionedInfo[] newArray(int size) {
            return new MentionedInfo[size];
        }
    };
}
