/*
 * Forwards named settings from an ad request config's response to their registered listeners, then
 * passes the config on unchanged as a completed result.
 */
package app.signal.core;

import java.util.Map;

import app.common.util.FutureUtil;

public final class ResponseObserver implements AsyncTransform {
  public Map<String, SettingsListener> responseHandlers;
  public ResponseObserver(final Map<String, SettingsListener> responseHandlers) {
    super();
    this.responseHandlers = responseHandlers;
  }

  @Override
  public final PendingResult apply(final Object input) {
    AdRequestConfig config = (AdRequestConfig) input;
    // Settings without a handler are skipped, and a name repeated in the list fires its handler
    // once per occurrence. Input that is not an AdRequestConfig fails the cast.
    for (AdditionalSetting additionalSetting : config.response.settings) {
      String name = additionalSetting.name;
      if (responseHandlers.containsKey(name)) {
        String ctsServerSettings = additionalSetting.value;
        SettingsListener listener = responseHandlers.get(name);
        listener.onSettings(ctsServerSettings);
      }
    }
    return FutureUtil.immediateFuture(config);
  }
}
