/*
 * Transform that logs a warning naming the adapter whose call failed and then returns null.
 */
package app.signal.core;

import app.support.Checks;

public final class ErrorLogger implements Transform {
    public final String adapterName;

    public ErrorLogger(String adapterName) {
        this.adapterName = adapterName;
    }

    @Override
    public final Object apply(Object throwable) {
        String name = this.adapterName;
        Throwable error = (Throwable) throwable;
        // String.valueOf turns a null adapter name into the text "null", so the message ends in
        // "null"; only an empty name logs the bare prefix.
        String text = String.valueOf(name);
        Checks.logWarning(text.length() != 0 ? "Error calling adapter: ".concat(text) : new String("Error calling adapter: "));
        return null;
    }
}
