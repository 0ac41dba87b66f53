/*
 * Shows the account's user sessions in a RecyclerView. Rows are matched by session UUID and
 * compared for content with equals, so a session whose other fields change keeps its row and is
 * rebound in place. Each bind fills the platform two-line row with the device info and UUID, and
 * attaches a new click listener that carries this adapter and the bound session.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gallevio.firehouse.model.network.response.UserSession;

import kotlin.jvm.functions.Function1;

import app.snackbar.ClickDispatcher;

/**
 * The account's device sessions (session list screen): each row shows the device and its session
 * id; a tap hands the session to presenter (through ClickDispatcher kind 5).
 */
public final class SessionAdapter extends ListAdapter<UserSession, SessionAdapter.SessionViewHolder> {
    public final Context context;
    public final Function1 presenter;

    public SessionAdapter(Context context, Function1 presenter) {
        super(new DiffUtil.ItemCallback<UserSession>() {
            @Override
            public boolean areItemsTheSame(UserSession oldItem, UserSession newItem) {
                // Identity is the UUID alone, so two sessions with the same UUID but different
                // device info are one row with changed content.
                return oldItem.getUserUUID().equals(newItem.getUserUUID());
            }

            @Override
            public boolean areContentsTheSame(UserSession oldItem, UserSession newItem) {
                // A false result here makes DiffUtil rebind the existing row rather than remove
                // and reinsert it.
                return oldItem.equals(newItem);
            }
        });
        this.context = context;
        this.presenter = presenter;
    }

    /** The screen asks for stable ids: a row keeps its session's id when another row is removed. */
    @Override
    public long getItemId(int position) {
        // The id is the UUID string's int hashCode, widened to long.
        return getItem(position).getUserUUID().hashCode();
    }

    @Override
    public SessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params,
        // while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(this.context).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new SessionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SessionViewHolder holder, int position) {
        UserSession session = getItem(position);
        holder.deviceText.setText(session.getUserDeviceInfo());
        holder.idText.setText(session.getUserUUID());
        // A new listener is set on every bind because holders are recycled, and the old one would
        // still carry the previous session.
        holder.itemView.setOnClickListener(new ClickDispatcher(5, this, session));
    }

    public static final class SessionViewHolder extends RecyclerView.ViewHolder {
        public final TextView deviceText;
        public final TextView idText;

        public SessionViewHolder(View itemView) {
            super(itemView);
            // These are the two TextViews of simple_list_item_2. They are looked up once per
            // holder instead of on every bind.
            this.deviceText = itemView.findViewById(android.R.id.text1);
            this.idText = itemView.findViewById(android.R.id.text2);
        }
    }
}
