/*
 * Holds the suspended state of AlertUnitCollector.emit. On resume it stores the result, flags
 * label, and calls emit again with null and itself so it continues from the saved label.
 */
package app.account.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StorageContinuation extends ContinuationImpl {
   public Object result;
   public final AlertUnitCollector storage;
   public int label;

   public StorageContinuation(AlertUnitCollector storage, Continuation completion) {
      super(completion);
      this.storage = storage;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks that the suspended call is being resumed.
      this.label |= Integer.MIN_VALUE;
      return this.storage.emit(null, this);
   }
}
