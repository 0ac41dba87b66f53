package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import app.ui.adapter.MultiModeArrayAdapter;
import app.ui.handlers.ActionModeCallback;

/**
 * The keywords page of the profile screen: shows the keywords passed in under "KEYWORDS_ARG_DATA"
 * (the profile's own list, edited in place), adds one through AddNewKeywordActivity and removes
 * the rows checked in the multi-choice action mode, with undo.
 */
public class KeywordsFragment extends AnalyticsBaseFragment {
    public MultiModeArrayAdapter adapter;
    public ArrayList numbers;
    public final ArrayList selectedNumbers = new ArrayList();
    public ListView listView;
    public FloatingActionButton addButton;
    public View footerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493005, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            numbers = arguments.getStringArrayList("KEYWORDS_ARG_DATA");
        }
        listView = (ListView) view.findViewById(2131296920);
        addButton = (FloatingActionButton) view.findViewById(2131296339);
        addButton.setOnClickListener(new AddKeywordClickListener(this, 0));
        footerView = view.findViewById(2131296863);
        adapter = new MultiModeArrayAdapter(getActivity(), 2131296920, numbers);
        listView.setAdapter(adapter);
        // CHOICE_MODE_MULTIPLE_MODAL: a long press starts the delete action mode.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setMultiChoiceModeListener(new ActionModeCallback(this, 3));
        return view;
    }

    public final void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
