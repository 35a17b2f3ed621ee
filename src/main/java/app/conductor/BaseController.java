package app.conductor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bluelinelabs.conductor.Controller;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\b&\u0018\u00002\u00020\u00012\u00020\u0002B\u000f\u0012\b\u0010\u0003\u001a\u0004\u0018\u00010\u0004\u00a2\u0006\u0002\u0010\u0005J\u0010\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\u0011H\u0014J\b\u0010\u0012\u001a\u00020\u000fH\u0014J\u0010\u0010\u0013\u001a\u00020\u000f2\u0006\u0010\u0014\u001a\u00020\u0015H\u0014R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001c\u0010\b\u001a\u0004\u0018\u00010\t8&X\u00a7\u0004\u00a2\u0006\f\u0012\u0004\b\n\u0010\u000b\u001a\u0004\b\f\u0010\r\u00a8\u0006\u0016", d2 = {"Lcom/anchorfree/conductor/BaseController;", "Lcom/bluelinelabs/conductor/Controller;", "Lcom/anchorfree/conductor/NamedScreen;", "bundle", "Landroid/os/Bundle;", "(Landroid/os/Bundle;)V", "lifecycleListener", "Lcom/bluelinelabs/conductor/Controller$LifecycleListener;", "screenName", "", "screenName$annotations", "()V", "getScreenName", "()Ljava/lang/String;", "onContextAvailable", "", "context", "Landroid/content/Context;", "onContextUnavailable", "postCreateView", "view", "Landroid/view/View;", "conductor_release"}, k = 1, mv = {1, 1, 15})
public abstract class BaseController extends Controller implements NamedScreen {
    private final Controller.LifecycleListener viewListener = new Controller.LifecycleListener() {
       @Override
       public void postCreateView(Controller controller, View view) {
          BaseController.this.postCreateView(view);
       }
    };
    
    public BaseController(Bundle bundle) {
       super(bundle);
    }

    @Override
    protected void onContextAvailable(Context context) {
       super.onContextAvailable(context);
       this.addLifecycleListener(this.viewListener);
    }

    protected void postCreateView(View view) {
    }

    @Override
    protected void onContextUnavailable() {
       super.onContextUnavailable();
       this.removeLifecycleListener(this.viewListener);
    }
}
