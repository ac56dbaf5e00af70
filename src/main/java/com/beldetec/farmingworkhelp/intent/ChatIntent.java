/*
 * Serializable holder for one toUserId; ChatOrCallUtil.chat passes it to LoginActivity when the
 * user is not logged in.
 */
package com.beldetec.farmingworkhelp.intent;

import java.io.Serializable;

public class ChatIntent implements Serializable {
    private String toUserId;

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }
}
