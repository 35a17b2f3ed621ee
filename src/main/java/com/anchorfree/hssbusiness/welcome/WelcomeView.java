package com.anchorfree.hssbusiness.welcome;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.animations.ButtonAnimator;
import app.ui.provider.ConductorInjection;
import app.ui.snackbar.TrackedController;
import app.ext.ViewClickExtensionsKt;
import app.resource.ids.ViewIds;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

import java.util.HashMap;

import me.relex.circleindicator.CircleIndicator;

@Metadata(
        bv = {1, 0, 3},
        k = 1,
        d1 = "\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0018\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u0014H\u0014R\u0014\u0010\u0005\u001a\u00020\u00068VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0007\u0010\bR\u001e\u0010\t\u001a\u00020\n8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000e\u00a8\u0006\u0015",
        d2 = {"Lcom/anchorfree/hssbusiness/screens/welcome/WelcomeView;", "Lcom/anchorfree/conductor/ktx/SimpleKtxController;", "bundle", "Landroid/os/Bundle;", "(Landroid/os/Bundle;)V", "screenName", "", "getScreenName", "()Ljava/lang/String;", "welcomeRouter", "Lcom/anchorfree/hssbusiness/screens/welcome/WelcomeRouter;", "getWelcomeRouter", "()Lcom/anchorfree/hssbusiness/screens/welcome/WelcomeRouter;", "setWelcomeRouter", "(Lcom/anchorfree/hssbusiness/screens/welcome/WelcomeRouter;)V", "inflateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "hssbusiness_release"},
        mv = {1, 1, 15}
)
public final class WelcomeView extends TrackedController {
    public WelcomeRouter welcomeRouter;
    private HashMap viewCache;

    @Override
    public String getScreenName() {
        return "scn_trial";
    }

    @Override
    public void clearViewCache() {
        HashMap map = this.viewCache;
        if (map != null) {
            map.clear();
        }

    }

    public final WelcomeRouter getWelcomeRouter() {
        WelcomeRouter router = this.welcomeRouter;
        if (router == null) {
            Intrinsics.throwUninitializedPropertyAccessException("welcomeRouter");
            throw null;
        }

        return router;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(container, "container");
        ConductorInjection.Companion.inject(this);
        final View view = inflater.inflate(com.anchorfree.wifisecuritybusiness.R.layout.screen_welcome, container, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        ViewPager viewPager = (ViewPager) view.findViewById(ViewIds.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "view.viewPager");
        viewPager.setAdapter(new WelcomeAdapter(inflater));
        ((CircleIndicator) view.findViewById(ViewIds.pagerIndicator)).setViewPager((ViewPager) view.findViewById(ViewIds.viewPager));
        ((ViewPager) view.findViewById(ViewIds.viewPager)).addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            // The "got it" button is shown on the third page and hidden on the others
            @Override
            public void onPageSelected(int position) {
                Animator animator;
                if (position == 2) {
                    View pageView = view;
                    Intrinsics.checkExpressionValueIsNotNull(pageView, "view");
                    Button gotItBtn = (Button) pageView.findViewById(ViewIds.gotItBtn);
                    Intrinsics.checkExpressionValueIsNotNull(gotItBtn, "view.gotItBtn");
                    animator = ButtonAnimator.show(gotItBtn);
                } else {
                    View pageView = view;
                    Intrinsics.checkExpressionValueIsNotNull(pageView, "view");
                    Button gotItBtn = (Button) pageView.findViewById(ViewIds.gotItBtn);
                    Intrinsics.checkExpressionValueIsNotNull(gotItBtn, "view.gotItBtn");
                    animator = ButtonAnimator.hide(gotItBtn);
                }

                animator.start();
            }
        });
        Button gotItBtn = (Button) view.findViewById(ViewIds.gotItBtn);
        Intrinsics.checkExpressionValueIsNotNull(gotItBtn, "view.gotItBtn");
        final class GotItClick extends Lambda implements Function1 {
            GotItClick() {
                super(1);
            }

            @Override
            public Object invoke(Object it) {
                invoke((Unit) it);
                return Unit.INSTANCE;
            }

            public final void invoke(Unit it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                WelcomeView.this.getWelcomeRouter().markWelcomeShown(WelcomeView.this.getAppRouter());
            }
        }
        ViewClickExtensionsKt.smartClicks(gotItBtn, new GotItClick()).subscribe();
        ImageView closeBtn = (ImageView) view.findViewById(ViewIds.closeBtn);
        Intrinsics.checkExpressionValueIsNotNull(closeBtn, "view.closeBtn");
        final class CloseClick extends Lambda implements Function1 {
            CloseClick() {
                super(1);
            }

            @Override
            public Object invoke(Object it) {
                invoke((Unit) it);
                return Unit.INSTANCE;
            }

            public final void invoke(Unit it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                WelcomeView.this.getWelcomeRouter().markWelcomeShown(WelcomeView.this.getAppRouter());
            }
        }
        ViewClickExtensionsKt.smartClicks(closeBtn, new CloseClick()).subscribe();
        return view;
    }

    public WelcomeView(Bundle bundle) {
        super(bundle);
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
    }
}
