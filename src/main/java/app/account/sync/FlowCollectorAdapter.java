/*
 * Wraps a flow so that each collection goes through an AlertUnitCollector built from the
 * downstream collector and timeoutMillis.
 */
package app.account.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorAdapter implements Flow {
   public final Flow flow;
   public final long timeoutMillis;

   public FlowCollectorAdapter(Flow flow, long timeoutMillis) {
      this.flow = flow;
      this.timeoutMillis = timeoutMillis;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation completion) {
      AlertUnitCollector unitCollector = new AlertUnitCollector(collector, this.timeoutMillis);
      Object outcome = this.flow.collect(unitCollector, completion);
      // The suspension marker has to be passed up unchanged so the caller suspends; any other
      // outcome means collection finished, and Unit is returned.
      if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return outcome;
      }

      return Unit.INSTANCE;
   }
}
