/*
 * Drives the contextual action bar that IncomingAlertPhoneNumbersActivity shows while phone
 * numbers are selected; target is cast to that activity in both handlers. onCreateActionMode
 * inflates the menu. onActionItemClicked reacts to a single item id: it launches
 * RemoveAlertNumbers in the view model's scope, shows a snackbar whose action goes to
 * ActivityClickListener, and finishes the mode. Finishing leads to onDestroyActionMode, which
 * copies the selected numbers into the view model's items and clears the selection. It then
 * refreshes the adapter's rows and drops the activity's menu holder.
 */
package app.account.sync;

import android.app.Service;
import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.alerts3.NumberPickerViewModel;
import app.alerts3.RemoveAlertNumbers;
import app.ui.handlers.ActivityClickListener;

import com.gallevio.firehouse.ui.activities.IncomingAlertPhoneNumbersActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.crypto.NoSuchPaddingException;

import android.view.Menu;
import androidx.appcompat.view.ActionMode;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import app.ui.adapter.PhoneNumberAdapter;
import com.google.android.material.snackbar.Snackbar;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Shared implementation of several callbacks; {@link #kind} selects the behaviour
 * where the implemented methods overlap.
 */
public final class Dispatcher implements ActionMode.Callback {
    public final int kind;
    public Object target;

    public Dispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Returning false tells the framework the menu was not changed, so nothing is redrawn.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        boolean handled = false;
        // Any other item id leaves handled false, so the click is reported as not consumed.
        if (itemId == 2131296318) {
            int attrId = IncomingAlertPhoneNumbersActivity.STABILITY;
            IncomingAlertPhoneNumbersActivity activity = (IncomingAlertPhoneNumbersActivity) target;
            NumberPickerViewModel viewModel = activity.getViewModel();
            // Launching in viewModelScope ties the removal to the view model's lifetime, not the
            // action mode's, so it keeps running after the mode finishes below.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveAlertNumbers(viewModel, null));
            CoordinatorLayout layout = activity.getBinding().coordinatorLayout;
            String text = activity.getString(2131952080);
            Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.restore_deleted_numbers)");
            // The snackbar's text is the restore_deleted_numbers string, and LENGTH_LONG keeps its
            // action available for a while.
            Snackbar snackbar = Snackbar.make(layout, text, Snackbar.LENGTH_LONG);
            Context context = snackbar.getContext();
            snackbar.setBackgroundTint(ContextCompat.getColor(context, 2131099696));
            snackbar.setTextColor(ContextCompat.getColor(context, android.R.color.black));
            snackbar.setAction(2131952168, new ActivityClickListener(activity, 0));
            snackbar.show();
            // finish ends the action mode, and the framework then calls onDestroyActionMode.
            mode.finish();
            handled = true;
        }
        return handled;
    }


    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        mode.getMenuInflater().inflate(2131623936, menu);
        // Returning true is what lets the action mode start; false would cancel it.
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        int attrId = IncomingAlertPhoneNumbersActivity.STABILITY;
        IncomingAlertPhoneNumbersActivity activity = (IncomingAlertPhoneNumbersActivity) target;
        NumberPickerViewModel viewModel = activity.getViewModel();
        ArrayList numbers = new ArrayList<>();
        SparseArray selected = viewModel.selectedNumbers;
        // valueAt walks the SparseArray in ascending key order, so items keeps that order and each
        // value must be a String.
        for (int index = 0; index < selected.size(); index++) {
            numbers.add((String) selected.valueAt(index));
        }
        viewModel.items = numbers;
        // The selection is cleared only after its values have been copied into items.
        selected.clear();
        PhoneNumberAdapter adapter = activity.numberAdapter;
        // This is Kotlin's lateinit check: if the adapter was never set it throws, and menuHolder
        // is left unchanged.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("numberAdapter");
            throw null;
        }
        List current = (List) activity.getViewModel().resultLiveData.getValue();
        // When the live data has no value yet, count is 0 and notifyItemRangeChanged(0, 0, null)
        // changes nothing.
        int count = current != null ? current.size() : 0;
        // A null payload asks for a full rebind of rows 0 to count-1.
        adapter.notifyItemRangeChanged(0, count, null);
        activity.menuHolder = null;
    }

}
