/*
 * Reads the current battery state on each call and returns it as a BatteryInfo holding a charge
 * fraction and a charging flag.
 */
package app.signal.core;

import android.content.Intent;
import android.content.IntentFilter;

import java.util.concurrent.Callable;

public final class BatteryStateCallable implements Callable {
  public final BatterySignalSource owner;

  public BatteryStateCallable(final BatterySignalSource owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final Object call() {
    IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
    // A null receiver with this sticky action only fetches the last battery broadcast. If there is
    // none the result is null, and the fraction is -1.0 with charging false.
    Intent intent = owner.context.registerReceiver(null, filter);
    boolean charging = false;
    double chargeFraction;
    if (intent != null) {
      int status = intent.getIntExtra("status", -1);
      int level = intent.getIntExtra("level", -1);
      int scale = intent.getIntExtra("scale", -1);
      // Double division: level 45 of scale 100 gives 0.45, and missing extras give -1/-1 = 1.0.
      chargeFraction = (double) level / (double) scale;
      // status 2 is charging, 5 is full
      if (status == 2 || status == 5) {
        charging = true;
      }
    } else {
      chargeFraction = -1.0;
    }
    return new BatteryInfo(chargeFraction, charging);
  }
}
