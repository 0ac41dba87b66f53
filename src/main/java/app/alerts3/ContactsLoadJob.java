/*
 * Loads SMS profile groups on a coroutine and publishes the ones meant for the provider page.
 * invoke builds a copy through create and runs invokeSuspend on it at once. invokeSuspend loads
 * all profiles through SmsProfileManager, keeps those whose isProviderPageShow is true, sorts them
 * with SortComparator(11) and posts the sorted list to the view model's errorLiveData.
 */
package app.alerts3;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.alerts2.SmsProfileManager;
import app.email.AlertSmsProfileGroupEntity;
import app.util.SortComparator;
import kotlin.Unit;

public final class ContactsLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final OnboardingViewModel viewModel;

    public ContactsLoadJob(Context context, OnboardingViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CoroutineScope scope = (CoroutineScope) value;
        ContactsLoadJob job = (ContactsLoadJob) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // No scope is kept, since invokeSuspend needs only the context and the view model.
        return new ContactsLoadJob(this.context, this.viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resume value is a failure, so nothing is loaded in that case.
        ResultKt.throwOnFailure(result);

        List profiles = SmsProfileManager.loadProfiles(this.context);
        androidx.lifecycle.MutableLiveData liveData = this.viewModel.errorLiveData;

        Iterable data = (Iterable) profiles;
        Collection collection = new ArrayList<>();
        for (Object element : data) {
            // Each element is cast to AlertSmsProfileGroupEntity, so an element of any other type
            // throws ClassCastException.
            if (((AlertSmsProfileGroupEntity) element).isProviderPageShow()) {
                collection.add(element);
            }
        }

        // postValue, unlike setValue, may be called off the main thread. The value sent is a new
        // sorted list, and an empty filter result still posts an empty list.
        liveData.postValue(kotlin.collections.CollectionsKt.sortedWith(collection, new SortComparator(11)));
        return Unit.INSTANCE;
    }
}
