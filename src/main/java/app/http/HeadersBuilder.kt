/*
 * Collects HTTP headers as one flat list, with each name at an even index and its value at the
 * next odd index, and turns that list into Headers.
 */
package app.http

/** A mutable collection of headers. */
class HeadersBuilder {
    private val namesAndValues = ArrayList<String>(20)

    fun add(name: String, value: String) {
        name.checkName()
        value.checkValue(name)
        addLenient(name, value)
    }

    /**
     * Skips the checks that add makes; only the value is trimmed, and the name is stored as given.
     */
    internal fun addLenient(name: String, value: String) {
        namesAndValues.add(name)
        namesAndValues.add(value.trim())
    }

    internal fun build() = Headers(namesAndValues.toTypedArray())

    fun removeAll(name: String) {
        var i = 0
        while (i < namesAndValues.size) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                namesAndValues.removeAt(i) // name
                namesAndValues.removeAt(i) // value
                // Stepping back two places keeps i on the pair that slid into the freed slots.
                i -= 2
            }
            i += 2
        }
    }
}
