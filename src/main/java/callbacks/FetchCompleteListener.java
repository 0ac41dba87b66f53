package callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Completion of a remote config fetch, told apart by index. Index 4 (main screen, on resume): a
 * successful fetch is activated, so the screens read the fetched values (calendar image, app
 * version, terms address).
 */
public final class FetchCompleteListener implements OnCompleteListener<Void> {
    public final int index;
    public final FirebaseRemoteConfig remoteConfig;
    public final Object owner;

    public FetchCompleteListener(int index, FirebaseRemoteConfig remoteConfig, Object owner) {
        this.index = index;
        this.remoteConfig = remoteConfig;
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        switch (this.index) {
            default:
                if (task.isSuccessful()) {
                    this.remoteConfig.activate();
                }
        }
    }
}
