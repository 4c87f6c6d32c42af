/*
 * Declares an empty public interface with no members to implement.
 */
package app.callback

public interface CompleteCallback {
}
