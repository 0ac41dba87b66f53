package app.account.sync;

/**
 * Holds the state of a suspended AlertUnitCollector call, and resumes it by calling a again.
 */
public final class StorageContinuation extends C7.c_2 {
   public Object result;
   public final AlertUnitCollector storage;
   public int label;

   public StorageContinuation(AlertUnitCollector storage, A7.d_2 completion) {
      super(completion);
      this.storage = storage;
   }

   @Override
   public final Object q(Object result) {
      this.result = result;
      // The sign bit marks that the suspended call is being resumed.
      this.label |= Integer.MIN_VALUE;
      return this.storage.a(null, this);
   }
}
