/*
 * Chooses which SMS alert profile an incoming message belongs to, and seeds the profile database
 * from the bundled sms_profiles JSON resource. findMatchingProfile reads every stored profile
 * through a raw Room query, appends a built-in default profile, scores each one by sender number,
 * default number lists, keywords and, for internal profiles, a regular expression, and returns the
 * best scorer. syncProfiles, started by startSync, walks the JSON groups, reuses or creates each
 * group row by unique name, and writes only profiles whose unique name is not stored yet, each
 * with a single colour style like the one addColorStyle builds. Both JSON loaders parse the same
 * resource; one keeps only groups that list phone numbers.
 */
package app.alerts2

import android.content.Context
import android.graphics.Color
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import app.account.sync.groupByUniqueNameQuery
import app.account.sync.profileByUniqueNameQuery
import app.account.sync.profileSaveAction
import app.account.sync.profileUpdateAction
import app.email.AlertSmsProfileEntity
import app.email.AlertSmsProfileGroupEntity
import app.email.SmsProfileGroups
import app.email.SmsProfileStyle
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.gallevio.firehouse.R
import com.gallevio.firehouse.VyjezdSMS
import com.gallevio.firehouse.services.database.AppDatabase
import converters.Converters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import settings.AppSettings
import app.account.sync.AlertStore
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.regex.Pattern

