// Stand-in for the OneSignal push SDK (not served by any registry). It keeps the settings App.onCreate
// gives it and hands an opened notification to the registered handler only when a test calls
// openNotification; it talks to no push service.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static class Builder {
        public final Context context;
        public OSInFocusDisplayOption displayOption = OSInFocusDisplayOption.InAppAlert;
        public NotificationOpenedHandler openedHandler;
        public boolean unsubscribeWhenDisabled;

        Builder(Context context) {
            this.context = context;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            this.displayOption = option;
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.openedHandler = handler;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            this.unsubscribeWhenDisabled = set;
            return this;
        }

        public void init() {
            initialized = this;
        }
    }

    public static Builder initialized;

    public static Builder startInit(Context context) {
        return new Builder(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** Delivers an opened notification to the handler that init() registered. */
    public static void openNotification() {
        initialized.openedHandler.notificationOpened(new OSNotificationOpenResult());
    }
}
