/*
 * Room row for an alert e-mail. An emailId of 0 on insert lets Room assign the key.
 */
package records

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
class AlertEmailEntity(
    @PrimaryKey(autoGenerate = true) @JvmField val emailId: Long,
    @JvmField val typeDescription: String?,
    @JvmField val type: Int?,
    @JvmField val datetime: Date?,
    @JvmField val plainText: String?,
    @JvmField val data: String?,
)
