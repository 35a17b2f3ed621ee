/*
 * Enumerates the four states that a UiStateEvent can carry.
 */
package architecture.flow;

public enum UiState {
    SUCCESS,
    ERROR,
    IN_PROGRESS,
    IDLE
}
