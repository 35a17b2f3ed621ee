/*
 * Defines a set of dashboard animation states as singleton subclasses of one abstract,
 * serializable base. Each subclass fixes at construction whether its animation may be interrupted.
 * Callers read that flag through getInterruptable and get a readable label from toString, which
 * names the concrete subclass. Each state's one instance is built in its static initializer and
 * exposed as INSTANCE, and private constructors stop any other instances of those subclasses.
 */
package app.dashboard.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public abstract class AnimationData implements Serializable {
   /**
    * Fixed per subclass. It is true for the six steady states, such as ConnectedAnimation or
    * ProgressAnimation. It is false for InitializationAnimation and the five X-to-Y transition
    * classes, such as OffToProgressAnimation.
    */
   private final boolean interruptable;

   private AnimationData(boolean interruptable) {
      this.interruptable = interruptable;
   }

   /**
    * The nested singletons call this overload and pass null for the marker. The marker is ignored,
    * so only the boolean reaches the private constructor.
    */
   public AnimationData(boolean interruptable, DefaultConstructorMarker marker) {
      this(interruptable);
   }

   public final boolean getInterruptable() {
      return this.interruptable;
   }

   @Override
   public String toString() {
      // The simple name is checked non-null before it is returned. For ConnectedAnimation.INSTANCE
      // the result is "ConnectedAnimation", with no package or outer-class prefix.
      String simpleName = this.getClass().getSimpleName();
      Intrinsics.checkExpressionValueIsNotNull(simpleName, "javaClass.simpleName");
      return simpleName;
   }

   public static final class ConnectedAnimation extends AnimationData {
      /**
       * The one instance, built when the class initializes. No class in this hierarchy overrides
       * equals, so comparing a state with these constants by equals is the same as comparing
       * references.
       */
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
         // A transition state, so it reports non-interruptable. ErrorToOff, Initialization,
         // OffToProgress, ProgressToConnected and ProgressToError do the same.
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
