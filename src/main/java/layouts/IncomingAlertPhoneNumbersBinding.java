package layouts;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of the incoming alert numbers screen (activity_incoming_alert_phone_numbers): the
 * add button with its two options (from contacts, typed in), the number list and the coordinator
 * the snackbars attach to.
 */
public final class IncomingAlertPhoneNumbersBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FloatingActionButton addButton;
    public final LinearLayout contactsOption;
    public final LinearLayout manualOption;
    public final RecyclerView numberList;
    public final LinearLayout optionsLayout;
    public final CoordinatorLayout coordinatorLayout;

    public IncomingAlertPhoneNumbersBinding(ConstraintLayout root, FloatingActionButton addButton, LinearLayout contactsOption,
            LinearLayout manualOption, RecyclerView numberList, LinearLayout optionsLayout, CoordinatorLayout coordinatorLayout) {
        this.root = root;
        this.addButton = addButton;
        this.contactsOption = contactsOption;
        this.manualOption = manualOption;
        this.numberList = numberList;
        this.optionsLayout = optionsLayout;
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
