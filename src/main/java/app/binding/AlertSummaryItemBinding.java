package app.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of the alert pager's e-mail row (item_alert_summary), filled view by view by
 * AlertAdapter: the dial, map, navigate, list and camera buttons, the raw text and the entry list.
 */
public final class AlertSummaryItemBinding {
    public ConstraintLayout rootLayout;
    public MaterialButton dialButton;
    public MaterialButton mapButton;
    public FloatingActionButton navigateButton;
    public FloatingActionButton primaryActionButton;
    public FloatingActionButton listButton;
    public FloatingActionButton secondaryActionButton;
    public AppCompatTextView contentText;
    public RecyclerView recyclerView;
}
