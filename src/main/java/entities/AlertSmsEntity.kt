package entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A stored alert SMS (the former Call table). answer is the member's reply state.
 */
@Entity
class AlertSmsEntity(
    @PrimaryKey(autoGenerate = true) @JvmField val smsId: Long,
    @JvmField val type: Int,
    @JvmField val subType: String?,
    @JvmField val datetime: Date?,
    @JvmField val address: String?,
    @JvmField val other: String?,
    @JvmField val answer: Int,
    @JvmField val technics: String?,
    @JvmField val bestProfileID: Long?,
    @JvmField val latitude: Double?,
    @JvmField val longitude: Double?,
    @JvmField val plainText: String?,
    @JvmField val senderNumber: String?,
)
