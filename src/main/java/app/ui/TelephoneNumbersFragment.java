/*
 * Screen that lists telephone numbers received as a string-list argument, with import,
 * manual-entry and add buttons and multi-select on the list. TelephoneClickListener appends
 * pendingNumbers into selectedNumbers and then refreshes the adapter. pendingNumbers is cleared
 * each time the fragment is shown again. onRequestPermissionsResult finishes a contact import that
 * TelephoneClickListener began while contacts access was missing.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gallevio.firehouse.R;

import java.util.ArrayList;

import app.listeners.ClickDispatcher;
import app.ui.adapter.MultiModeArrayAdapter;
import app.ui.handlers.ActionModeCallback;
import screens.BaseToolbarActivity;

public class TelephoneNumbersFragment extends AnalyticsBaseFragment {
    public ListView listView;
    public MultiModeArrayAdapter adapter;
    public LinearLayout emptyLayout;
    public View footerView;
    public FloatingActionButton addButton;
    /**
     * Taken from the fragment arguments. It stays null when the fragment has no arguments.
     */
    public ArrayList selectedNumbers;
    /**
     * Numbers waiting to be merged into selectedNumbers. Cleared in onHiddenChanged when the
     * fragment is shown.
     */
    public final ArrayList pendingNumbers = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_known_tel_numbers, container, false);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // getStringArrayList returns null when the key is absent.
            this.selectedNumbers = bundle.getStringArrayList("ANSWER_TEL_NUMBER_ARG_DATA");
        }
        this.listView = (ListView) view.findViewById(R.id.numbers_list_id);
        View fabView = view.findViewById(R.id.fab_add_telephone_number);
        FloatingActionButton fab = (FloatingActionButton) fabView;
        this.addButton = fab;
        fab.setOnClickListener(new ClickDispatcher(this, 13));
        View emptyLayoutView = view.findViewById(R.id.empty_number_list_field);
        this.emptyLayout = (LinearLayout) emptyLayoutView;
        // TelephoneClickListener variant 0 imports a contact, and variant 1 on the next button
        // opens manual entry.
        View importButton = view.findViewById(R.id.import_button_layout);
        ((LinearLayout) importButton).setOnClickListener(new TelephoneClickListener(this, 0));
        View enterButton = view.findViewById(R.id.enter_button_layout);
        ((LinearLayout) enterButton).setOnClickListener(new TelephoneClickListener(this, 1));
        View footer = view.findViewById(R.id.delete_footer);
        this.footerView = footer;

        ArrayList selected = this.selectedNumbers;
        // The adapter receives the selectedNumbers list reference. TelephoneClickListener calls
        // notifyDataSetChanged after adding to that list.
        MultiModeArrayAdapter adapter = new MultiModeArrayAdapter(getActivity(), R.id.numbers_list_id, selected);
        this.adapter = adapter;
        this.listView.setAdapter(adapter);
        ListView listView = this.listView;
        // Modal multiple choice starts an action mode on long press, handled by the
        // ActionModeCallback set below.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setMultiChoiceModeListener(new ActionModeCallback(this, 1));          /*multi selection listener */
        listView.setOnCreateContextMenuListener(this);

        return view;
    }

    @Override
    public final void onHiddenChanged(boolean isHidden) {
        // Runs only when the fragment becomes visible and both the list and the adapter already
        // exist.
        if (!isHidden && this.listView != null && this.adapter != null) {
            ListView listView = this.listView;
            int choiceMode = listView.getChoiceMode();
            // Setting modal multiple choice again makes the list finish any active selection
            // action mode and clear its checked items.
            listView.setChoiceMode(choiceMode);
            MultiModeArrayAdapter adapter = this.adapter;
            adapter.clearSelection();
            ArrayList pendingList = this.pendingNumbers;
            pendingList.clear();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int resultCode, String[] permissions, int grantResults[]) {
        // 3 is the request code from TelephoneClickListener's import. An empty grant array, as
        // when the request is interrupted, leads to nothing.
        if (resultCode == 3 && grantResults.length > 0) {
            // 0 is PERMISSION_GRANTED. On denial nothing happens and no contact is picked.
            if (grantResults[0] == 0) {
                BaseToolbarActivity handler = (BaseToolbarActivity) getActivity();
                handler.pickingContact = true;
                Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
                Activity activity = this.getActivity();
                // Same picker launch and request code 9 as the click listener, so the activity
                // receives both paths the same way.
                int requestCode = 9;
                activity.startActivityForResult(intent, requestCode);
            }
        }
    }
}
