package app.alerts2

/**
 * How well one SMS profile fits an incoming SMS (SmsProfileManager.findMatchingProfile keeps the
 * profile with the highest score above zero).
 */
class ProfileScore {
    var profileNumberMatched = false
    var unmatchedProfileNumbers = false
    var usesDefaultNumbers = false
    var defaultNumberMatched = false
    var hasKeywords = false
    var keywordMatchCount = 0
    var hasRegularExpression = false
    var regexMatchLength = 0

    /**
     * 0 when the profile does not fit: the sender is not one of its numbers (its own list, or the
     * default numbers when it uses them), none of its keywords occurs, or its regular expression
     * finds nothing. Otherwise a sender listed in the profile itself outranks the default numbers,
     * then more keywords outrank fewer, then a longer regular-expression match a shorter one.
     */
    fun score(): Int {
        if (unmatchedProfileNumbers && !defaultNumberMatched) return 0
        if (!profileNumberMatched && !(usesDefaultNumbers && defaultNumberMatched)) return 0
        if (hasKeywords && keywordMatchCount == 0) return 0
        if (hasRegularExpression && regexMatchLength == 0) return 0
        return 1 + regexMatchLength + 1_000 * keywordMatchCount + (if (profileNumberMatched) 1_000_000 else 0)
    }
}
