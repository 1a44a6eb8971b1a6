/*
 * Posts a DispatchTask carrying three ints and a float to the handler, but only when a listener is
 * set. Without a listener, the handler is dropped and dispatch does nothing.
 */
package app.signal.core;

public final class ViewEventDispatcher {
    public final PostingHandler view;
    public final DispatchListener listener;

    public ViewEventDispatcher(PostingHandler view, DispatchListener listener) {
        if (listener != null) {
            if (view == null) {
                // throw null raises a NullPointerException, so a listener given without a handler
                // fails at construction.
                throw null;
            }
        } else {
            view = null;
        }

        this.view = view;
        this.listener = listener;
    }

    public final void dispatch(int first, int second, int third, float factor) {
        if (listener != null) {
            view.post(new DispatchTask(this, first, second, third, factor));
        }
    }
}