object SmsProfileManager {
    /**
     * Returns the profile with the highest positive score, or null when none scores above zero.
     * The database read is blocking and runs on the calling thread, as do the shared preference
     * reads and the raw resource parse.
     */
    @JvmStatic
    fun findMatchingProfile(context: Context, message: String, from: String): AlertSmsProfileEntity? {
        val alertProfileDao = AppDatabase.database().alertProfileDao()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM AlertSmsProfileEntity ORDER BY profileName ASC", 0)
        val db = alertProfileDao.db
        // Room's guard against running this blocking query inside a suspending transaction on the
        // current thread; it throws in that case.
        db.assertNotSuspendingTransaction()
        val cursor = androidx.room.util.query(db, query, false, null)
        val storedProfiles = try {
            // Columns are looked up by name, so a missing column throws here instead of filling
            // fields from the wrong column.
            val profileIdIndex = getColumnIndexOrThrow(cursor, "profileId")
            val profileUniqueNameIndex = getColumnIndexOrThrow(cursor, "profileUniqueName")
            val profileNameIndex = getColumnIndexOrThrow(cursor, "profileName")
            val profileNumbersIndex = getColumnIndexOrThrow(cursor, "profileNumbers")
            val profileResendNumbersIndex = getColumnIndexOrThrow(cursor, "profileResendNumbers")
            val internalProfileIndex = getColumnIndexOrThrow(cursor, "internalProfile")
            val profileImageIndex = getColumnIndexOrThrow(cursor, "profileImage")
            val profileSoundIndex = getColumnIndexOrThrow(cursor, "profileSound")
            val profileSoundNameIndex = getColumnIndexOrThrow(cursor, "profileSoundName")
            val profileColorIndex = getColumnIndexOrThrow(cursor, "profileColor")
            val profileRegularExpressionIndex = getColumnIndexOrThrow(cursor, "profileRegularExpression")
            val profileStylesIndex = getColumnIndexOrThrow(cursor, "profileStyles")
            val profileKeywordsIndex = getColumnIndexOrThrow(cursor, "profileKeywords")
            val profileFindAddressIndex = getColumnIndexOrThrow(cursor, "profileFindAddress")
            val profileUseDefaultNumbersIndex = getColumnIndexOrThrow(cursor, "profileUseDefaultNumbers")
            val profileGroupIdIndex = getColumnIndexOrThrow(cursor, "profileGroupId")
            val result = ArrayList<AlertSmsProfileEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val profileId = cursor.getLong(profileIdIndex)
                val profileUniqueName = if (cursor.isNull(profileUniqueNameIndex)) null else cursor.getString(profileUniqueNameIndex)
                val profileName = if (cursor.isNull(profileNameIndex)) null else cursor.getString(profileNameIndex)
                // List, regular expression and style columns are stored as text and turned back
                // into objects by Converters; boolean columns are integers where any nonzero value
                // means true.
                val profileNumbers = Converters.toStringList(if (cursor.isNull(profileNumbersIndex)) null else cursor.getString(profileNumbersIndex))
                val profileResendNumbers = Converters.toStringList(if (cursor.isNull(profileResendNumbersIndex)) null else cursor.getString(profileResendNumbersIndex))
                val internalProfile = cursor.getInt(internalProfileIndex) != 0
                val profileImage = if (cursor.isNull(profileImageIndex)) null else cursor.getString(profileImageIndex)
                val profileSound = if (cursor.isNull(profileSoundIndex)) null else cursor.getString(profileSoundIndex)
                val profileSoundName = if (cursor.isNull(profileSoundNameIndex)) null else cursor.getString(profileSoundNameIndex)
                val profileColor = if (cursor.isNull(profileColorIndex)) null else cursor.getString(profileColorIndex)
                val profileRegularExpression = Converters.toRegularExpression(if (cursor.isNull(profileRegularExpressionIndex)) null else cursor.getString(profileRegularExpressionIndex))
                val profileStyles = Converters.toStyleList(if (cursor.isNull(profileStylesIndex)) null else cursor.getString(profileStylesIndex))
                val profileKeywords = Converters.toStringList(if (cursor.isNull(profileKeywordsIndex)) null else cursor.getString(profileKeywordsIndex))
                val profileFindAddress = cursor.getInt(profileFindAddressIndex) != 0
                val profileUseDefaultNumbers = cursor.getInt(profileUseDefaultNumbersIndex) != 0
                val profileGroupId = if (cursor.isNull(profileGroupIdIndex)) null else cursor.getLong(profileGroupIdIndex)
                result.add(
                    AlertSmsProfileEntity(
                        profileId, profileUniqueName, profileName, profileNumbers, profileResendNumbers,
                        internalProfile, profileImage, profileSound, profileSoundName, profileColor,
                        profileRegularExpression, profileStyles, profileKeywords, profileFindAddress,
                        profileUseDefaultNumbers, profileGroupId
                    )
                )
            }
            result
        } finally {
            // The finally block closes the cursor and hands the pooled query back even when a
            // column lookup throws; every acquire needs this release.
            cursor.close()
            query.release()
        }
        // Copied into a mutable list so the default profile can be appended; with the ORDER BY,
        // stored profiles are tried in profileName order and the default comes last.
        val profiles = storedProfiles.toMutableList()
        // Built-in default profile, scored together with the stored ones
        val emptyProfile = AlertSmsProfileEntity()
        emptyProfile.setProfileColor("#FFFFFFFF")
        emptyProfile.setProfileSound("")
        emptyProfile.setProfileSoundName("")
        emptyProfile.disableInternalProfile()
        emptyProfile.setProfileKeywords(ArrayList())
        emptyProfile.setProfileNumbers(ArrayList())
        emptyProfile.setProfileResendNumbers(ArrayList())
        emptyProfile.setProfileStyles(ArrayList())
        // With no numbers, keywords or regex of its own, the default profile can only gain the
        // default-number flags.
        emptyProfile.setProfileDefaultNumbers(true)
        emptyProfile.setProfileImage("")
        // A fixed negative id marks this in-memory profile; this method never stores it.
        emptyProfile.setProfileId(-10000)
        profiles.add(emptyProfile)

