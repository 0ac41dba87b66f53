package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

// MultiModeArrayAdapter.getView's inlined copy of Glide's RequestManager.load(String) (a drawable
// request for the group icon's address), moved out of it: the adapter now calls load. Kept out of
// the build.

final class MultiModeArrayAdapterLibraryParts {
    void load(RequestManager activity, String result, android.widget.ImageView imageView) {
                    Context context2 = activity.o;
                    Glide glide = activity.n;
                    RequestBuilder requestBuilder = new RequestBuilder(glide, activity, Drawable.class, context2);
                    requestBuilder.I = result;
                    requestBuilder.J = true;
                    ((RequestBuilder) requestBuilder.h()).into(imageView);
    }
}
