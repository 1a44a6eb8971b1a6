/*
 * Writes a stored RTB token into an Android Bundle under the key "rtb"; the argument must be a
 * Bundle or the cast fails.
 */
package app.signal.core;

import android.os.Bundle;

public final class RtbBundleWriter implements BundleWriter {
  public final String rtbToken;
  public RtbBundleWriter(final String rtbToken) {
    super();
    this.rtbToken = rtbToken;
  }

  @Override
  public final void writeRtbToken(final Object bundle) {
    ((Bundle) bundle).putString("rtb", rtbToken);
  }
}
