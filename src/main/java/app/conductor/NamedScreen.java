/*
 * Empty marker interface; it declares no methods of its own.
 */
package app.conductor;

public interface NamedScreen {
}
