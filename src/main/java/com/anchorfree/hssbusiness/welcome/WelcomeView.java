package com.anchorfree.hssbusiness.welcome;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.anchorfree.animation.ButtonAnimator;
import app.ui.provider.ConductorInjection;
import com.anchorfree.conductor.ktx.SimpleKtxController;
import app.ext.PageChangeListener;
import app.ext.ViewClickExtensionsKt;
import app.resource.ids.ViewIds;

import h.f0.c.l_2;
import h.f0.d.j_2;
import h.f0.d.k_2;
import h.m_2;
import h.x;

import java.util.HashMap;

import me.relex.circleindicator.CircleIndicator;

@m_2(
        bv = {1, 0, 3},
        k = 1,
        d1 = "\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0018\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u0014H\u0014R\u0014\u0010\u0005\u001a\u00020\u00068VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0007\u0010\bR\u001e\u0010\t\u001a\u00020\n8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000e\u00a8\u0006\u0015",
        d2 = {"Lcom/anchorfree/hssbusiness/screens/welcome/WelcomeView;", "Lcom/anchorfree/conductor/ktx/SimpleKtxController;", "bundle", "Landroid/os/Bundle;", "(Landroid/os/Bundle;)V", "screenName", "", "getScreenName", "()Ljava/lang/String;", "welcomeRouter", "Lcom/anchorfree/hssbusiness/screens/welcome/WelcomeRouter;", "getWelcomeRouter", "()Lcom/anchorfree/hssbusiness/screens/welcome/WelcomeRouter;", "setWelcomeRouter", "(Lcom/anchorfree/hssbusiness/screens/welcome/WelcomeRouter;)V", "inflateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "hssbusiness_release"},
        mv = {1, 1, 15}
)
public final class WelcomeView extends SimpleKtxController {
    public WelcomeRouter welcomeRouter;
    private HashMap viewCache8;

    @Override
    public String getScreenName() {
        return "scn_trial";
    }

    @Override
    public void clearViewCache() {
        HashMap map = this.viewCache8;
        if (map != null) {
            map.clear();
        }

    }

    public final WelcomeRouter getWelcomeRouter() {
        WelcomeRouter router = this.welcomeRouter;
        if (router == null) {
            j_2.c("welcomeRouter");
            throw null;
        }

        return router;
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        j_2.b(inflater, "inflater");
        j_2.b(container, "container");
        ConductorInjection.INSTANCE.inject(this);
        final View view = inflater.inflate(com.anchorfree.wifisecuritybusiness.R.layout.screen_welcome, container, false);
        j_2.a(view, "view");
        ViewPager viewPager = (ViewPager) view.findViewById(ViewIds.viewPager);
        j_2.a(viewPager, "view.viewPager");
        viewPager.setAdapter(new WelcomeAdapter(inflater));
        ((CircleIndicator) view.findViewById(ViewIds.pagerIndicator)).setViewPager((ViewPager) view.findViewById(ViewIds.viewPager));
        ((ViewPager) view.findViewById(ViewIds.viewPager)).a(new PageChangeListener() {
            @Override
            public void a(int state) {
                PageChangeListener.DefaultImpls.a(this, state);
            }

            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {
                PageChangeListener.DefaultImpls.a(this, position, positionOffset, positionOffsetPixels);
            }

            // The "got it" button is shown on the third page and hidden on the others
            @Override
            public void b(int position) {
                Animator animator;
                if (position == 2) {
                    View pageView = view;
                    j_2.a(pageView, "view");
                    Button gotItBtn = (Button) pageView.findViewById(ViewIds.gotItBtn);
                    j_2.a(gotItBtn, "view.gotItBtn");
                    animator = ButtonAnimator.showAnimator(gotItBtn);
                } else {
                    View pageView = view;
                    j_2.a(pageView, "view");
                    Button gotItBtn = (Button) pageView.findViewById(ViewIds.gotItBtn);
                    j_2.a(gotItBtn, "view.gotItBtn");
                    animator = ButtonAnimator.hideAnimator(gotItBtn);
                }

                animator.start();
            }
        });
        Button gotItBtn = (Button) view.findViewById(ViewIds.gotItBtn);
        j_2.a(gotItBtn, "view.gotItBtn");
        final class GotItClick extends k_2 implements l_2 {
            GotItClick() {
                super(1);
            }

            @Override
            public Object a(Object it) {
                a((x) it);
                return x.a;
            }

            public final void a(x it) {
                j_2.b(it, "it");
                WelcomeView.this.getWelcomeRouter().markWelcomeShown(WelcomeView.this.getAppRouter());
            }
        }
        ViewClickExtensionsKt.smartClicksWithListener(gotItBtn, new GotItClick());
        ImageView closeBtn = (ImageView) view.findViewById(ViewIds.closeBtn);
        j_2.a(closeBtn, "view.closeBtn");
        final class CloseClick extends k_2 implements l_2 {
            CloseClick() {
                super(1);
            }

            @Override
            public Object a(Object it) {
                a((x) it);
                return x.a;
            }

            public final void a(x it) {
                j_2.b(it, "it");
                WelcomeView.this.getWelcomeRouter().markWelcomeShown(WelcomeView.this.getAppRouter());
            }
        }
        ViewClickExtensionsKt.smartClicksWithListener(closeBtn, new CloseClick());
        return view;
    }

    public WelcomeView(Bundle bundle) {
        super(bundle);
        j_2.b(bundle, "bundle");
    }
}
