package app.ext

import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale
import java.util.regex.Pattern

fun String.md5(): String = runCatching {
    with(MessageDigest.getInstance("MD5")) {
        update(toByteArray())

        // Signum 1 keeps the number positive, and padding restores dropped leading zeros.
        BigInteger(1, digest())
            .toString(16)
            .padStart(32, '0')
            .uppercase(Locale.ENGLISH)
    }
}.getOrDefault("")

/**
 * "ab" becomes .*a.*b.* with each character quoted, matching those characters literally, in order,
 * with anything between them.
 */
fun String.toFragmentedSearchPattern(): Pattern {
    var pattern = ".*"

    this.forEach {
        pattern += "${Pattern.quote(it.toString())}.*"
    }

    return Pattern.compile(pattern, Pattern.CASE_INSENSITIVE)
}
