/*
 * Handles clicks for a KeywordsFragment in one of two modes. Mode 0 opens AddNewKeywordActivity.
 * Any other mode merges the fragment's selected numbers into its number list and redraws the list.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.gallevio.firehouse.ui.activities.AddNewKeywordActivity;

public final class AddKeywordClickListener implements View.OnClickListener {
    public final int mode;
    public final KeywordsFragment owner;

    public AddKeywordClickListener(KeywordsFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The mode is a final field set at construction, so one instance always performs the same
        // action.
        switch(this.mode) {
            case 0:
                KeywordsFragment fragment = this.owner;
                // getClass() throws a NullPointerException here if owner is null, before any
                // intent is built.
                fragment.getClass();
                Intent intent = new Intent(fragment.getActivity(), AddNewKeywordActivity.class);
                // The result is delivered to the hosting activity.
                fragment.getActivity().startActivityForResult(intent, 5);
                return;
            default:
                KeywordsFragment settings = this.owner;
                settings.numbers.addAll(settings.selectedNumbers);
                settings.refreshList();
                return;
        }
    }
}
