/*
 * Declares enable and disable switches that take no arguments and return nothing.
 */
package architecture.repositories;

public abstract interface Feature {

    public abstract void enable();

    public abstract void disable();
}
