/*
 * Defines a second custom chat message type, shown by
 * FarmerInviteDriverTakeWorkMessageItemProvider, that carries a driver user id, a farmer user id
 * and a work id under its own tag. The three ids, the inherited user info, mentioned info and
 * burn-after-read settings go through a JSON round trip: encode writes UTF-8 bytes and the byte[]
 * constructor reads them back. A Parcel round trip goes through writeToParcel and the Parcel
 * constructor, which must keep the same field order. obtain and the three-argument constructor
 * build a new instance from the ids.
 */
package com.beldetec.farmingworkhelp.utils.rong;

import android.os.Parcel;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 农户发送邀请接单通知
 */
@MessageTag(value = "App:FarmerInviteDriverTakeWorkMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class FarmerInviteDriverTakeWorkMessage extends MessageContent {

	private static final String TAG = "FarmerInviteDriverTakeWorkMessage";

	// 司机用户id
	private String driverUserId;

	// 农户用户id
	private String farmerUserId;

	// 工作id
	private String workId;

	public String getDriverUserId() {
		return driverUserId;
	}

	public void setDriverUserId(String driverUserId) {
		this.driverUserId = driverUserId;
	}

	public String getFarmerUserId() {
		return farmerUserId;
	}

	public void setFarmerUserId(String farmerUserId) {
		this.farmerUserId = farmerUserId;
	}

	public String getWorkId() {
		return workId;
	}

	public void setWorkId(String workId) {
		this.workId = workId;
	}

	@Override
	public byte[] encode() {
		// The key names written here are the same ones the byte[] constructor looks up; a key
		// changed on only one side is silently lost.
		JSONObject jsonObj = new JSONObject();
		try {
			// Ids that are null or empty are left out, so a work id of "" arrives as null after
			// decoding, not as an empty string.
			if (!TextUtils.isEmpty(getDriverUserId())) {
				jsonObj.put("driverUserId", getDriverUserId());
			}
			if (!TextUtils.isEmpty(getFarmerUserId())) {
				jsonObj.put("farmerUserId", getFarmerUserId());
			}
			if (!TextUtils.isEmpty(getWorkId())) {
				jsonObj.put("workId", getWorkId());
			}
			// The user and mention objects are added only when present; a receiver without them
			// keeps its inherited defaults.
			if (getJSONUserInfo() != null) {
				jsonObj.putOpt("user", getJSONUserInfo());
			}
			if (getJsonMentionInfo() != null) {
				jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
			}
			// Both burn settings are written unconditionally, so every encoded message has these
			// two keys.
			jsonObj.put("isBurnAfterRead", isDestruct());
			jsonObj.put("burnDuration", getDestructTime());

		} catch (JSONException e) {
			RLog.e("DriverTaskWorkMessage", "JSONException " + e.getMessage());
		}
		try {
			return jsonObj.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			RLog.e("DriverTaskWorkMessage", "UnsupportedEncodingException ", e);
		}
		// Returned only after UTF-8 encoding fails.
		return null;
	}

	/**
	 * Used by obtain, which then sets the three ids through their setters.
	 */
	protected FarmerInviteDriverTakeWorkMessage() {
	}

	/**
	 *
	 * @param driverUserId 司机用户id
	 * @param farmerUserId 农户用户id
	 * @param workId 工作id
	 * @return
	 */
	public static FarmerInviteDriverTakeWorkMessage obtain(String driverUserId, String farmerUserId, String workId) {
		FarmerInviteDriverTakeWorkMessage text = new FarmerInviteDriverTakeWorkMessage();
		text.setDriverUserId(driverUserId);
		text.setFarmerUserId(farmerUserId);
		text.setWorkId(workId);
		return text;
	}

	/**
	 * Never throws on bad input: null data, a failed decode or malformed JSON are logged and leave
	 * the fields that were not yet read unset.
	 */
	public FarmerInviteDriverTakeWorkMessage(byte[] data) {
		if (data == null) {
			RLog.e(TAG, "data is null ");
			return;
		}

		String jsonStr = null;

		try {
			// 1024 * 40 is 40960 bytes; going over it only adds a log entry, and parsing
			// continues.
			if(data.length >= 1024 * 40){
				RLog.e(TAG, "FarmerInviteDriverTakeWorkMessage length is larger than 40KB, length :" + data.length);
			}
			jsonStr = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			RLog.e(TAG, "UnsupportedEncodingException ", e);
		}

		if (jsonStr == null) {
			RLog.e(TAG, "jsonStr is null ");
			return;
		}
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);

			// Checking with has keeps a missing key as null; optString alone would turn it into an
			// empty string.
			if (jsonObj.has("driverUserId")) {
				setDriverUserId(jsonObj.optString("driverUserId"));
			}
			if (jsonObj.has("farmerUserId")) {
				setFarmerUserId(jsonObj.optString("farmerUserId"));
			}
			if (jsonObj.has("workId")) {
				setWorkId(jsonObj.optString("workId"));
			}
			if (jsonObj.has("user")) {
				setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
			}

			// A mentionedInfo value that is not an object throws here, and the burn settings after
			// it are skipped, while earlier fields stay set.
			if (jsonObj.has("mentionedInfo")) {
				setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
			}

			if (jsonObj.has("isBurnAfterRead")) {
				setDestruct(jsonObj.getBoolean("isBurnAfterRead"));
			}

			if (jsonObj.has("burnDuration")) {
				setDestructTime(jsonObj.getLong("burnDuration"));
			}
		} catch (JSONException e) {
			RLog.e(TAG, "JSONException " + e.getMessage());
		}
	}

	/**
	 * Android uses this to rebuild instances from a Parcel and to size arrays of them.
	 */
	public static final Creator<FarmerInviteDriverTakeWorkMessage> CREATOR = new Creator<FarmerInviteDriverTakeWorkMessage>() {

		@Override
		public FarmerInviteDriverTakeWorkMessage createFromParcel(Parcel source) {
			return new FarmerInviteDriverTakeWorkMessage(source);
		}

		@Override
		public FarmerInviteDriverTakeWorkMessage[] newArray(int size) {
			return new FarmerInviteDriverTakeWorkMessage[size];
		}
	};

	/**
	 * 将类的数据写入外部提供的 Parcel 中。
	 *
	 * @param dest  对象被写入的 Parcel。
	 * @param flags 对象如何被写入的附加标志。
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order matters: the Parcel constructor reads the values back in exactly this sequence,
		// with nothing marking which value is which.
		ParcelUtils.writeToParcel(dest, getDriverUserId());
		ParcelUtils.writeToParcel(dest, getFarmerUserId());
		ParcelUtils.writeToParcel(dest, getWorkId());
		ParcelUtils.writeToParcel(dest, getUserInfo());
		ParcelUtils.writeToParcel(dest, getMentionedInfo());
		// The flag is stored as 1 or 0, because it is written as an int rather than a boolean.
		ParcelUtils.writeToParcel(dest, (isDestruct() ? 1 : 0));
		ParcelUtils.writeToParcel(dest, getDestructTime());
	}

	public FarmerInviteDriverTakeWorkMessage(Parcel in) {
		setDriverUserId(ParcelUtils.readFromParcel(in));
		setFarmerUserId(ParcelUtils.readFromParcel(in));
		setWorkId(ParcelUtils.readFromParcel(in));
		setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
		setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
		// Any int other than 1 reads back as false.
		setDestruct(ParcelUtils.readIntFromParcel(in) == 1);
		setDestructTime(ParcelUtils.readLongFromParcel(in));
	}

	@Override
	public String toString() {
		// Prints the three ids only.
		return "FarmerInviteDriverTakeWorkMessage{" +
				"driverUserId='" + driverUserId + '\'' +
				", farmerUserId='" + farmerUserId + '\'' +
				", workId='" + workId + '\'' + "}";
	}

	public FarmerInviteDriverTakeWorkMessage(String driverUserId, String farmerUserId, String workId) {
		setDriverUserId(driverUserId);
		setFarmerUserId(farmerUserId);
		setWorkId(workId);
	}

	/**
	 * 描述包含在 Parcelable 对象中的特殊对象类型的内容。
	 *
	 * @return 一个位掩码, 指编组对象  表示的特殊字符。
	 */
	@Override
	public int describeContents() {
		// No special content flags are reported.
		return 0;
	}
}
