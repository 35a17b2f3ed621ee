/*
 * Formats a byte count as a short number plus a unit label. format scales the magnitude by 1000
 * while it exceeds 900, picks a decimal count from the scaled value and the flags, restores the
 * sign, and returns the text, the unit string and an optional rounded byte count. formatBytes only
 * maps its boolean to the decimal flag.
 */
package app.format;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public class ByteFormatter {
  private final Context context;

  public ByteFormatter(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");

    this.context = context;
  }

  public final FormattedSize formatBytes(long bytes, boolean decimal) {
    int flags = decimal ? FormattedSize.Companion.decimalFlag() : 0;
    return format(bytes, flags);
  }

  /**
   * When bit 2 of mask is set, decimal was not supplied and defaults to false. A non-null marker is
   * rejected.
   */
  public static FormattedSize formatBytes(ByteFormatter formatter, long bytes, boolean decimal, int mask, Object marker) {
    if (marker != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: formatBytes");
    }
    if ((mask & 2) != 0) {
      decimal = false;
    }

    return formatter.formatBytes(bytes, decimal);
  }

  public final FormattedSize format(long bytes, int flags) {
    long denominator;
    boolean negative = bytes < 0;
    float number = (float) (negative ? -bytes : bytes);
    int units = ResourceIds.byteShort;
    denominator = 1L;
    // Each step runs only if the previous one divided, so 950 bytes becomes 0.95 kB and 1,500,000
    // becomes 1.5 MB; past petabytes the number keeps growing.
    if (number > 900) {
      denominator = 1000L;
      number /= 1000;
      units = ResourceIds.kilobyteShort;
    }
    if (number > 900) {
      denominator *= 1000L;
      number /= 1000;
      units = ResourceIds.megabyteShort;
    }
    if (number > 900) {
      denominator *= 1000L;
      number /= 1000;
      units = ResourceIds.gigabyteShort;
    }
    if (number > 900) {
      denominator *= 1000L;
      number /= 1000;
      units = ResourceIds.terabyteShort;
    }
    if (number > 900) {
      denominator *= 1000L;
      number /= 1000;
      units = ResourceIds.petabyteShort;
    }

    String roundFormat = "%.2f";
    int roundFactor = 100;
    // Unscaled bytes and values of 100 or more get no decimals. Below 10, the decimal flag gives
    // one; from 10 to 99 it gives none; otherwise two are shown. For example, 1500 gives "1.50",
    // or "1.5" with the flag.
    if (denominator != 1L && !(number >= 100)) {
      if (!(number < 1)) {
        if (number < 10) {
          if ((flags & FormattedSize.Companion.decimalFlag()) != 0) {
            roundFormat = "%.1f";
            roundFactor = 10;
          }
        } else if ((flags & FormattedSize.Companion.decimalFlag()) != 0) {
          roundFormat = "%.0f";
          roundFactor = 1;
        }
      }
    } else {
      roundFormat = "%.0f";
      roundFactor = 1;
    }
    if (negative) {
      number = -number;
    }
    Object[] formatArgs = new Object[]{number};
    String size = String.format(roundFormat, Arrays.copyOf(formatArgs, formatArgs.length));
    Intrinsics.checkExpressionValueIsNotNull(size, "java.lang.String.format(format, *args)");
    // With the round flag, this is the byte count the shown text stands for. For 1,234,567 bytes
    // at factor 100, round(123.46) is 123, and 123 times 1,000,000 over 100 gives 1,230,000.
    // Otherwise it is 0.
    long normalized = (flags & FormattedSize.Companion.roundFlag()) != 0 ? Math.round(number * roundFactor) * denominator / roundFactor : 0L;
    String unitLabel = context.getString(units);
    Intrinsics.checkExpressionValueIsNotNull(unitLabel, "units");
    return new FormattedSize(size, unitLabel, normalized);
  }
}
