package app.ui.fragment;

import C5.u0_2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import checklist.CheckListAdapter;
import checklist.CheckListItem;

import com.google.android.material.button.MaterialButton;

import j2.M_2;

import java.util.ArrayList;

import app.alerts3.OnboardingViewModel;

/**
 * Checklist screen. Its items are rebuilt on every M() call, so the list follows the current
 * device state.
 */
public final class OnboardingFragment extends BaseHiltFragment {
    public CheckListAdapter adapter;
    public final K0.p_2 viewModel;

    public OnboardingFragment() {
        // The owner chain is kind 0, which yields U() of this fragment, wrapped by kind 1 inside a
        // lazy. The view model is resolved only on first getValue().
        IndexedProviderLambda ownerProducer = new IndexedProviderLambda(this, 0);
        w7.f_2 ownerLazy = L2.f_2.D(w7.g.NONE, new IndexedProviderLambda(ownerProducer, 1));
        J7.e_2 viewModelClass = J7.x_2.a(OnboardingViewModel.class);
        O6.e_2 storeProducer = new O6.e_2(ownerLazy, 27);
        O6.e_2 extrasProducer = new O6.e_2(ownerLazy, 28);
        ViewModelFactoryLambda factoryProducer = new ViewModelFactoryLambda(1, this, ownerLazy);
        this.viewModel = new K0.p_2(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup container) {
        J7.k_2.f(inflater, "inflater");
        // The view is inflated unattached, through n(), not through the inflater argument.
        View view = n().inflate(2131492943, null, false);
        // missingId always holds the ID being checked, so the exception names the first view that
        // is absent.
        int missingId = 2131296389;
        View button = (MaterialButton) T3.a_2.m(view, 2131296389);
        if (button != null) {
            missingId = 2131296645;
            if ((AppCompatImageView) T3.a_2.m(view, 2131296645) != null) {
                missingId = 2131296803;
                RecyclerView recyclerView = (RecyclerView) T3.a_2.m(view, 2131296803);
                if (recyclerView != null) {
                    missingId = 2131296959;
                    if ((Guideline) T3.a_2.m(view, 2131296959) != null) {
                        missingId = 2131296980;
                        if ((AppCompatTextView) T3.a_2.m(view, 2131296980) != null) {
                            missingId = 2131296993;
                            if ((AppCompatTextView) T3.a_2.m(view, 2131296993) != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                button.setOnClickListener(new S4.a_2(this, 21));
                                Context context = V();
                                ArrayList items = new ArrayList<>();
                                // The list starts empty, and M() fills it.
                                recyclerView.setAdapter(this.adapter = new CheckListAdapter(context, items, this, 1));
                                V();
                                recyclerView.setLayoutManager(new LinearLayoutManager(1));
                                J7.k_2.e(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void M() {
        // The adapter is set in E(), so this runs only after the view exists. Without it, this
        // throws.
        this.T = true;
        CheckListAdapter checkListAdapter = this.adapter;
        if (checkListAdapter == null) {
            J7.k_2.m("adapter");
            throw null;
        }
        OnboardingViewModel onboardingViewModel = (OnboardingViewModel) this.viewModel.getValue();
        Context context = V();
        ArrayList items = new ArrayList<>();
        // Each item is added only when its condition holds, and the order of the adds is the order
        // of the list.
        if (!u0_2.B(context)) {
            items.add(new CheckListItem(2131952039, 4, 2131951804, false, false));
        }
        items.add(new CheckListItem(2131951700, 7, 2131952028, false, 4));
        E6.c_2.b.getClass();
        if (E6.c_2.f((E6.c_2) E6.c_2.c.getValue(), context)) {
            items.add(new CheckListItem(2131951729, 8, 2131952028, false, 4));
        }
        // Extra items only for devices that have the MIUI security center and power keeper
        securityCenter: {
            // A package that is not installed throws NameNotFoundException, which drops only this
            // one item.
            try {
                context.getPackageManager().getPackageInfo("com.miui.securitycenter", 0);
            } catch (PackageManager.NameNotFoundException e) {
                break securityCenter;
            }
            items.add(new CheckListItem(2131951732, 10, 2131951728, false, 4));
        }
        powerKeeper: {
            try {
                context.getPackageManager().getPackageInfo("com.miui.powerkeeper", 0);
            } catch (PackageManager.NameNotFoundException e) {
                break powerKeeper;
            }
            items.add(new CheckListItem(2131951731, 11, 2131951728, false, 4));
        }
        // The whole list is replaced, then the adapter is told through d().
        checkListAdapter.items = items;
        M_2 listAdapter = this.adapter;
        if (listAdapter == null) {
            J7.k_2.m("adapter");
            throw null;
        }
        listAdapter.d();
    }
}
