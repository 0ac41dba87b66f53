/*
 * Fragment that lists the telephone numbers passed in through its arguments and wires up the
 * screen's controls. onCreateView inflates the layout, reads the number list from the bundle,
 * attaches click listeners to the floating button and two picker rows, and binds a
 * MultiModeArrayAdapter in multi-choice modal mode. The adapter and selectedItems hold the
 * selection state that setUserVisibleHint clears when the fragment is hidden. refreshList asks the
 * adapter to redraw from its current data.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import app.listeners.ClickDispatcher;
import app.ui.adapter.MultiModeArrayAdapter;
import app.ui.handlers.ActionModeCallback;
import screens.BaseToolbarActivity;

public class ResendNumbersFragment extends AnalyticsBaseFragment {

    public MultiModeArrayAdapter adapter;
    public ArrayList resendNumbers;
    public final ArrayList selectedItems = new ArrayList();
    public ListView listView;
    public FloatingActionButton addButton;
    public LinearLayout emptyLayout;
    public View footerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493005, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // When there are no arguments, or the key is missing, resendNumbers stays null and the
            // adapter below is built with a null list.
            resendNumbers = arguments.getStringArrayList("RESEND_TEL_NUMBERS_ARG_DATA");
        }
        listView = (ListView) view.findViewById(2131296920);
        FloatingActionButton fab = (FloatingActionButton) view.findViewById(2131296339);
        addButton = fab;
        // The listener classes are shared, and the number passed with this fragment picks the case
        // each listener runs. The two picker rows differ only in that number, 0 or 1.
        fab.setOnClickListener(new ClickDispatcher(this, 16));
        emptyLayout = (LinearLayout) view.findViewById(2131296848);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(2131296640);
        linearLayout.setOnClickListener(new SecondaryPickerClickListener(this, 0));
        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(2131296641);
        linearLayout2.setOnClickListener(new SecondaryPickerClickListener(this, 1));
        footerView = view.findViewById(2131296863);
        adapter = new MultiModeArrayAdapter(getActivity(), 2131296920, resendNumbers);
        listView.setAdapter(adapter);
        // A long press starts the action mode handled by the
        // listener set on the next line.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setMultiChoiceModeListener(new ActionModeCallback(this, 6));
        return view;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Runs only when request 3 was granted for its first permission (0 is
        // PackageManager.PERMISSION_GRANTED); a denial or an empty result array does nothing.
        if (requestCode == 3 && grantResults.length > 0 && grantResults[0] == 0) {
            ((BaseToolbarActivity) getActivity()).pickingContact = true;
            Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
            getActivity().startActivityForResult(intent, 9);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean value) {
        AbsListView absListView;
        // Resets the multi-choice selection
        if (!value && (absListView = this.listView) != null && this.adapter != null) {
            absListView.setChoiceMode(absListView.getChoiceMode());
            adapter.clearSelection();
            selectedItems.clear();
        }
    }

    /**
     * Does nothing before onCreateView has created the adapter; otherwise it redraws the list from
     * the adapter's data.
     */
    public final void refreshList() {
        BaseAdapter baseAdapter = adapter;
        if (baseAdapter != null) {
            baseAdapter.notifyDataSetChanged();
        }
    }
}
