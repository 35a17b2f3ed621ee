/*
 * Contract for rendering a long time value as text, plus a placeholder string.
 */
package app.format;

public interface ElapsedTimeFormatter {
  public String placeholder();

  public String formatElapsed(long elapsedTime);
}
