/*
 * Declares a public interface without members, so any class can implement it freely.
 */
package app.callback

public interface ResultCallback {
}
