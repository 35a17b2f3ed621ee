package app.ui.provider;

import com.bluelinelabs.conductor.Controller;

public interface HasControllerInjector {

    /**
     * The injector that ConductorInjection hands each controller to.
     */
    dagger.android.AndroidInjector<Controller> controllerInjector();
}
