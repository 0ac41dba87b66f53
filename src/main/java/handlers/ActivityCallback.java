package handlers;

import androidx.recyclerview.widget.RecyclerView;

import app.alerts3.HistoryViewModel;
import app.email.AlertEventPhotoEntity;

import com.gallevio.firehouse.ui.activities.CallPhotosActivity;

import app.ui.handlers.PhotosActionModeCallback;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The call photos screen's callbacks, told apart by kind: 0 the photos loaded (both lists show
 * them), 1 the selection changed (the strip redraws its marks, the selection mode is on while any is),
 * 2 a thumbnail clicked (toggles it while photos are selected, else pages to it), 3 a thumbnail
 * long-clicked (toggles it).
 */
public final class ActivityCallback implements Function1<Object, Unit> {
    public final CallPhotosActivity activity;
    public final int kind;

    public ActivityCallback(CallPhotosActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object value) {
        HistoryViewModel viewModel = this.activity.getViewModel();
        switch (this.kind) {
            case 0:
                // A copy each time: a list adapter ignores the list it already shows, and the photo
                // jobs post the view model's own list after each change.
                this.activity.photosAdapter.submitList(new ArrayList((List) value));
                this.activity.pagerAdapter.submitList(new ArrayList((List) value));
                break;
            case 1: {
                this.activity.photosAdapter.notifyDataSetChanged();
                // While photos are selected the selection mode is on (its delete item removes
                // them); with none left it ends.
                if ((Integer) value > 0) {
                    if (this.activity.actionMode == null) {
                        this.activity.actionMode = this.activity.startActionMode(new PhotosActionModeCallback(this.activity));
                    }
                } else if (this.activity.actionMode != null) {
                    this.activity.actionMode.finish();
                }
                break;
            }
            case 2:
                if (viewModel.photoItems.size() > 0) {
                    toggle(viewModel, (AlertEventPhotoEntity) value);
                } else {
                    CallPhotosActivity.scrollToPhoto(this.activity, (AlertEventPhotoEntity) value);
                }
                break;
            default:
                toggle(viewModel, (AlertEventPhotoEntity) value);
                break;
        }
        return Unit.INSTANCE;
    }

    /** Selects the photo, or unselects it when it already is (keyed by its photo id). */
    private static void toggle(HistoryViewModel viewModel, AlertEventPhotoEntity photo) {
        if (viewModel.photoItems.indexOfKey(photo.photoId) >= 0) {
            viewModel.photoItems.remove(photo.photoId);
        } else {
            viewModel.photoItems.put(photo.photoId, photo);
        }
        viewModel.statusLiveData.setValue(viewModel.photoItems.size());
    }
}
