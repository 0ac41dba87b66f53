/*
 * Hands events to the object held in sharedFlow: emit forwards to its a method and release
 * forwards to its q method.
 */
package app.flow;

import B.j;

import W7.K_2;
import W7.L_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SharedEmitter {

  public final K_2 sharedFlow = L_2.a(0, 16, 2, 1);

  public final Object emit(j event, Continuation<? super Unit> cont) {
    Object result = sharedFlow.a(event, cont);
    // Passes the suspension marker through so the caller suspends; any other result is replaced by
    // Unit.
    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
  }

  public final void release(j event) { sharedFlow.q(event); }
}
