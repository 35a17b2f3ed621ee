package architecture.flow;

/**
 * Not final, so subclasses may extend it; uiState is stored without a null check.
 */
public class UiStateEvent implements UiEvent {
    private final UiState uiState;
    
    public final UiState getUiState() {
        return uiState;
    }
    
    public UiStateEvent(UiState uiState, java.lang.Throwable error) {
        super();
        this.uiState = uiState;
    }
}
