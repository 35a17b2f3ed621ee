/*
 * Marks UI events as Serializable; it declares no members of its own.
 */
package architecture.flow;

import java.io.Serializable;

public abstract interface UiEvent extends Serializable {
}
