/*
 * Shows the photos of one call as a horizontal thumbnail strip above a swipeable pager, both fed
 * by one HistoryViewModel that ViewModelLazy creates on first use. onCreate checks the inflated
 * layout, builds the binding and wires both adapters and a page-change listener. It then registers
 * LiveData observers and starts a coroutine that loads the photos for the call id taken from the
 * intent extras. scrollToPhoto moves the pager to a photo by its index in the view model's photo
 * list, so it needs onCreate to have set the binding first.
 */
package com.gallevio.firehouse.ui.activities;

import app.ui.adapter.AlertItemsAdapter;
import app.ui.adapter.CallPhotosAdapter;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.appcompat.app.ActionBar;

import callbacks.BackPressCallback;

import com.gallevio.firehouse.ui.view.LoaderView;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import app.binding.CallPhotosBinding;

import app.email.AlertEventPhotoEntity;

import handlers.ActivityCallback;
import app.ui.handlers.ActivityHostBase;

import kotlin.jvm.internal.Reflection;



import pager.PageChangeListener;

import app.alerts3.SessionViewModel;
import app.alerts3.HistoryViewModel;
import app.alerts3.LoadCallPhotos;

import androidx.viewbinding.ViewBindings;

public final class CallPhotosActivity extends ActivityHostBase {
    public static final int STABILITY = 0;
    public CallPhotosBinding binding;
    public ActionMode actionMode;
    public CallPhotosAdapter photosAdapter;
    public AlertItemsAdapter pagerAdapter;
    /**
     * Builds the HistoryViewModel on the first getValue from this activity's store, default
     * factory and creation extras, and returns that same instance on every later call.
     */
    public final ViewModelLazy viewModelDelegate;
    public final BackPressCallback backPressCallback;

    public CallPhotosActivity() {
        super(1);
        Function0 factorySupplier = this::getDefaultViewModelProviderFactory;
        viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(HistoryViewModel.class), this::getViewModelStore, factorySupplier, this::getDefaultViewModelCreationExtras);
        backPressCallback = new BackPressCallback(this, 1);
    }

    /**
     * Uses indexOf, so the photo is matched by AlertEventPhotoEntity.equals; a photo not in the
     * list gives -1, and that value is passed on to setCurrentItem unchanged.
     */
    public static final void scrollToPhoto(CallPhotosActivity activity, AlertEventPhotoEntity photoEntity) {
        CallPhotosBinding callPhotosBinding = activity.binding;
        HistoryViewModel viewModel = activity.getViewModel();
        int position = viewModel.photos.indexOf(photoEntity);
        callPhotosBinding.photoPager.setCurrentItem(position);
    }

    public final HistoryViewModel getViewModel() {
        return (HistoryViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated without a parent and stays unattached until setContentView below.
        View view = LayoutInflater.from(this).inflate(2131492895, null, false);
        // missingId is updated before each lookup, so when one lookup returns null the exception
        // at the end names exactly that view: a missing pager reports the pager's id, not the
        // loader's.
        int missingId = 2131296642;
        // The loader view is only checked for presence and is not kept in the binding.
        if ((LoaderView) ViewBindings.findChildViewById(view, 2131296642) != null) {
            missingId = 2131296822;
            RecyclerView thumbnailList = (RecyclerView) ViewBindings.findChildViewById(view, 2131296822);
            if (thumbnailList != null) {
                missingId = 2131297020;
                ViewPager2 photoPager = (ViewPager2) ViewBindings.findChildViewById(view, 2131297020);
                if (photoPager != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new CallPhotosBinding(root, thumbnailList, photoPager);
                    setContentView(root);
                    ActionBar actionBar = getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setDisplayHomeAsUpEnabled(true);
                    }
                    LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                    binding.thumbnailList.setLayoutManager(manager);
                    // Tells the RecyclerView that adapter changes never change its own size, so it
                    // can skip a relayout of itself on updates.
                    binding.thumbnailList.setHasFixedSize(true);
                    photosAdapter = new CallPhotosAdapter(this, getViewModel().photoItems, new ActivityCallback(this, 2), new ActivityCallback(this, 3));
                    // Stable ids must be set before setAdapter below, because RecyclerView.Adapter
                    // rejects this call once observers are registered.
                    photosAdapter.setHasStableIds(true);
                    observeViewModel(getViewModel());
                    binding.thumbnailList.setAdapter(photosAdapter);
                    pagerAdapter = new AlertItemsAdapter(this);
                    binding.photoPager.setAdapter(pagerAdapter);
                    PageChangeListener pageChangeListener = new PageChangeListener(this);
                    binding.photoPager.registerOnPageChangeCallback(pageChangeListener);
                    BaseBundle extras = getIntent().getExtras();
                    Number callId;
                    if (extras != null) {
                        // Bundle.getLong returns 0 for a missing key, so callId is null only when
                        // there are no extras at all; extras without CALL_ID_DATA start loading
                        // with id 0.
                        callId = extras.getLong("CALL_ID_DATA");
                    } else {
                        callId = null;
                    }
                    if (callId != null) {
                        long callIdValue = callId.longValue();
                        HistoryViewModel viewModel = getViewModel();
                        // Loads the photos of the call in the view model's scope
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCallPhotos(viewModel, callIdValue, null));
                    }
                    return;
                }
            }
        }
        // Reached only when one of the three required child views is absent; the message carries
        // that view's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void observeViewModel(SessionViewModel photosViewModel) {
        super.observeViewModel(photosViewModel);
        MutableLiveData photosLiveData = getViewModel().photosLiveData;
        ActivityCallback photosCallback = new ActivityCallback(this, 0);
        photosLiveData.observe(this, photosCallback::invoke);
        MutableLiveData statusLiveData = getViewModel().statusLiveData;
        ActivityCallback statusCallback = new ActivityCallback(this, 1);
        statusLiveData.observe(this, statusCallback::invoke);
    }
}
