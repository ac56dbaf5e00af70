/*
 * Supplies the phone number and user ids for ChatOrCallUtil, which reads getRecordPhone and
 * getToUserId.
 */
package com.beldetec.farmingworkhelp.utils;

public interface IChatOrCallRecord {
    String getRecordPhone();

    String getFromUserId();
    String getToUserId();
}
