/*
 * Runnable that, when run, sends its stored JSON payload through the monitor's messenger under the
 * message name "AFMA_updateActiveView".
 */
package app.signal.core;

import org.json.JSONObject;

public final class ActiveViewUpdate implements Runnable {
    public final ActiveViewMonitor bridge;
    public final JSONObject payload;

    public ActiveViewUpdate(ActiveViewMonitor bridge, JSONObject jsonObject) {
        this.bridge = bridge;
        this.payload = jsonObject;
    }

    @Override
    public final void run() {
        ActiveViewMonitor monitor = this.bridge;
        monitor.messenger.sendMessage("AFMA_updateActiveView", payload);
    }
}
