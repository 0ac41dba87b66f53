/*
 * Maps each emitted unit row to an AlertUnit carrying the constructor's unitId and forwards it
 * downstream.
 */
package app.account.sync

import app.email.AlertUnit
import kotlinx.coroutines.flow.FlowCollector
import records.AlertUnitEntity

internal class AlertUnitCollector(
  private val downstream: FlowCollector<AlertUnit>,
  private val unitId: Long
) : FlowCollector<AlertUnitEntity?> {
  override suspend fun emit(value: AlertUnitEntity?) {
    val mapped = value?.let {
      AlertUnit(
          unitId,
          it.phoneCallId,
          it.emailId,
          it.smsId,
          it.datetime
      )
    }
    // A null row emits nothing, so downstream never receives null.
    if (mapped != null) downstream.emit(mapped)
  }
}
