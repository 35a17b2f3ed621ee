package app.text;

/**
 * Turns a raw string into display text; the result need not be a String.
 */
public interface TextMapper {

    /**
     * Method which is used to transform any {@link String} value into some other text representation.
     */
    CharSequence map(String rawText);
}
