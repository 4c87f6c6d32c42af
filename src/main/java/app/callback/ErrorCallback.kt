/*
 * Declares an empty public interface, so implementers need to provide no methods.
 */
package app.callback

public interface ErrorCallback {
}
