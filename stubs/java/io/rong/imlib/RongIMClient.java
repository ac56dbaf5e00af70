// Stand-in for the RongCloud IM SDK (not served by any registry): the client's listener and callback types and
// message-type registration. The in-process state lives in io.rong.imkit.RongIM.
package io.rong.imlib;

import io.rong.imlib.model.MessageContent;

import java.util.List;

public class RongIMClient {

    public static void registerMessageType(List<Class<? extends MessageContent>> messageContentClasses) {
        // Messages stay in memory as objects in this stand-in, so no type needs to be decoded.
    }

    public interface ConnectionStatusListener {

        enum ConnectionStatus {
            CONNECTED,
            SIGNED_OUT
        }

        void onChanged(ConnectionStatus connectionStatus);
    }

    public interface ConnectCallback {
        void onSuccess(String userId);

        void onError(ConnectionErrorCode connectionErrorCode);

        void onDatabaseOpened(DatabaseOpenStatus databaseOpenStatus);
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    // No send fails in this stand-in, so no error code is ever given.
    public enum ErrorCode {
    }
}
