// Stand-in for the OneSignal push SDK's opened-notification result; the app reads nothing from it.
package com.onesignal;

/**
 * This class is empty here. OneSignal's result carries the opened notification and the action
 * taken.
 */
public class OSNotificationOpenResult {
}
