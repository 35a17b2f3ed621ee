/*
 * Pairs a UiState with an optional Throwable in an immutable event that is serializable through
 * UiEvent.
 */
package architecture.flow;

public class UiStateEvent implements UiEvent {
    private final UiState uiState;
    private final java.lang.Throwable error;
    
    public final UiState getUiState() {
        return uiState;
    }

    public final java.lang.Throwable getError() {
        return error;
    }
    
    /**
     * Neither argument is checked, so either may be null.
     */
    public UiStateEvent(UiState uiState, java.lang.Throwable error) {
        super();
        this.uiState = uiState;
        this.error = error;
    }
}
