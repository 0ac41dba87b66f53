package app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ProviderAdapter;

import java.util.List;
import androidx.lifecycle.ViewModelLazy;

import app.alerts3.DispatchTaskCoroutineKt;
import app.alerts3.OnboardingViewModel;

import calendar.StateValueSupplier;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The last onboarding step, the provider choice: the onboarding layout's list shows the bundled
 * providers of the provider page (ProviderAdapter, a tap selects one) and its continue button ends
 * onboarding with the selected provider (ProviderClickListener kind 0).
 */
public final class OnboardingFragmentAlt extends BaseHiltFragmentAlt {
    public final ViewModelLazy viewModel;
    public ProviderAdapter adapter;

    public OnboardingFragmentAlt() {
        // The view model is the activity's, as in the other steps.
        IndexedProviderLambda ownerProducer = new IndexedProviderLambda(this, 2);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new IndexedProviderLambda(ownerProducer, 3));
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), new StateValueSupplier(ownerLazy, 27), new StoreProviderLambda(2, this, ownerLazy), new StateValueSupplier(ownerLazy, 28));
    }

    /**
     * The host activity (the owner of the shared view model).
     */
    public final FragmentActivity hostActivity() {
        return requireActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = getLayoutInflater().inflate(com.gallevio.firehouse.R.layout.fragment_onboarding, null, false);
        View button = view.findViewById(com.gallevio.firehouse.R.id.onboarding_start_button);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(com.gallevio.firehouse.R.id.onboarding_start_button)));
        }
        button.setOnClickListener(new ProviderClickListener(this, 0));
        RecyclerView list = view.findViewById(com.gallevio.firehouse.R.id.onboarding_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        list.setAdapter(this.adapter = new ProviderAdapter(requireContext(), null));
        MutableLiveData providers = ((OnboardingViewModel) this.viewModel.getValue()).errorLiveData;
        providers.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object items) {
                adapter.items = (List) items;
                adapter.notifyDataSetChanged();
            }
        });
        // The bundled provider groups the provider page shows, in their page order: ContactsLoadJob
        // on the IO dispatcher (DispatchTaskCoroutine) posts them to errorLiveData.
        OnboardingViewModel model = (OnboardingViewModel) this.viewModel.getValue();
        Context context = requireContext();
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, completion) -> DispatchTaskCoroutineKt.DispatchTaskCoroutine(context, model, completion));
        return view;
    }
}
