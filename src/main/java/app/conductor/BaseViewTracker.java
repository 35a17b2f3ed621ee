package app.conductor;

import android.view.View;
import android.view.ViewTreeObserver;

import app.ext.ViewExtensionsKt;

import com.anchorfree.ucrtracking.Ucr;
import com.anchorfree.ucrtracking.events.EventFactory;
import com.anchorfree.ucrtracking.events.UcrEvent;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

@Metadata(bv = {1, 0, 3}, d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u000e\n\u0002\b\u0002\u0018\u00002\u00020\u0001B+\u0012\u000e\u0010\u0002\u001a\n\u0012\u0002\b\u0003\u0012\u0002\b\u00030\u0003\u0012\u0014\b\u0002\u0010\u0004\u001a\u000e\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u00070\u0005\u00a2\u0006\u0002\u0010\bJ\u0006\u0010\u0010\u001a\u00020\u0007J\u0012\u0010\u0011\u001a\u00020\u00072\b\u0010\u0012\u001a\u0004\u0018\u00010\fH\u0002J \u0010\u0013\u001a\u00020\u00062\u000e\u0010\u0002\u001a\n\u0012\u0002\b\u0003\u0012\u0002\b\u00030\u00032\u0006\u0010\u0014\u001a\u00020\u0015H\u0002J\u0006\u0010\u0016\u001a\u00020\u0007R\u001c\u0010\t\u001a\u0010\u0012\f\u0012\n\u0012\u0002\b\u0003\u0012\u0002\b\u00030\u00030\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\u0004\u001a\u000e\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u00070\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0017", d2 = {"Lcom/anchorfree/conductor/BaseViewTracker;", "", "baseView", "Lcom/anchorfree/conductor/BaseView;", "onUiViewTrack", "Lkotlin/Function1;", "Lcom/anchorfree/ucrtracking/events/UcrEvent;", "", "(Lcom/anchorfree/conductor/BaseView;Lkotlin/jvm/functions/Function1;)V", "baseViewReference", "Ljava/lang/ref/WeakReference;", "preDrawableListener", "Landroid/view/ViewTreeObserver$OnDrawListener;", "wasReleased", "Ljava/util/concurrent/atomic/AtomicBoolean;", "wasReported", "release", "setUiViewPreDrawListener", "onPreDrawListener", "trackUiView", "screenName", "", "trackUiViewWhenShownOnScreen", "conductor_release"}, k = 1, mv = {1, 1, 15})
public final class BaseViewTracker {
   private ViewTreeObserver.OnDrawListener drawListener;
   private final Function1<UcrEvent, Unit> onUiViewTrack;
   private AtomicBoolean wasReleased;
   private final AtomicBoolean wasReported;
   private final WeakReference<BaseView<?, ?>> baseViewReference;

   private final UcrEvent trackUiView(BaseView<?, ?> baseView, String screenName) {
      UcrEvent event = EventFactory.createViewEvent(screenName, baseView.getSourcePlacement(), baseView.getSourceAction(), baseView.getNotes());
      Ucr.Companion.trackEvent(event);
      this.onUiViewTrack.invoke(event);
      return event;
   }

   private final void setUiViewDrawListener(ViewTreeObserver.OnDrawListener onDrawListener) {
      if (!Intrinsics.areEqual(this.drawListener, onDrawListener)) {
         BaseView<?, ?> baseView = this.baseViewReference.get();
         if (baseView != null) {
            View view = baseView.getView();
            if (view != null) {
               ViewTreeObserver.OnDrawListener currentListener = this.drawListener;
               if (currentListener != null) {
                  view.getViewTreeObserver().removeOnDrawListener(currentListener);
               }

               if (onDrawListener != null) {
                  view.getViewTreeObserver().addOnDrawListener(onDrawListener);
               }

               this.drawListener = onDrawListener;
            }
         }
      }

   }

   public final void release() {
      this.wasReleased.set(true);
      BaseView<?, ?> baseView = this.baseViewReference.get();
      if (baseView != null) {
         View view = baseView.getView();
         if (view != null) {
            ViewTreeObserver.OnDrawListener currentListener = this.drawListener;
            if (currentListener != null) {
               view.getViewTreeObserver().removeOnDrawListener(currentListener);
            }
         }
      }

   }

   public final void trackUiViewWhenShownOnScreen() {
      final BaseView<?, ?> baseView = this.baseViewReference.get();
      if (baseView != null) {
         final String screenName = baseView.getScreenName();
         if (screenName != null) {
            this.setUiViewDrawListener(new ViewTreeObserver.OnDrawListener() {
               @Override
               public final void onDraw() {
                  if (!BaseViewTracker.this.wasReleased.get()) {
                     View view = baseView.getView();
                     if (view != null) {
                        // Report once per appearance; reset when the view leaves the screen.
                        if (!BaseViewTracker.this.wasReported.get() && view.isShown() && ViewExtensionsKt.isInVisibleRect(view)) {
                           BaseViewTracker.this.wasReported.set(true);
                           BaseViewTracker.this.trackUiView(baseView, screenName);
                        }

                        if (BaseViewTracker.this.wasReported.get() && (!view.isShown() || !ViewExtensionsKt.isInVisibleRect(view))) {
                           BaseViewTracker.this.wasReported.set(false);
                        }
                     }
                  }

               }
            });
         }
      }

   }

   public BaseViewTracker(BaseView<?, ?> baseView, Function1<? super UcrEvent, Unit> onUiViewTrack) {
      this.onUiViewTrack = (Function1<UcrEvent, Unit>) onUiViewTrack;
      this.wasReleased = new AtomicBoolean(false);
      this.wasReported = new AtomicBoolean(false);
      this.baseViewReference = new WeakReference<>(baseView);
   }
}
