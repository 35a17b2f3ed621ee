/*
 * Empty marker interface; it declares no methods for implementers to supply.
 */
package architecture.repositories;

public abstract interface RepositoryMarker {
}
