package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gallevio.firehouse.R;

import java.io.File;
import java.util.List;

import app.email.AlertSmsProfileEntity;

/**
 * Rows of SMS alert profiles (own profiles and a bundled group's profiles): name, keywords and
 * the profile's thumbnail. selectedIds holds the positions checked in the multi-choice action
 * mode; a checked row is drawn gray.
 */
public final class SmsProfilesAdapter extends ArrayAdapter<AlertSmsProfileEntity> {
    public SparseBooleanArray selectedIds = new SparseBooleanArray();

    public SmsProfilesAdapter(Context context, List<AlertSmsProfileEntity> profiles) {
        super(context, R.layout.fragment_profile_item, profiles);
    }

    /**
     * The row id is the profile's id: the click on a row opens that profile by it.
     */
    @Override
    public long getItemId(int position) {
        return getItem(position).getProfileId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_profile_item, parent, false);
        }
        AlertSmsProfileEntity profile = getItem(position);
        ((TextView) convertView.findViewById(R.id.item_title)).setText(profile.getProfileName());
        List<String> keywords = profile.getProfileKeywords();
        ((TextView) convertView.findViewById(R.id.item_details)).setText(keywords == null ? "" : String.join(", ", keywords));
        ImageView image = (ImageView) convertView.findViewById(R.id.item_image);
        String imageName = profile.getProfileImage();
        // A bundled profile names one of the app's drawables; as the alert notification does, a
        // name that is no drawable is a file in the app's private storage, named by the profile
        // screen.
        int drawableId = imageName == null || imageName.isEmpty() ? 0
                : getContext().getResources().getIdentifier(imageName, "drawable", getContext().getPackageName());
        if (drawableId > 0) {
            image.setImageResource(drawableId);
        } else if (imageName != null && !imageName.isEmpty()) {
            Glide.with(getContext()).load(new File(getContext().getFilesDir(), imageName)).into(image);
        } else {
            image.setImageDrawable(null);
        }
        convertView.setBackgroundColor(this.selectedIds.get(position) ? Color.GRAY : Color.TRANSPARENT);
        return convertView;
    }
}
