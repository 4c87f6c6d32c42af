/*
 * Declares a public class with no body, constructed without arguments.
 */
package app.stub

public class StubHolder
