package app.account.sync;

public final class FlowCollectorAdapter implements W7.j {
   public final W7.G_2 flow;
   public final long timeoutMillis;

   public FlowCollectorAdapter(W7.G_2 flow, long timeoutMillis) {
      this.flow = flow;
      this.timeoutMillis = timeoutMillis;
   }

   @Override
   public final Object b(W7.k_2 collector, A7.d_2 completion) {
      // Each collector is wrapped with the timeout. The suspension marker is passed through;
      // otherwise the result is Unit.
      AlertUnitCollector unitCollector = new AlertUnitCollector(collector, this.timeoutMillis);
      Object outcome = this.flow.b(unitCollector, completion);
      if (outcome == B7.a_2.COROUTINE_SUSPENDED) {
         return outcome;
      }

      return w7.p_2.a;
   }
}
