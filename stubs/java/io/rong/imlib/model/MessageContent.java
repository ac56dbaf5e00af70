// Stand-in for the RongCloud IM SDK (not served by any registry): the base of every message body, with the
// sender info, mention info and burn-after-read settings the app's custom messages encode.
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;

import io.rong.common.RLog;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;
    private MentionedInfo mentionedInfo;
    private boolean destruct;
    private long destructTime;

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public MentionedInfo getMentionedInfo() {
        return mentionedInfo;
    }

    public void setMentionedInfo(MentionedInfo mentionedInfo) {
        this.mentionedInfo = mentionedInfo;
    }

    public boolean isDestruct() {
        return destruct;
    }

    public void setDestruct(boolean destruct) {
        this.destruct = destruct;
    }

    public long getDestructTime() {
        return destructTime;
    }

    public void setDestructTime(long destructTime) {
        this.destructTime = destructTime;
    }

    public JSONObject getJSONUserInfo() {
        if (userInfo == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.putOpt("id", userInfo.getUserId());
            json.putOpt("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) {
                json.put("portrait", userInfo.getPortraitUri().toString());
            }
        } catch (JSONException e) {
            RLog.e("MessageContent", "JSONException " + e.getMessage());
        }
        return json;
    }

    public UserInfo parseJsonToUserInfo(JSONObject json) {
        String portrait = json.optString("portrait", null);
        return new UserInfo(json.optString("id", null), json.optString("name", null), portrait == null ? null : Uri.parse(portrait));
    }

    /**
     * Returns an empty JSON object whenever mention info is set, so no mention fields are encoded;
     * the RongCloud SDK writes the mention's type and users here.
     */
    public JSONObject getJsonMentionInfo() {
        return mentionedInfo == null ? null : new JSONObject();
    }

    /**
     * Ignores json and always returns an empty MentionedInfo, unlike the SDK, which reads the
     * mention fields from it.
     */
    public MentionedInfo parseJsonToMentionInfo(JSONObject json) {
        return new MentionedInfo();
    }
}
