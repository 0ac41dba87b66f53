package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

/**
 * The add button of the add-keyword and add-number dialogs: hands the typed text back to the
 * screen that started the dialog under the extra that screen reads, and closes the dialog.
 */
public final class EntryConfirmListener implements View.OnClickListener {
    public final Activity activity;
    public final EditText field;
    public final String extraName;

    public EntryConfirmListener(Activity activity, EditText field, String extraName) {
        this.activity = activity;
        this.field = field;
        this.extraName = extraName;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra(this.extraName, this.field.getText().toString());
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
