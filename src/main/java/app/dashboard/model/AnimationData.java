package app.dashboard.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import java.io.Serializable;

@Metadata(bv = {1, 0, 3},
   k = 1,
   d1 = {"\0L\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0002\b\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\u00002\u00020\u0001:\f\t\n\u000b\f\r\u000e\u000f\u0010\u0011\u0012\u0013\u0014B\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0007\u001a\u00020\bH\u0016R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u0082\u0001\f\u0015\u0016\u0017\u0018\u0019\u001a\u001b\u001c\u001d\u001e\u001f \u00a8\u0006!"},
   d2 = {"Lcom/anchorfree/vpndashboard/presenter/AnimationData;", "Ljava/io/Serializable;", "interruptable", "", "(Z)V", "getInterruptable", "()Z", "toString", "", "ConnectedAnimation", "DisconnectingAnimation", "DisconnectingToOffAnimation", "ErrorAnimation", "ErrorToOffAnimation", "InitializationAnimation", "OffAnimation", "OffToProgressAnimation", "PausedAnimation", "ProgressAnimation", "ProgressToConnectedAnimation", "ProgressToErrorAnimation", "Lcom/anchorfree/vpndashboard/presenter/AnimationData$InitializationAnimation;", "Lcom/anchorfree/vpndashboard/presenter/AnimationData$OffAnimation;", "Lcom/anchorfree/vpndashboard/presenter/AnimationData$ConnectedAnimation;", "Lcom/anchorfree/vpndashboard/presenter/AnimationData$OffToProgressAnimation;", "Lcom/anchorfree/vpndashboard/presenter/AnimationData$ProgressAnimation;", "Lcom/anchorfree/vpndashboard/presenter/AnimationData$ErrorAnimation;", "Lcom/anchorfree/vpndashboard/presenter/AnimationData$ProgressToErrorAnimation;", "Lcom/anchorfree/vpndashboard/presenter/AnimationData$DisconnectingAnimation;", "Lcom/anchorfree/vpndashboard/presenter/AnimationData$DisconnectingToOffAnimation;", "Lcom/anchorfree/vpndashboard/presenter/AnimationData$ErrorToOffAnimation;", "Lcom/anchorfree/vpndashboard/presenter/AnimationData$ProgressToConnectedAnimation;", "Lcom/anchorfree/vpndashboard/presenter/AnimationData$PausedAnimation;", "vpn-dashboard_release"},
   mv = {1, 1, 15}
)
public abstract class AnimationData implements Serializable {
   private final boolean interruptable;

   private AnimationData(boolean interruptable) {
      this.interruptable = interruptable;
   }

   public AnimationData(boolean interruptable, DefaultConstructorMarker marker) {
      this(interruptable);
   }

   public final boolean getInterruptable() {
      return this.interruptable;
   }

   @Override
   public String toString() {
      String simpleName = this.getClass().getSimpleName();
      Intrinsics.checkExpressionValueIsNotNull(simpleName, "javaClass.simpleName");
      return simpleName;
   }

   public static final class ConnectedAnimation extends AnimationData {
      public static final AnimationData.ConnectedAnimation INSTANCE;

      static {
         AnimationData.ConnectedAnimation instance = new AnimationData.ConnectedAnimation();
         INSTANCE = instance;
      }

      private ConnectedAnimation() {
         super(true, null);
      }
   }

   public static final class DisconnectingAnimation extends AnimationData {
      public static final AnimationData.DisconnectingAnimation INSTANCE;

      static {
         AnimationData.DisconnectingAnimation instance = new AnimationData.DisconnectingAnimation();
         INSTANCE = instance;
      }

      private DisconnectingAnimation() {
         super(true, null);
      }
   }

   public static final class DisconnectingToOffAnimation extends AnimationData {
      public static final AnimationData.DisconnectingToOffAnimation INSTANCE;

      static {
         AnimationData.DisconnectingToOffAnimation instance = new AnimationData.DisconnectingToOffAnimation();
         INSTANCE = instance;
      }

      private DisconnectingToOffAnimation() {
         super(false, null);
      }
   }

   public static final class ErrorAnimation extends AnimationData {
      public static final AnimationData.ErrorAnimation INSTANCE;

      static {
         AnimationData.ErrorAnimation instance = new AnimationData.ErrorAnimation();
         INSTANCE = instance;
      }

      private ErrorAnimation() {
         super(true, null);
      }
   }

   public static final class ErrorToOffAnimation extends AnimationData {
      public static final AnimationData.ErrorToOffAnimation INSTANCE;

      static {
         AnimationData.ErrorToOffAnimation instance = new AnimationData.ErrorToOffAnimation();
         INSTANCE = instance;
      }

      private ErrorToOffAnimation() {
         super(false, null);
      }
   }

   public static final class InitializationAnimation extends AnimationData {
      public static final AnimationData.InitializationAnimation INSTANCE;

      static {
         AnimationData.InitializationAnimation instance = new AnimationData.InitializationAnimation();
         INSTANCE = instance;
      }

      private InitializationAnimation() {
         super(false, null);
      }
   }

   public static final class OffAnimation extends AnimationData {
      public static final AnimationData.OffAnimation INSTANCE;

      static {
         AnimationData.OffAnimation instance = new AnimationData.OffAnimation();
         INSTANCE = instance;
      }

      private OffAnimation() {
         super(true, null);
      }
   }

   public static final class OffToProgressAnimation extends AnimationData {
      public static final AnimationData.OffToProgressAnimation INSTANCE;

      static {
         AnimationData.OffToProgressAnimation instance = new AnimationData.OffToProgressAnimation();
         INSTANCE = instance;
      }

      private OffToProgressAnimation() {
         super(false, null);
      }
   }

   public static final class PausedAnimation extends AnimationData {
      public static final AnimationData.PausedAnimation INSTANCE;

      static {
         AnimationData.PausedAnimation instance = new AnimationData.PausedAnimation();
         INSTANCE = instance;
      }

      private PausedAnimation() {
         super(true, null);
      }
   }

   public static final class ProgressAnimation extends AnimationData {
      public static final AnimationData.ProgressAnimation INSTANCE;

      static {
         AnimationData.ProgressAnimation instance = new AnimationData.ProgressAnimation();
         INSTANCE = instance;
      }

      private ProgressAnimation() {
         super(true, null);
      }
   }

   public static final class ProgressToConnectedAnimation extends AnimationData {
      public static final AnimationData.ProgressToConnectedAnimation INSTANCE;

      static {
         AnimationData.ProgressToConnectedAnimation instance = new AnimationData.ProgressToConnectedAnimation();
         INSTANCE = instance;
      }

      private ProgressToConnectedAnimation() {
         super(false, null);
      }
   }

   public static final class ProgressToErrorAnimation extends AnimationData {
      public static final AnimationData.ProgressToErrorAnimation INSTANCE;

      static {
         AnimationData.ProgressToErrorAnimation instance = new AnimationData.ProgressToErrorAnimation();
         INSTANCE = instance;
      }

      private ProgressToErrorAnimation() {
         super(false, null);
      }
   }
}
