/*
 * Room row for an alert phone call. A phoneCallId of 0 lets Room assign the key.
 */
package records

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
class AlertPhoneCallEntity(
    @PrimaryKey(autoGenerate = true) @JvmField val phoneCallId: Long,
    @JvmField val callerNumber: String?,
    @JvmField val datetime: Date?,
)
