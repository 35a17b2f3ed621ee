package com.anchorfree.hssbusiness;

import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;

import app.base.BaseActivity;
import app.ui.provider.HasControllerInjector;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Hosts one screen's router and injects the screen as the graph would, with what a test gives it.
 * Tests run in the App below unless they name another (robolectric.properties).
 */
public class ScreenHostActivity extends BaseActivity implements HasControllerInjector {
    public Router router;
    public AndroidInjector<Controller> injector;

    /** Injects nothing into the activity; the activity injects the screens. */
    public static final class App extends Application implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> { };
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        router = Conductor.attachRouter(this, container, savedInstanceState);
    }

    @Override
    public AndroidInjector<Controller> controllerInjector() {
        return injector;
    }
}
