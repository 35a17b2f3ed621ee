package com.anchorfree.hssbusiness;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.provider.HasControllerInjector;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;

import dagger.android.AndroidInjector;

/** Hosts one screen's router and injects the screen as the graph would, with what a test gives it. */
public final class ScreenHostActivity extends AppCompatActivity implements HasControllerInjector {
    public Router router;
    public AndroidInjector<Controller> injector;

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
