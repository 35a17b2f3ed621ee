package architecture.flow;

import com.anchorfree.ucrtracking.events.UcrEvent;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\n\u0010\u0002\u001a\u0004\u0018\u00010\u0003H\u0016\u00a8\u0006\u0004"}, d2 = {"Lcom/anchorfree/architecture/flow/BaseUiEvent;", "", "asTrackableEvent", "Lcom/anchorfree/ucrtracking/events/UcrEvent;", "architecture_release"}, k = 1, mv = {1, 1, 15})
public abstract interface BaseUiEvent {
    
    public abstract UcrEvent asTrackableEvent();
    
    public final class DefaultImpls {
        
        public static UcrEvent asTrackableEvent(BaseUiEvent $this) {
            return null;
        }
    }
}
