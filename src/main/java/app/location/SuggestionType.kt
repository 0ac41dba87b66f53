package app.location

/**
 * What the map search looks for: places by region structure, or a coordinate reading.
 */
enum class SuggestionType {
    REGIONAL,
    COORDINATE
}
