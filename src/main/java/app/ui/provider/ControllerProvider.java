package app.ui.provider;

import com.bluelinelabs.conductor.Controller;

public interface ControllerProvider {

    /**
     * Exposes the controller only through the d.c.b_2 type.
     */
    d.c.b_2<Controller> getController();
}
