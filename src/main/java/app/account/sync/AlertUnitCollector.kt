package app.account.sync

import app.email.AlertUnit
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps rows to AlertUnit for the downstream collector. Null values are dropped, not forwarded.
 */
internal class AlertUnitCollector(
  private val downstream: FlowCollector<AlertUnit>,
  private val unitId: Long
) : FlowCollector<AlertUnitEntity?> {
  override suspend fun emit(value: AlertUnitEntity?) {
    val mapped = value?.let {
      // id comes from the constructor, not from the row.
      AlertUnit(
          id = unitId,
          callId = it.phoneCallId,
          emailId = it.emailId,
          smsId = it.smsId,
          datetime = it.datetime
      )
    }
    if (mapped != null) downstream.emit(mapped)
  }
}
