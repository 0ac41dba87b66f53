/*
 * Shows the telephone numbers passed in its arguments and lets the user select several rows at
 * once in a modal action mode. Two buttons open a contact picker or a manual-entry screen through
 * PickerClickListener. Contact picking needs READ_CONTACTS. When the request with code 3 is
 * granted, onRequestPermissionsResult starts the picker with code 6. Hiding the fragment clears
 * the selection and pendingNumbers.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import app.listeners.ClickDispatcher;
import app.ui.handlers.ActionModeCallback;
import screens.BaseToolbarActivity;
import app.ui.adapter.MultiModeArrayAdapter;

public class ContactListFragment extends AnalyticsBaseFragment {
    public LinearLayout container;
    public FloatingActionButton addButton;
    public View emptyView;
    public ListView listView;
    public MultiModeArrayAdapter adapter;
    /**
     * Stays null when no arguments were given. It is handed to the adapter, and
     * PickerClickListener appends pendingNumbers to it before calling notifyAdapterChanged.
     */
    public ArrayList telNumbers;
    /**
     * Numbers queued for addition. They are cleared whenever the fragment stops being visible.
     */
    public final ArrayList pendingNumbers = new ArrayList();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Read before the adapter is built, because the adapter is created with this list.
            this.telNumbers = bundle.getStringArrayList("TEL_NUMBERS_ARG_DATA");
        }
        View inflate = layoutInflater.inflate(2131493005, container, false);
        this.listView = (ListView) inflate.findViewById(2131296920);
        this.addButton = (FloatingActionButton) inflate.findViewById(2131296339);
        this.addButton.setOnClickListener(new ClickDispatcher(this, 15));
        this.emptyView = inflate.findViewById(2131296863);
        MultiModeArrayAdapter multiModeArrayAdapter = new MultiModeArrayAdapter(this.getActivity(), 2131296920, this.telNumbers);
        this.adapter = multiModeArrayAdapter;
        this.listView.setAdapter(multiModeArrayAdapter);
        // The multiple-choice modal mode starts an action mode on selection, handled
        // by ActionModeCallback.
        this.listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        this.listView.setMultiChoiceModeListener(new ActionModeCallback(this, 5));
        this.container = (LinearLayout) inflate.findViewById(2131296848);
        ((LinearLayout) inflate.findViewById(2131296640)).setOnClickListener(new PickerClickListener(this, 0));
        ((LinearLayout) inflate.findViewById(2131296641)).setOnClickListener(new PickerClickListener(this, 1));
        return inflate;
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Continues only for request code 3 with the first result granted (0 is
        // PERMISSION_GRANTED). An empty result array, as when the request is cancelled, does
        // nothing.
        if (i == 3 && iArr.length > 0 && iArr[0] == 0) {
            ((BaseToolbarActivity) this.getHostListener()).pickingContact = true;
            Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
            this.getHostListener().startActivityForResult(intent, 6);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        AbsListView absListView;
        // Becoming visible needs no work; only the hidden case resets state.
        if (z) {
            return;
        }
        if (this.listView != null && this.adapter != null) {
            absListView = this.listView;
            // Re-applying the current mode finishes any open selection action mode and, in
            // multiple-modal mode, clears the checked rows.
            absListView.setChoiceMode(absListView.getChoiceMode());
            this.adapter.clearSelection();
            this.pendingNumbers.clear();
        }
    }

    public final void notifyAdapterChanged() {
        // Does nothing until onCreateView has created the adapter.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }
}
