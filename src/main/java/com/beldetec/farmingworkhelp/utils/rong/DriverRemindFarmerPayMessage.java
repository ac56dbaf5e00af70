/*
 * A custom Rong IM message carrying a driver's reminder that a farmer should pay, marked by
 * driver, farmer, order and work ids and flagged as counted and persisted. It travels in two
 * forms. encode and the byte[] constructor convert it to and from UTF-8 JSON using the same keys.
 * writeToParcel and the Parcel constructor copy it field by field in one fixed order. Besides the
 * four ids, both forms carry the base class's sender info, mention info and burn-after-read
 * settings.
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
 * 司机提醒农户付款消息
 */
@MessageTag(value = "App:DriverRemindFarmerPayMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class DriverRemindFarmerPayMessage extends MessageContent {

	/**
	 * Log tag for every RLog call in this class.
	 */
	private static final String TAG = "DriverRemindFarmerPayMessage";

	// 司机用户id
	private String driverUserId;

	// 农户用户id
	private String farmerUserId;

	// 订单id
	private String orderId;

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

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getWorkId() {
		return workId;
	}

	public void setWorkId(String workId) {
		this.workId = workId;
	}

	/**
	 * Null or empty ids are left out, so decoding leaves those fields null. A JSONException is
	 * only logged, and whatever was already put is still encoded. Null is returned only if UTF-8
	 * is unsupported.
	 */
	@Override
	public byte[] encode() {
		JSONObject jsonObj = new JSONObject();
		try {
			if (!TextUtils.isEmpty(getDriverUserId())) {
				jsonObj.put("driverUserId", getDriverUserId());
			}
			if (!TextUtils.isEmpty(getFarmerUserId())) {
				jsonObj.put("farmerUserId", getFarmerUserId());
			}
			if (!TextUtils.isEmpty(getOrderId())) {
				jsonObj.put("orderId", getOrderId());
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
			// The burn-after-read flag and duration are written every time, even when they were
			// never set.
			jsonObj.put("isBurnAfterRead", isDestruct());
			jsonObj.put("burnDuration", getDestructTime());

		} catch (JSONException e) {
			RLog.e(TAG, "JSONException " + e.getMessage());
		}
		try {
			return jsonObj.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			RLog.e(TAG, "UnsupportedEncodingException ", e);
		}
		return null;
	}

	/**
	 * No-argument constructor; obtain fills the result through the setters.
	 */
	protected DriverRemindFarmerPayMessage() {
	}

	/**
	 *
	 * @param driverUserId 司机用户id
	 * @param farmerUserId 农户用户id
	 * @param orderId 订单id
	 * @param workId 工作id
	 * @return
	 */
	public static DriverRemindFarmerPayMessage obtain(String driverUserId, String farmerUserId, String orderId, String workId) {
		DriverRemindFarmerPayMessage text = new DriverRemindFarmerPayMessage();
		text.setDriverUserId(driverUserId);
		text.setFarmerUserId(farmerUserId);
		text.setOrderId(orderId);
		text.setWorkId(workId);
		return text;
	}

	/**
	 * Null data leaves every field unset. Data of 40960 bytes or more is only logged and is still
	 * parsed.
	 */
	public DriverRemindFarmerPayMessage(byte[] data) {
		if (data == null) {
			RLog.e(TAG, "data is null ");
			return;
		}

		String jsonStr = null;

		try {
			if(data.length >= 1024 * 40){
				RLog.e(TAG, "DriverRemindFarmerPayMessage length is larger than 40KB, length :" + data.length);
			}
			jsonStr = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			RLog.e(TAG, "UnsupportedEncodingException ", e);
		}

		if (jsonStr == null) {
			RLog.e(TAG, "jsonStr is null ");
			return;
		}
		// Keys absent from the JSON leave their fields as they were. optString turns a non-string
		// value into text, e.g. 42 into "42". If "user" or "mentionedInfo" is not an object,
		// getJSONObject throws and every field after it stays unset.
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);

			if (jsonObj.has("driverUserId")) {
				setDriverUserId(jsonObj.optString("driverUserId"));
			}
			if (jsonObj.has("farmerUserId")) {
				setFarmerUserId(jsonObj.optString("farmerUserId"));
			}
			if (jsonObj.has("orderId")) {
				setOrderId(jsonObj.optString("orderId"));
			}
			if (jsonObj.has("workId")) {
				setWorkId(jsonObj.optString("workId"));
			}
			if (jsonObj.has("user")) {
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
	 * Parcelable factory; it rebuilds each message through the Parcel constructor.
	 */
	public static final Creator<DriverRemindFarmerPayMessage> CREATOR = new Creator<DriverRemindFarmerPayMessage>() {

		@Override
		public DriverRemindFarmerPayMessage createFromParcel(Parcel source) {
			return new DriverRemindFarmerPayMessage(source);
		}

		@Override
		public DriverRemindFarmerPayMessage[] newArray(int size) {
			return new DriverRemindFarmerPayMessage[size];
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
		// Same order as the Parcel constructor reads.
		ParcelUtils.writeToParcel(dest, getDriverUserId());
		ParcelUtils.writeToParcel(dest, getFarmerUserId());
		ParcelUtils.writeToParcel(dest, getOrderId());
		ParcelUtils.writeToParcel(dest, getWorkId());
		ParcelUtils.writeToParcel(dest, getUserInfo());
		ParcelUtils.writeToParcel(dest, getMentionedInfo());
		// The boolean is written as 1 or 0, and the reader treats only 1 as true.
		ParcelUtils.writeToParcel(dest, (isDestruct() ? 1 : 0));
		ParcelUtils.writeToParcel(dest, getDestructTime());
	}

	/**
	 * Must read the same eight values in the order writeToParcel writes them, or every later field
	 * receives the wrong value.
	 */
	public DriverRemindFarmerPayMessage(Parcel in) {
		setDriverUserId(ParcelUtils.readFromParcel(in));
		setFarmerUserId(ParcelUtils.readFromParcel(in));
		setOrderId(ParcelUtils.readFromParcel(in));
		setWorkId(ParcelUtils.readFromParcel(in));
		setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
		setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
		setDestruct(ParcelUtils.readIntFromParcel(in) == 1);
		setDestructTime(ParcelUtils.readLongFromParcel(in));
	}

	@Override
	public String toString() {
		// Lists only the four ids, not the sender, mention or burn settings.
		return "DriverRemindFarmerPayMessage{" +
				"driverUserId='" + driverUserId + '\'' +
				", farmerUserId='" + farmerUserId + '\'' +
				", orderId='" + orderId + '\'' +
				", workId='" + workId + '\'' + "}";
	}

	/**
	 * Public equivalent of obtain.
	 */
	public DriverRemindFarmerPayMessage(String driverUserId, String farmerUserId, String orderId, String workId) {
		setDriverUserId(driverUserId);
		setFarmerUserId(farmerUserId);
		setOrderId(orderId);
		setWorkId(workId);
	}

	/**
	 * 描述包含在 Parcelable 对象中的特殊对象类型的内容。
	 *
	 * @return 一个位掩码, 指编组对象  表示的特殊字符。
	 */
	@Override
	public int describeContents() {
		// 0 means the parcel holds no file descriptors.
		return 0;
	}
}
