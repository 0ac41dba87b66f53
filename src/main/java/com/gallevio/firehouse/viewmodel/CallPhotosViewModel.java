/*
 * Tracks which call photos the user has selected, in a SparseArray keyed by photo id. LiveData
 * fields for the photo list and the selection state are also held here. toggleSelection is the
 * only method shown.
 */
package com.gallevio.firehouse.viewmodel;

import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;

import gc.BaseViewModel;

import java.util.ArrayList;

import pb.PhotoEntity;

import ub.AppConfig;
import ub.ErrorTracker;
import ub.PhotoRepository;

public final class CallPhotosViewModel extends BaseViewModel {
   public final PhotoRepository photoRepository;
   public final SparseArray<PhotoEntity> selectedPhotos;
   public final ArrayList photoList;
   public final MutableLiveData photos;
   public final MutableLiveData selectionState;

   public CallPhotosViewModel(SavedStateHandle savedStateHandle, AppConfig config, ErrorTracker errorTracker, FirebaseAnalytics analytics, PhotoRepository photoRepository) {
      super(config, errorTracker, analytics, true);
      this.photoRepository = photoRepository;
      this.selectedPhotos = new SparseArray();
      this.photoList = new ArrayList();
      this.photos = new MutableLiveData();
      this.selectionState = new MutableLiveData();
   }

   /**
    * Photos are matched by id alone, so two entities with the same id count as one selection.
    * Turning a photo on stores the entity passed in, and turning it off removes it. A null entity
    * throws NullPointerException when the id is read.
    */
   public final void toggleSelection(PhotoEntity photoEntity) {
      if (this.selectedPhotos.indexOfKey(photoEntity.id) >= 0) {
         this.selectedPhotos.remove(photoEntity.id);
      } else {
         this.selectedPhotos.put(photoEntity.id, photoEntity);
      }

   }
}
