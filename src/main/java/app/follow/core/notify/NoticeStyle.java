package app.follow.core.notify;

import android.content.Context;
import android.content.Intent;

import com.app.demirel.MainActivity;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

/**
 * Handles an opened push notification by bringing up the launcher screen in a new task.
 */
public class NoticeStyle implements OneSignal.NotificationOpenedHandler {
    public final Context context;

    public NoticeStyle(Context context) {
        this.context = context;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK is needed because context need not be an activity. CLEAR_TASK drops the screens
        // already in that task, so MainActivity starts fresh.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
