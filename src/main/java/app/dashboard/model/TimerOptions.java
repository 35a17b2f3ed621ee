/*
 * Holds three immutable timer settings: whether the timer runs, whether it is shown, and the
 * formatter for elapsed time. The formatter is required, while either flag can be defaulted
 * through the mask constructor.
 */
package app.dashboard.model;

import app.format.ElapsedTimeFormatter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable timer settings handed to ConnectionPresenter through ConnectionFactory.
 */
public final class TimerOptions {
   private final boolean timerEnabled;
   private final boolean timerVisible;
   private final ElapsedTimeFormatter timerFormatter;

   public TimerOptions(boolean timerEnabled, boolean timerVisible, ElapsedTimeFormatter timerFormatter) {
      Intrinsics.checkParameterIsNotNull(timerFormatter, "timerFormatter");
      this.timerEnabled = timerEnabled;
      this.timerVisible = timerVisible;
      this.timerFormatter = timerFormatter;
   }

   // Default-arguments constructor: a set bit in the mask means "use true" for that flag
   public TimerOptions(boolean timerEnabled, boolean timerVisible, ElapsedTimeFormatter timerFormatter, int mask, DefaultConstructorMarker marker) {
      // Mask value 1 covers timerEnabled and value 2 covers timerVisible. For example, mask 2 with
      // (false, false) yields enabled false and visible true. Mask 0 keeps both passed values, and
      // the formatter is never defaulted.
      this((mask & 1) != 0 ? true : timerEnabled, (mask & 2) != 0 ? true : timerVisible, timerFormatter);
   }

   public final boolean getTimerEnabled() {
      return this.timerEnabled;
   }

   public final boolean getTimerVisible() {
      return this.timerVisible;
   }

   public final ElapsedTimeFormatter getTimerFormatter() {
      return this.timerFormatter;
   }
}
