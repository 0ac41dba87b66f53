/*
 * Coroutine body that refreshes a HomeFragment. invoke creates a fresh copy bound to the given
 * continuation and runs invokeSuspend straight away. invokeSuspend rethrows any failure passed in
 * and then calls refresh.
 */
package app.ui;

import com.gallevio.firehouse.ui.fragments.HomeFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HomeFragmentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    public HomeFragmentCoroutine(HomeFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        HomeFragmentCoroutine coroutine = (HomeFragmentCoroutine) create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invoke returns Unit as soon as refresh returns.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Only the fragment is carried into the new instance; the scope value passed to create is
        // ignored.
        return new HomeFragmentCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.fragment.refresh();
        return Unit.INSTANCE;
    }
}
