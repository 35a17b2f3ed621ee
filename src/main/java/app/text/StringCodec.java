/*
 * Declares two string conversions: encoding raw text and decoding encoded text.
 */
package app.text;

public interface StringCodec {

    String encode(String raw);

    String decode(String encoded);
}
