/*
 * A callback for a signal that receives a value with its DataSpec, receives an int value, or is
 * cleared.
 */
package app.signal.core;

public interface SignalCallback<S> {
  void onSignalValue(
      S signal,
      DataSpec data);

  void onSignalCleared(
      S signal);

  void onSignalInt(S signal, int value);
}
