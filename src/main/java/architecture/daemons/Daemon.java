/*
 * Declares a single no-argument start hook for components to implement.
 */
package architecture.daemons;

public abstract interface Daemon {

    public abstract void start();
}
