/*
 * Copies the "content_vertical_opted_out" setting into the content settings; a missing key or any
 * value other than "true" (in any case) sets false.
 */
package app.signal.core;

import java.util.Map;

public final class ConsentListener implements SettingsListener {
    public ContentSettings manager;

    public ConsentListener(ContentSettings manager) {
        this.manager = manager;
    }

    @Override
    public final void onSettingsUpdated(Map<String, String> settings) {
        manager.setVerticalOptedOut(Boolean.parseBoolean(settings.get("content_vertical_opted_out")));
    }
}
