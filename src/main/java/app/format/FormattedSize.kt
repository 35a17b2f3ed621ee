package app.format

/**
 * A byte count as ByteFormatter shows it: the number, its unit label and, with roundFlag, the
 * shown value back in bytes.
 */
class FormattedSize(val size: String, val units: String, val normalized: Long) {
    override fun toString(): String = "$size $units"

    companion object {
        fun decimalFlag(): Int = 1
        fun roundFlag(): Int = 2
    }
}
