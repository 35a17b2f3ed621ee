/*
 * Formats the time between its argument and now as HH:mm:ss. For example, an argument of now minus
 * 3,725,000 ms gives "01:02:05"; zero yields the dashed placeholder.
 */
package app.format;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class ChronometerFormatter implements ElapsedTimeFormatter {
  @Override
  public String placeholder() {
    return "--:--:--";
  }

  @Override
  public String formatElapsed(long elapsedTime) {
    if (elapsedTime == 0L) return placeholder();
    Date date = new Date(0L);
    SimpleDateFormat chronometerFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
    // UTC keeps the local zone offset out of the count; the hours wrap after 24.
    TimeZone tz = TimeZone.getTimeZone("UTC");
    chronometerFormat.setTimeZone(tz);
    date.setTime(System.currentTimeMillis() - elapsedTime);
    String formatted = chronometerFormat.format(date);
    Intrinsics.checkExpressionValueIsNotNull(formatted, "chronometerFormat.format(date)");
    return formatted;
  }
}