        var highestPriorityProfile: AlertSmsProfileEntity? = null
        // A fresh ProfileScore is the bar the first candidate's score() must beat.
        var highestPriorityProfileScore = ProfileScore()
        if (!profiles.isNullOrEmpty()) {
            for (profile in profiles) {
                val profileScore = ProfileScore()
                if (profile.getProfileNumbers() != null) {
                    for (profileNumber in profile.getProfileNumbers()) {
                        // A number that isNumberMatch rejects moves on to the next one; the first
                        // accepted number sets the flag and ends the loop.
                        val isMatch = if (AppSettings.isNumberMatch(context, from, profileNumber)) true else continue
                        if (isMatch) profileScore.profileNumberMatched = true else continue
                        break
                    }
                    // The unmatched flag is set only when the profile lists numbers and none
                    // matched; a profile with no numbers gets neither flag.
                    if (!profileScore.profileNumberMatched) {
                        if (!profile.getProfileNumbers().isNullOrEmpty()) {
                            profileScore.unmatchedProfileNumbers = true
                        }
                    }
                }
                if (profile.isProfileDefaultNumbers) {
                    profileScore.usesDefaultNumbers = true
                }
                if (profile.isProfileDefaultNumbers) {
                    // The raw JSON is parsed again for each profile that uses default numbers. The
                    // sender is checked first against the preference file named by regionSlug for
                    // each group that lists phone numbers, then against the SMS-number and contact
                    // preference files; any hit sets defaultNumberMatched.
                    val nonEmptyProfiles = loadNonEmptyProfiles(context)
                    val profileRegionSlug = nonEmptyProfiles.any { group ->
                        matchesAnyValue(context, regionSlug(group.getGroupUniqueName()), from)
                    }
                    if (profileRegionSlug) {
                        profileScore.defaultNumberMatched = true
                    } else if (matchesAnyValue(context, "com.gallevio.firehouse_sms_numbers", from)) {
                        profileScore.defaultNumberMatched = true
                    } else if (matchesAnyValue(context, "com.gallevio.firehouse_contacts", from)) {
                        profileScore.defaultNumberMatched = true
                    }
                }
                if (!profile.getProfileKeywords().isNullOrEmpty()) {
                    profileScore.hasKeywords = true
                    var keywordsTokenMatchCount = 0
                    if (profile.getProfileKeywords().size > 0) {
                        // The keyword is inserted quoted, as plain text. Message and keyword
                        // are both uppercased, so the match ignores case. The \b pair means the
                        // keyword must be a whole word: "fire" counts in "FIRE ALARM" but not in
                        // "FIREHOUSE".
                        val pattern = "^.*?\\b%s\\b.*?$"
                        for (keyword in profile.getProfileKeywords()) {
                            val pattern = pattern.format(Regex.escape(keyword.uppercase(Locale.getDefault())))
                            if (message.uppercase(Locale.getDefault()).matches(pattern.toRegex())) {
                                keywordsTokenMatchCount++
                            }
                        }
                    }
                    // Example: keywords [fire, alarm, flood] against "Fire alarm at depot" give a
                    // count of 2.
                    profileScore.keywordMatchCount = keywordsTokenMatchCount
                }
                if (profile.isInternalProfile) {
                    profileScore.hasRegularExpression = true
                    // Only internal profiles are tested with a regular expression; for the others
                    // regexMatchLength is left as ProfileScore sets it.
                    val tmpRegex = profile.getRegularExpression().regularExpression
                    // With Pattern.MULTILINE and UNIX_LINES, ^ and $ also match at
                    // each '\n' in the message.
                    val pattern = Pattern.compile(tmpRegex, Pattern.MULTILINE or Pattern.UNIX_LINES)
                    val matcher = pattern.matcher(message)
                    var totalCharactersLenght = 0
                    // Only the first match counts, and the score is the summed length of its
                    // non-empty capture groups. Example: "(\w+) (\d+)" on "ABC 12" gives 3 + 2 =
                    // 5. If reading a group throws, the remaining groups are skipped and the sum
                    // so far is kept.
                    if (matcher.find()) {
                        try {
                            var i = 1
                            while (i <= matcher.groupCount()) {
                                val foundText = matcher.group(i)
                                if (foundText != null && foundText.isNotEmpty()) {
                                    totalCharactersLenght += foundText.length
                                }
                                i++
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                    profileScore.regexMatchLength = totalCharactersLenght
                }
                // The strict comparison keeps the earlier profile on a tie, and a profile scoring
                // zero or less is never chosen.
                if (profileScore.score() > 0 && profileScore.score() > highestPriorityProfileScore.score()) {
                    highestPriorityProfile = profile
                    highestPriorityProfileScore = profileScore
                }
            }
        }
        return highestPriorityProfile
    }

    /**
     * Opens the preference file named by key and tests every stored value, as text, against the
     * sender; a file with no entries yields false.
     */
    private fun matchesAnyValue(context: Context, key: String, from: String): Boolean {
        val values = context.getSharedPreferences(key, Context.MODE_PRIVATE).all.values
        return values.any { AppSettings.isNumberMatch(context, from, it.toString()) }
    }

    /**
     * Fire-and-forget: GlobalScope ties the work to no screen or service. The resource parse runs
     * on the default dispatcher, while each database call switches to IO.
     */
    @JvmStatic
    fun startSync(context: VyjezdSMS) {
        GlobalScope.launch {
            syncProfiles(context)
        }
    }

    /**
     * Callers already in a coroutine can await the whole sync here instead of going through
     * startSync.
     */
    suspend fun syncProfiles(context: VyjezdSMS) {
        val loadProfiles = loadProfiles(context)
        val alertStore = AlertStore(AppDatabase.database().alertProfileDao())
        for (alertSmsProfileGroupEntity in loadProfiles) {
            // A group already stored under the same unique name is reused; otherwise the group is
            // saved, and the value profileSaveAction returns becomes the group id.
            val groupId = withContext(Dispatchers.IO) {
                alertStore.groupByUniqueNameQuery(alertSmsProfileGroupEntity.getGroupUniqueName())
            }?.groupId ?: run {
                withContext(Dispatchers.IO) {
                    alertStore.profileSaveAction(alertSmsProfileGroupEntity)
                }
            }
            for (alertSmsProfileEntity in alertSmsProfileGroupEntity.getProfiles()) {
                // The group id is set on the in-memory entity before the existence check, so every
                // profile written below carries it.
                alertSmsProfileEntity.setProfileGroupId(groupId)
                val uniqueName = alertSmsProfileEntity.getProfileUniqueName()
                // Lookup is by unique name, so profiles without one are never written.
                if (uniqueName != null) {
                    val profileEntity = withContext(Dispatchers.IO) {
                        alertStore.profileByUniqueNameQuery(uniqueName)
                    }
                    // Profiles already stored under that name are left untouched, so repeated
                    // syncs only write profiles that are new.
                    if (profileEntity == null) {
                        val smsProfileStyle = SmsProfileStyle(0, 0, 0, null)
                        smsProfileStyle.clearComponentId()
                        // Color.parseColor turns the "#RRGGBB" or "#AARRGGBB" text into an ARGB
                        // int, which becomes the style's component value.
                        smsProfileStyle.setComponentValue(Color.parseColor(alertSmsProfileEntity.profileColor))
                        smsProfileStyle.setComponentType(4)
                        // Any styles from the JSON are replaced by a list holding just this colour
                        // style, the same result addColorStyle gives.
                        alertSmsProfileEntity.setProfileStyles(ArrayList())
                        alertSmsProfileEntity.getProfileStyles()?.add(smsProfileStyle)
                        withContext(Dispatchers.IO) {
                            alertStore.profileUpdateAction(alertSmsProfileEntity)
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the profile's styles with one style of component type 4, whose value is
     * profileColor parsed into an ARGB int and whose id is cleared.
     */
    @JvmStatic
    fun addColorStyle(profileEntity: AlertSmsProfileEntity) {
        val smsProfileStyle = SmsProfileStyle(0, 0, 0, null)
        smsProfileStyle.clearComponentId()
        smsProfileStyle.setComponentValue(Color.parseColor(profileEntity.profileColor))
        smsProfileStyle.setComponentType(4)
        val arrayList = ArrayList<SmsProfileStyle>()
        arrayList.add(smsProfileStyle)
        profileEntity.setProfileStyles(arrayList)
    }

    /**
     * Parses the bundled JSON on every call and keeps only the groups whose phoneNumbers list is
     * non-empty.
     */
    @JvmStatic
    fun loadNonEmptyProfiles(context: Context): ArrayList<AlertSmsProfileGroupEntity> {
        val gsonBuilder = Gson()
        val openRawResource = context.resources.openRawResource(R.raw.sms_profiles)
        // use closes the reader, and with it the resource stream, even when parsing throws.
        return InputStreamReader(openRawResource, StandardCharsets.UTF_8).use { reader ->
            GsonInstrumentation.fromJson<SmsProfileGroups>(gsonBuilder, reader, SmsProfileGroups::class.java).profileGroups
        }
            .filterTo(ArrayList()) { it.phoneNumbers.isNotEmpty() }
    }

    /**
     * Same parse as loadNonEmptyProfiles, without the filter, so groups without phone numbers are
     * included.
     */
    @JvmStatic
    fun loadProfiles(context: Context): List<AlertSmsProfileGroupEntity> {
        val gsonBuilder = Gson()
        val openRawResource = context.resources.openRawResource(R.raw.sms_profiles)
        return InputStreamReader(openRawResource, StandardCharsets.UTF_8).use { reader ->
            GsonInstrumentation.fromJson<SmsProfileGroups>(gsonBuilder, reader, SmsProfileGroups::class.java).profileGroups
        }
    }
}
