/*
 * Backs list views in three layouts, fixed by whichever constructor runs: mode 0 shows checkable
 * SelectableText rows, mode 1 shows SMS provider groups with an icon and a name, and mode 2 shows
 * text rows that turn gray when selected. The mData field changes meaning with the mode. It holds
 * a preferences file name, a Context for Glide, or the selection set, and each method casts it to
 * the type its mode expects.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.gallevio.firehouse.R;

import app.email.AlertSmsProfileGroupEntity;
import app.email.SelectableText;

import java.util.ArrayList;
import java.util.List;

public final class MultiModeArrayAdapter<T> extends ArrayAdapter<T> {

    // mode 0: preferences name, mode 1: context, mode 2: selected positions
    public Object mData;
    public final int mode;

    /**
     * Replaces the selection set with an empty one and redraws; only mode 2 reads mData as a
     * SparseBooleanArray.
     */
    public void clearSelection() {
        mData = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    /**
     * The array keeps only selected positions: an unselected position is stored as true, and a
     * selected one is removed. Toggling position 3 twice therefore leaves it absent.
     */
    public void toggleSelection(int position) {
        boolean checked = ((SparseBooleanArray) mData).get(position);
        if (!checked) {
            ((SparseBooleanArray) mData).put(position, !checked);
        } else {
            ((SparseBooleanArray) mData).delete(position);
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        switch (mode) {
            case 0:
                // The id is the hash of the value stored under the item's text in the preferences
                // file named by mData. Rows whose stored values match get the same id, and a
                // missing key counts as the empty string.
                String s = this.getContext().getSharedPreferences((String) mData, 0).getString(((SelectableText) getItem(position)).text, "");
                return s.hashCode();
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (mode) {
            case 0:
                // Rows are recycled: a view is inflated only when none is offered for reuse, and
                // every field is set again on each call.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext())
                            .inflate(R.layout.list_view_item_checkbox, parent, false);
                }
                ((CheckBox) convertView.findViewById(R.id.checkbox)).setChecked(((SelectableText) getItem(position)).checked);
                ((TextView) convertView.findViewById(R.id.name)).setText(((SelectableText) getItem(position)).text);
                return convertView;
            case 1:
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext())
                            .inflate(R.layout.list_view_simple_item_sms_provider, parent, false);
                }
                TextView name = (TextView)convertView.findViewById(R.id.name);
                ImageView imageView = (ImageView)convertView.findViewById(R.id.imageView);
                // getIdentifier returns 0 when the app package has no drawable of that name. A
                // positive id therefore means a bundled icon, and anything else is handed to Glide
                // as a string to load.
                int resID = getContext().getResources().getIdentifier(((AlertSmsProfileGroupEntity)getItem(position)).getGroupIcon() , "drawable", getContext().getPackageName());
                Context context = (Context) mData;
                if (resID > 0) {
                    ((RequestBuilder) Glide.with(context).load(resID).fitCenter()).into(imageView);
                } else {
                    RequestManager activity = Glide.with(context);
                    String result = ((AlertSmsProfileGroupEntity) getItem(position)).getGroupIcon();

                    RequestBuilder requestBuilder = activity.load(result);
                    ((RequestBuilder) requestBuilder.fitCenter()).into(imageView);
                }
                name.setText(((AlertSmsProfileGroupEntity) getItem(position)).getGroupName());
                return convertView;
            default:
                if (convertView == null) {
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    convertView = inflater.inflate(R.layout.list_view_simple_selectable_view_item, parent, false);
                }

                ((TextView) convertView.findViewById(R.id.name)).setText((CharSequence) getItem(position));
                // Unselected rows are set transparent on purpose, because a recycled view may
                // still be gray from an earlier position.
                convertView.setBackgroundColor(((SparseBooleanArray) mData).get(position) ? Color.GRAY : Color.TRANSPARENT);
                return convertView;
        }
    }

    public MultiModeArrayAdapter(Context context, ArrayList<T> objects) {
        super(context, 2131296920, objects);
        this.mode = 1;
        mData = context;
    }

    /**
     * When the argument is an ArrayList, this overload wins over the List one as more specific,
     * giving mode 2 with an empty selection.
     */
    public MultiModeArrayAdapter(Context context, int textViewResourceId, ArrayList<T> objects) {
        super(context, textViewResourceId, objects);
        this.mode = 2;
        mData = new SparseBooleanArray();
    }

    /**
     * In mode 0, getItemId reads mData as the preferences file name, so mData must be assigned
     * before ids are requested.
     */
    public MultiModeArrayAdapter(Context context, int textViewResourceId, List<T> objects) {
        super(context, textViewResourceId, objects);
        this.mode = 0;
    }
}
