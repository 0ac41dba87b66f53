package app.alerts3;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import A7.d_2;
import C7.i_2;
import I7.e_2;
import L7.a_2;
import T7.x_2;
import app.alerts2.SmsProfileManager;
import app.email.AlertSmsProfileGroupEntity;
import app.util.SortComparator;
import w7.p_2;

public final class ContactsLoadJob extends i_2 implements e_2 {
    public final Context context;
    public final OnboardingViewModel viewModel;

    public ContactsLoadJob(Context context, OnboardingViewModel viewModel, d_2 completion) {
        super(2, completion);
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Object j(Object value, Object completion) {
        x_2 scope = (x_2) value;
        ContactsLoadJob job = (ContactsLoadJob) m((d_2) completion, scope);
        p_2 unit = p_2.a;
        job.q(unit);
        return unit;
    }

    @Override
    public final d_2 m(d_2 completion, Object value) {
        // No scope is kept, since q needs only the context and the view model.
        return new ContactsLoadJob(this.context, this.viewModel, completion);
    }

    @Override
    public final Object q(Object result) {
        a_2.R(result);

        List profiles = SmsProfileManager.loadProfiles(this.context);
        androidx.lifecycle.H_2 liveData = this.viewModel.errorLiveData;

        // Keeps only profiles with isProviderPageShow, in load order, then posts them sorted with
        // SortComparator(11). A result is posted even when none match.
        Iterable data = (Iterable) profiles;
        Collection collection = new ArrayList<>();
        for (Object element : data) {
            if (((AlertSmsProfileGroupEntity) element).isProviderPageShow()) {
                collection.add(element);
            }
        }

        liveData.f(x7.l_2.k0(collection, new SortComparator(11)));
        return p_2.a;
    }
}
