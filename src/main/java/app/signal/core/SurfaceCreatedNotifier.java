/*
 * When run, sends a surfaceCreated event with an empty argument array to the stored video surface
 * host.
 */
package app.signal.core;

public final class SurfaceCreatedNotifier implements Runnable {
    public final VideoSurfaceHost host;

    public SurfaceCreatedNotifier(VideoSurfaceHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        VideoSurfaceHost.dispatchEvent(this.host, "surfaceCreated", new String[0]);
    }
}
