/*
 * Receives new Firebase messaging tokens and incoming remote messages; handleMessage returns a
 * boolean.
 */
package app.push;

import com.google.firebase.messaging.RemoteMessage;

public interface PushListener {
    void onNewToken(String str);

    boolean handleMessage(RemoteMessage remoteMessage);
}
