package records

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Calendar
import java.util.Date

/**
 * One alert: the SMS, e-mail and phone call that arrived together. Any of the three ids may be
 * null. unitId 0 lets the database assign the key on insert.
 */
@Entity
class AlertUnitEntity(
    @PrimaryKey(autoGenerate = true) @JvmField val unitId: Long = 0L,
    @JvmField val datetime: Date = Calendar.getInstance().time,
    @JvmField val phoneCallId: Long? = null,
    @JvmField val emailId: Long? = null,
    @JvmField val smsId: Long? = null,
)
