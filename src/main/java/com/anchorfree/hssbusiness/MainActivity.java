/*
 * Attaches one Conductor router to the activity's container and, on a fresh start, picks the root
 * screen from the account's signed-in state, which is read on an IO thread. Screens ask for
 * routing (home, root or sign-in) through the RouterHost methods, and all of them act on that same
 * router. Each change uses a fade that is instant when no animation is asked for. The injected
 * fields must be set before onCreate, because onCreate reads userAccountRepository and showStart
 * reads welcomeRouter.
 */
package com.anchorfree.hssbusiness;

import android.os.Bundle;
import android.view.ViewGroup;

import app.base.BaseActivity;
import app.conductor.routing.RouterHost;
import app.ui.provider.HasControllerInjector;

import architecture.repositories.UserAccountRepository;

import com.anchorfree.hssbusiness.home.HomeController;
import com.anchorfree.hssbusiness.login.LoginView;
import com.anchorfree.hssbusiness.welcome.WelcomeRouter;
import com.anchorfree.hssbusiness.welcome.WelcomeView;
import com.anchorfree.wifisecuritybusiness.R;
import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Hosts the screens in one Conductor router. The first screen is the home tabs when someone is
 * signed in, else sign-in; on the first run the welcome pages show over it.
 */
public final class MainActivity extends BaseActivity implements RouterHost, HasControllerInjector {
    DispatchingAndroidInjector<Controller> controllerInjector;
    UserAccountRepository userAccountRepository;
    WelcomeRouter welcomeRouter;
    private Router router;
    private Disposable start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // attachRouter restores a saved back stack when savedInstanceState holds one, so a root is
        // set below only when none came back.
        router = Conductor.attachRouter(this, (ViewGroup) findViewById(R.id.container), savedInstanceState);
        if (!router.hasRootController()) {
            // The signed-in state is restored from the backend, so it is read off the main thread.
            start = userAccountRepository.isLoggedIn().firstOrError()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showStart);
        }
    }

    private void showStart(boolean signedIn) {
        // signedIn true gives HomeController and false gives LoginView; setRoot replaces whatever
        // the stack held.
        router.setRoot(RouterTransaction.with(signedIn ? new HomeController() : new LoginView()));
        // The welcome pages are pushed above the chosen root, so backing out of them lands on that
        // root.
        if (!welcomeRouter.getWelcomeShowed()) {
            Bundle args = new Bundle();
            args.putString("source_placement", "");
            args.putString("source_action", "auto");
            router.pushController(RouterTransaction.with(new WelcomeView(args)));
        }
    }

    @Override
    protected void onDestroy() {
        // start stays null when the router already had a root. Disposing keeps showStart from
        // running after the activity is destroyed.
        if (start != null) {
            start.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // handleBack returns false when the router has nothing left to pop, and only then does the
        // activity handle back itself.
        if (!router.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public AndroidInjector<Controller> controllerInjector() {
        return controllerInjector;
    }

    @Override
    public void popAllToMainScreen(boolean animated) {
        router.setRoot(RouterTransaction.with(new HomeController()).pushChangeHandler(changeHandler(animated)));
    }

    @Override
    public void popToRoot(boolean animated) {
        router.popToRoot(changeHandler(animated));
    }

    @Override
    public void navigateToStart() {
        router.setRoot(RouterTransaction.with(new LoginView()).pushChangeHandler(changeHandler(true)));
    }

    private static ControllerChangeHandler changeHandler(boolean animated) {
        // A fade of duration 0 gives the non-animated change while keeping the same handler type.
        return animated ? new FadeChangeHandler() : new FadeChangeHandler(0L);
    }
}
