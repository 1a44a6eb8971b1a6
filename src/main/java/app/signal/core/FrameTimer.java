/*
 * Derives frame timing from the default display's refresh rate and tests whether a frame's start
 * drifted away from vsync.
 */
package app.signal.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.WindowManager;

/** Records information about frame timestamps. */
@TargetApi(16)
public final class FrameTimer {
  public final boolean hasRefreshRate;
  public final VsyncSampler vsyncSource;
  public final long refreshPeriod;
  public final long targetFrameTime;

  public long previousStart;
  public long previousVsync;

  public long lastFrameTime;
  public boolean refreshAvailable;
  public long frameStartTime;
  public long lastVsync;
  public long frameCount;
  public FrameTimer(final Context context) {
    super();
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    double refreshRate = -1;
    if (windowManager.getDefaultDisplay() != null) {
      refreshRate = windowManager.getDefaultDisplay().getRefreshRate();
    }
    // The rate stays -1 only when there is no default display; then both periods are -1 and there
    // is no vsync source.
    this.hasRefreshRate = refreshRate != -1;
    if (hasRefreshRate) {
      // At 60 Hz the period is 1e9/60 = 16,666,666 ns, and the 80% target is 13,333,332 ns after
      // integer division.
      double refreshRateNsd = (1000000000d / refreshRate); // ns
      this.refreshPeriod = (long) refreshRateNsd;
      this.targetFrameTime = (refreshPeriod * 80) / 100;
      vsyncSource = VsyncSampler.INSTANCE;
    } else {
      targetFrameTime = refreshPeriod = -1;
      vsyncSource = null;
    }
  }

  /**
   * True when the time since previousVsync and the time since previousStart differ by more than 20
   * ms. For example, vsync +33 ms and start +10 ms differ by 23 ms, which counts as delayed.
   */
  public final boolean isFrameDelayed(long asNs, long vsyncAganNs) {
    return Math.abs((vsyncAganNs - previousVsync) - (asNs - previousStart))
        > 20000000L;
  }
}
