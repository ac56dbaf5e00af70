/*
 * Defines a custom chat message that carries a driver user id, a farmer user id and a work id, and
 * converts it to and from the two forms the IM library uses. encode and the byte[] constructor
 * form a JSON round trip over UTF-8 that also carries the inherited user info, mentioned info and
 * burn-after-read settings. writeToParcel and the Parcel constructor form a second round trip,
 * which depends on field order. The MessageTag value names the message type and flags it as
 * counted and persisted. Instances come from obtain, the three-argument constructor, or either
 * decoding constructor.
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
 * 司机接单消息
 */
@MessageTag(value = "App:DriverTaskWorkMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class DriverTaskWorkMessage extends MessageContent {

	private static final String TAG = "DriverTaskWorkMessage";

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
		// Builds a JSON object whose keys must match the ones read back in the byte[] constructor;
		// renaming a key on one side alone drops that field on decode.
		JSONObject jsonObj = new JSONObject();
		try {
			// Null and empty ids are skipped, so they decode as null: obtain("", "f1", "w1")
			// encodes only farmerUserId and workId, and the decoded driverUserId stays null.
			if (!TextUtils.isEmpty(getDriverUserId())) {
				jsonObj.put("driverUserId", getDriverUserId());
			}
			if (!TextUtils.isEmpty(getFarmerUserId())) {
				jsonObj.put("farmerUserId", getFarmerUserId());
			}
			if (!TextUtils.isEmpty(getWorkId())) {
				jsonObj.put("workId", getWorkId());
			}
			if (getJSONUserInfo() != null) {
				jsonObj.putOpt("user", getJSONUserInfo());
			}
			if (getJsonMentionInfo() != null) {
				jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
			}
			// The burn flag and duration are written on every call, even when they are false and
			// zero.
			jsonObj.put("isBurnAfterRead", isDestruct());
			jsonObj.put("burnDuration", getDestructTime());

		} catch (JSONException e) {
			RLog.e(TAG, "JSONException " + e.getMessage());
		}
		try {
			// UTF-8 here pairs with the UTF-8 decode in the byte[] constructor.
			return jsonObj.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			RLog.e(TAG, "UnsupportedEncodingException ", e);
		}
		// Reached only when UTF-8 encoding throws; the caller then gets null instead of bytes.
		return null;
	}

	/**
	 * Leaves every field unset; obtain fills in the three ids afterwards.
	 */
	protected DriverTaskWorkMessage() {
	}

	/**
	 *
	 * @param driverUserId 司机用户id
	 * @param farmerUserId 农户用户id
	 * @param workId 工作id
	 * @return
	 */
	public static DriverTaskWorkMessage obtain(String driverUserId, String farmerUserId, String workId) {
		DriverTaskWorkMessage text = new DriverTaskWorkMessage();
		text.setDriverUserId(driverUserId);
		text.setFarmerUserId(farmerUserId);
		text.setWorkId(workId);
		return text;
	}

	/**
	 * Decodes bytes made by encode; on any failure the object is still built and keeps the fields
	 * set before the failure.
	 */
	public DriverTaskWorkMessage(byte[] data) {
		if (data == null) {
			RLog.e(TAG, "data is null ");
			return;
		}

		String jsonStr = null;

		try {
			// The limit is 40960 bytes; a larger payload is only logged and is still decoded.
			if(data.length >= 1024 * 40){
				RLog.e(TAG, "DriverTaskWorkMessage length is larger than 40KB, length :" + data.length);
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

			// Each key is checked with has first, so an absent key leaves its field null instead
			// of getting the empty string that optString returns for a missing key.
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
				// getJSONObject throws when user is not an object; the catch then leaves mentioned
				// info and burn settings unset, while the three ids already read are kept.
				setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
			}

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
	 * Lets Android rebuild the message from a Parcel through the Parcel constructor.
	 */
	public static final Creator<DriverTaskWorkMessage> CREATOR = new Creator<DriverTaskWorkMessage>() {

		@Override
		public DriverTaskWorkMessage createFromParcel(Parcel source) {
			return new DriverTaskWorkMessage(source);
		}

		@Override
		public DriverTaskWorkMessage[] newArray(int size) {
			return new DriverTaskWorkMessage[size];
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
		// Fields are written in a fixed order that the Parcel constructor reads back by position;
		// adding or moving one here needs the same change there.
		ParcelUtils.writeToParcel(dest, getDriverUserId());
		ParcelUtils.writeToParcel(dest, getFarmerUserId());
		ParcelUtils.writeToParcel(dest, getWorkId());
		ParcelUtils.writeToParcel(dest, getUserInfo());
		ParcelUtils.writeToParcel(dest, getMentionedInfo());
		// The boolean travels as an int, 1 for true and 0 for false, and the reader treats only 1
		// as true.
		ParcelUtils.writeToParcel(dest, (isDestruct() ? 1 : 0));
		ParcelUtils.writeToParcel(dest, getDestructTime());
	}

	public DriverTaskWorkMessage(Parcel in) {
		setDriverUserId(ParcelUtils.readFromParcel(in));
		setFarmerUserId(ParcelUtils.readFromParcel(in));
		setWorkId(ParcelUtils.readFromParcel(in));
		setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
		setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
		setDestruct(ParcelUtils.readIntFromParcel(in) == 1);
		setDestructTime(ParcelUtils.readLongFromParcel(in));
	}

	@Override
	public String toString() {
		// Lists only the three ids; user info, mentions and burn settings are left out.
		return "DriverTaskWorkMessage{" +
				"driverUserId='" + driverUserId + '\'' +
				", farmerUserId='" + farmerUserId + '\'' +
				", workId='" + workId + '\'' + "}";
	}

	/**
	 * Gives the same result as obtain, but as a public constructor.
	 */
	public DriverTaskWorkMessage(String driverUserId, String farmerUserId, String workId) {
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
		// Reports no special content flags.
		return 0;
	}
}
