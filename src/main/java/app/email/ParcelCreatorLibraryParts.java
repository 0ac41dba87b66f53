package app.email;

// The R8-merged library creators that shared ParcelCreator (AndroidX media compat, fragment and
// activity-result saved states, ResultReceiver, a Play services parcel), moved out of it: no
// class of the app constructs ParcelCreator with these kinds. Kept out of the build.

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ResultReceiver;
import java.util.ArrayList;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import app.ipc.AlertPhoneCallDaoImpl;
import common.ParcelEntry;
import receiver.BinderReceiver;
import receiver.ReceiverCallback;
import receiver.ReceiverCallbackProxy;
import receiver.ReceiverCallbackStub;
import saved.SavedEntry;
import saved.SavedItem;
import saved.SavedManagerState;
import saved.SavedRecord;
import saved.SavedRequest;
import saved.SavedResult;
import saved.SavedStack;
import state.RestoredState;

final class ParcelCreatorLibraryParts {
    // createFromParcel
    Object createFromParcel(Parcel parcel, int kind) {
        switch (kind) {
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                return new RestoredState(parcel);
            case 12:
                // Fields are read by their id until the end of the object; unknown ids are skipped.
                int end = L2.f_2.W(parcel);
                int intField = 0;
                String thirdText = null;
                String secondText = null;
                ArrayList entries = null;
                AlertPhoneCallDaoImpl nested = null;
                String firstText = null;
                // Ids that never appear leave their fields at 0 or null.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The field id is the low 16 bits of the header, and the full header is passed
                    // on to each reader.
                    switch ((char) header) {
                        case 1:
                            intField = L2.f_2.M(parcel, header);
                            break;
                        case 3:
                            firstText = L2.f_2.l(parcel, header);
                            break;
                        case 4:
                            secondText = L2.f_2.l(parcel, header);
                            break;
                        case 6:
                            thirdText = L2.f_2.l(parcel, header);
                            break;
                        case 7:
                            nested = (AlertPhoneCallDaoImpl) L2.f_2.k(parcel, header, AlertPhoneCallDaoImpl.CREATOR);
                            break;
                        case 8:
                            entries = L2.f_2.n(parcel, header, ParcelEntry.CREATOR);
                            break;
                        default:
                            L2.f_2.T(parcel, header);
                            break;
                    }
                }
                L2.f_2.q(parcel, end);
                // The constructor order differs from the id order: 1, 3, 4, 6, 8, 7.
                return new AlertPhoneCallDaoImpl(intField, firstText, secondText, thirdText, entries, nested);
            case 13:
                return new MediaBrowserCompat$MediaItem(parcel);
            case 14:
                Object result = null;
                int sdkInt = Build.VERSION.SDK_INT;
                Object descriptionObject = MediaDescription.CREATOR.createFromParcel(parcel);
                if (descriptionObject != null) {
                    MediaDescription mediaDescription = (MediaDescription) descriptionObject;
                    String mediaId = mediaDescription.getMediaId();
                    CharSequence title = mediaDescription.getTitle();
                    CharSequence subtitle = mediaDescription.getSubtitle();
                    CharSequence description = mediaDescription.getDescription();
                    Bitmap iconBitmap = mediaDescription.getIconBitmap();
                    Uri iconUri = mediaDescription.getIconUri();
                    Bundle extras = mediaDescription.getExtras();
                    MediaDescription mediaDescription2 = mediaDescription;
                    Uri mediaUri = null;
                    if (extras != null) {
                        // The loader is set before the first read from extras.
                        extras.setClassLoader(android.support.v4.media.session.a_2.class.getClassLoader());
                        mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    }
                    if (mediaUri != null) {
                        // When extras hold exactly the two helper keys, they are treated as no
                        // extras at all. Otherwise both helper keys are removed so that only the
                        // other entries remain.
                        if (!extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") || extras.size() != 2) {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        } else {
                            extras = null;
                        }
                    }
                    // A URI carried in extras takes priority. From API 23 the platform description
                    // can supply it directly, and below that the result is null.
                    Uri resolvedUri = mediaUri != null ? mediaUri : sdkInt >= 23 ? mediaDescription2.getMediaUri() : null;
                    MediaDescriptionCompat mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, description, iconBitmap, iconUri, extras, resolvedUri);
                    mediaDescriptionCompat.v = descriptionObject;
                    result = mediaDescriptionCompat;
                }
                // Null when the platform description could not be read.
                return (MediaDescriptionCompat) result;
            case 15:
                return new MediaMetadataCompat(parcel);
            case 16:
                // The rating style int is read before the float value.
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            case 17:
                return new MediaSessionCompat$QueueItem(parcel);
            case 18:
                MediaSessionCompat$ResultReceiverWrapper resultReceiverWrapper = new MediaSessionCompat$ResultReceiverWrapper();
                resultReceiverWrapper.n = (ResultReceiver) ResultReceiver.CREATOR.createFromParcel(parcel);
                return resultReceiverWrapper;
            case 19:
                // A null loader means the default class loader is used.
                return new MediaSessionCompat$Token(parcel.readParcelable((ClassLoader) null));
            case 20:
                ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo();
                // Fields are filled in the order n, p, q, r, o, and this must match the order in
                // which they were written.
                parcelableVolumeInfo.n = parcel.readInt();
                parcelableVolumeInfo.p = parcel.readInt();
                parcelableVolumeInfo.q = parcel.readInt();
                parcelableVolumeInfo.r = parcel.readInt();
                parcelableVolumeInfo.o = parcel.readInt();
                return parcelableVolumeInfo;
            case 21:
                return new PlaybackStateCompat(parcel);
            case 22:
                BinderReceiver binderReceiver = new BinderReceiver();
                IBinder binder = parcel.readStrongBinder();
                int code = ReceiverCallbackStub.TRANSACTION_CODE;
                ReceiverCallback callback = null;
                // A null binder leaves the callback null.
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface(ReceiverCallback.DESCRIPTOR);
                    // In the same process the local object is used directly. Otherwise calls go
                    // through a proxy holding the remote binder.
                    if (localInterface != null && (localInterface instanceof ReceiverCallback)) {
                        callback = (ReceiverCallback) localInterface;
                    } else {
                        ReceiverCallbackProxy proxy = new ReceiverCallbackProxy();
                        callback = proxy;
                        proxy.remote = binder;
                    }
                }
                binderReceiver.callback = callback;
                return binderReceiver;
            case 23:
                return new SavedRecord(parcel);
            case 24:
                return new SavedStack(parcel);
            case 25:
                return new SavedEntry(parcel);
            case 26:
                return new SavedManagerState(parcel);
            case 27:
                return new SavedItem(parcel);
            case 28:
                return new SavedRequest(parcel);
            // Every kind other than 0 to 28 builds SavedResult.
            default:
                return new SavedResult(parcel);
        }
    }

    // newArray
    Object[] newArray(int i, int kind) {
        switch (kind) {
            case 11:
                return new RestoredState[i];
            case 12:
                return new AlertPhoneCallDaoImpl[i];
            case 13:
                return new MediaBrowserCompat$MediaItem[i];
            case 14:
                return new MediaDescriptionCompat[i];
            case 15:
                return new MediaMetadataCompat[i];
            case 16:
                return new RatingCompat[i];
            case 17:
                return new MediaSessionCompat$QueueItem[i];
            case 18:
                return new MediaSessionCompat$ResultReceiverWrapper[i];
            case 19:
                return new MediaSessionCompat$Token[i];
            case 20:
                return new ParcelableVolumeInfo[i];
            case 21:
                return new PlaybackStateCompat[i];
            case 22:
                return new BinderReceiver[i];
            case 23:
                return new SavedRecord[i];
            case 24:
                return new SavedStack[i];
            case 25:
                return new SavedEntry[i];
            case 26:
                return new SavedManagerState[i];
            case 27:
                return new SavedItem[i];
            case 28:
                return new SavedRequest[i];
            default:
                return new SavedResult[i];
        }
    }
}
