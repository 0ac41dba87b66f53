/*
 * Provides the editing screen for one SMS alert profile inside a Hilt-enabled activity. onCreate
 * first runs createAndInitHolder, then resolves SimpleViewModel. It then loads the profile or
 * builds a default one and hands its number, keyword and resend lists to the pager adapter's
 * fragments. Results from child activities change the shared profile field in place, and a picked
 * image waits in pendingBitmap. onConfirm checks the name, writes the pending thumbnail, copies
 * the checkbox state and launches a save coroutine on the view model's scope, while
 * observeViewModel attaches the observer for the view model's state.
 */
package com.gallevio.firehouse.ui.activities;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import app.account.sync.AlertStore;
import app.account.sync.ProfileQueriesKt;
import com.gallevio.firehouse.services.database.AppDatabase;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwnerKt;

import androidx.fragment.app.FragmentManager;

import settings.AppSettings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.alerts.LoadThumbnailCoroutine;
import kotlinx.coroutines.CoroutineScope;

import app.alerts2.AlertNotificationKt;

import app.alerts3.ProfileLoadCoroutine;
import app.alerts3.ProfileSaveCoroutine;
import app.alerts3.SessionViewModel;
import app.alerts3.SimpleViewModel;


import app.email.AlertSmsProfileEntity;

import app.ui.ContactListFragment;
import app.ui.ResendNumbersFragment;
import app.ui.KeywordsFragment;

import app.ui.adapter.ProfileDetailPagerAdapter;

import app.ui.handlers.ActivityContextListener;
import app.ui.handlers.FocusDirtyListener;
import app.ui.handlers.ProfileDetailClickListener;
import screens.BaseToolbarActivity;

import com.google.android.gms.internal.measurement.ToStringParts;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.gallevio.firehouse.R;

import java.io.FileOutputStream;
import java.util.ArrayList;


import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import observers.StateObserver;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Edits one SMS alert profile. An existing profile is loaded when the intent carries
 * PROFILE_ID_DATA; otherwise a new one is built with defaults. Child activities return edits
 * through onActivityResult, and nothing is stored until onConfirm.
 */
public class SMSProfileDetailActivity extends BaseToolbarActivity implements GeneratedComponentManager<Object> {

    /**
     * Assigned only when the application implements GeneratedComponentManager; otherwise it stays
     * null, which is why onDestroy checks it before clearing.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Created lazily by componentManager(); it is volatile so that a thread reading a non-null
     * value outside the lock also sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public SimpleViewModel viewModel;

    public ProfileDetailPagerAdapter pagerAdapter;

    public ImageView profileImage;
    public ImageView imageButton;
    public EditText nameEditText;
    public TextInputLayout nameLayout;
    public CheckBox defaultNumbersCheckBox;

    /**
     * The profile being edited; onCreate always leaves it non-null, and each result handler and
     * onConfirm change this one instance.
     */
    public AlertSmsProfileEntity profile;
    /**
     * Scaled image picked in onActivityResult but not yet written to disk; while it is null,
     * onConfirm leaves the thumbnail file and the image name alone.
     */
    public Bitmap pendingBitmap;

    public CoroutineScope thumbnailScope;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final AlertStore alertStore;

    public SMSProfileDetailActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 16));
        // The store is opened in the constructor on the shared database's profile DAO, so it is
        // ready before onCreate queries it.
        alertStore = new AlertStore(AppDatabase.database().alertProfileDao());
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check stops two threads that both saw null from creating two managers.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Must be the first call in onCreate because it contains the super.onCreate call; the holder
     * gets the default creation extras only when it reports itself invalid, so an already
     * initialised holder keeps its own.
     */
    public final void createAndInitHolder(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's activity factory, so view models requested from this
        // activity can be built through the generated component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        createAndInitHolder(savedInstanceState);

        setContentView(R.layout.activity_sms_detail);

        // Resolve the view model through the activity's factory under the default key
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        KClass modelClass = Reflection.getOrCreateKotlinClass(SimpleViewModel.class);
        String canonicalName = modelClass.getQualifiedName();
        // getQualifiedName returns null for local and anonymous classes, and no key can be formed
        // without it, so that case is rejected before the lookup.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The provider returns the instance already held in the view model store under this key,
        // for example after a configuration change, and creates one through the factory otherwise.
        viewModel = (SimpleViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), modelClass);

        // Stays null unless the extras contain PROFILE_ID_DATA, so the 0 default of getLongExtra
        // is used only when the key exists.
        Long alertId = null;

        final ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        nameEditText = findViewById(R.id.editText_alert_name);
        nameEditText.setOnFocusChangeListener(new FocusDirtyListener(this));
        imageButton = findViewById(R.id.imageView_cal);
        profileImage = findViewById(R.id.alert_icon);
        nameLayout = findViewById(R.id.editText_alert_name_layout);
        defaultNumbersCheckBox = findViewById(R.id.alert_default_checkbox);
        if(getIntent() !=null && getIntent().getExtras()!=null) {
            if (getIntent().getExtras().containsKey("PROFILE_ID_DATA"))
                alertId = getIntent().getLongExtra("PROFILE_ID_DATA", 0);
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A limit of 2 keeps up to two pages on each side of the current one alive instead of
        // destroying them while the user swipes.
        viewPager.setOffscreenPageLimit(2);

        if (alertId!=null) {
            // A null result falls through to the else branch, so an id with no stored profile is
            // edited as a new profile.
            profile = ProfileQueriesKt.getProfile(alertStore, alertId);
        }

        if (profile!=null) {
            // Null lists are replaced with empty ones so that the later add calls in
            // onActivityResult and the fragment arguments below never receive null.
            profile.setProfileKeywords(
                    profile.getProfileKeywords()==null ?
                            new ArrayList<>() :
                            profile.getProfileKeywords());

            profile.setProfileNumbers(
                    profile.getProfileNumbers()==null ?
                            new ArrayList<>() :
                            profile.getProfileNumbers());

            profile.setProfileResendNumbers(
                    profile.getProfileResendNumbers()==null ?
                            new ArrayList<>() :
                            profile.getProfileResendNumbers());

            nameEditText.setText(profile.getProfileName());
            // Launched on the activity's lifecycle scope, so the thumbnail load is cancelled if
            // the activity is destroyed first; it is given profileImage to display into.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadThumbnailCoroutine(thumbnailScope, profile.getProfileId(), this, profileImage, null));
            defaultNumbersCheckBox.setChecked(profile.isProfileDefaultNumbers());
        } else {
            // Default profile: clearing the internal flag means the pager below always gets a
            // keywords fragment for a new profile.
            profile = new AlertSmsProfileEntity();
            // Color.WHITE is 0xFFFFFFFF, so the stored colour string is "#ffffffff", alpha
            // included.
            profile.setProfileColor("#"+Integer.toHexString(Color.WHITE));
            profile.disableInternalProfile();
            // The default sound value is stored both as the sound and as its display name.
            profile.setProfileSound(AppSettings.getDefaultSound(this));
            profile.setProfileSoundName(AppSettings.getDefaultSound(this));
            // An empty image name means there is no thumbnail file, so onConfirm will not
            // delete one.
            profile.setProfileImage("");
            profile.setProfileKeywords(new ArrayList<>());
            profile.setProfileNumbers(new ArrayList<>());
            profile.setProfileResendNumbers(new ArrayList<>());
            profile.clearRegularExpression();
            profile.disableProfileFindAddress();
            // onConfirm overwrites this flag with the checkbox state, so this value only matters
            // until then.
            profile.setProfileDefaultNumbers(true);
            profile.setProfileStyles(new ArrayList<>());
        }

        final TabLayout tabLayout = (TabLayout)findViewById(R.id.tab_layout);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Context applicationContext = getApplicationContext();
        AlertSmsProfileEntity currentProfile = profile;
        // An internal profile gets a compact adapter with no keywords fragment; numbers and resend
        // fragments are created for every profile.
        boolean internalProfile = currentProfile.isInternalProfile();
        ProfileDetailPagerAdapter adapter = new ProfileDetailPagerAdapter(fragmentManager);
        adapter.context = applicationContext;
        adapter.isCompact = internalProfile;
        ContactListFragment numbersFragment = new ContactListFragment();
        adapter.firstFragment = numbersFragment;
        Bundle numbersArgs = new Bundle();
        // Each fragment's argument comes from the same profile list that onActivityResult later
        // appends to.
        numbersArgs.putStringArrayList("TEL_NUMBERS_ARG_DATA", currentProfile.getProfileNumbers());
        numbersFragment.setArguments(numbersArgs);
        if (!internalProfile) {
            KeywordsFragment keywordsFragment = new KeywordsFragment();
            adapter.secondFragment = keywordsFragment;
            Bundle keywordsArgs = new Bundle();
            keywordsArgs.putStringArrayList("KEYWORDS_ARG_DATA", currentProfile.getProfileKeywords());
            keywordsFragment.setArguments(keywordsArgs);
        }
        ResendNumbersFragment resendNumbersFragment = new ResendNumbersFragment();
        adapter.thirdFragment = resendNumbersFragment;
        Bundle resendArgs = new Bundle();
        resendArgs.putStringArrayList("RESEND_TEL_NUMBERS_ARG_DATA", currentProfile.getProfileResendNumbers());
        resendNumbersFragment.setArguments(resendArgs);
        pagerAdapter = adapter;
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        final RelativeLayout contactText = (RelativeLayout) findViewById(R.id.add_number);
        final RelativeLayout keywordText = (RelativeLayout) findViewById(R.id.add_keyword);

        // Each listener receives this activity and a different index from 0 to 3, one per target
        // view.
        profileImage.setOnClickListener(new ProfileDetailClickListener(this, 0));
        imageButton.setOnClickListener(new ProfileDetailClickListener(this, 1));
        keywordText.setOnClickListener(new ProfileDetailClickListener(this, 2));
        contactText.setOnClickListener(new ProfileDetailClickListener(this, 3));

        // Passes the field assigned above, so the observer is attached to the resolved
        // SimpleViewModel.
        observeViewModel(viewModel);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Read into a local and null-checked because the holder is never set when the application
        // is not a GeneratedComponentManager.
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final void observeViewModel(SessionViewModel viewModel) {
        super.observeViewModel(viewModel);
        // Observes the field rather than the parameter, tied to this activity's lifecycle so that
        // delivery stops once it is destroyed.
        this.viewModel.state.observe(this, new StateObserver(this, 1));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch below acts on a single request code and only when the child returned
        // RESULT_OK; any other result leaves the profile unchanged.
        super.onActivityResult(requestCode, resultCode, data);

        // IMAGE

        if (requestCode == 2 && resultCode == RESULT_OK) {
            dataChanged = true;
            Bitmap bitmap = null;
            Uri selectedImage = data.getData();
            try {
                Bitmap bitmap_ = android.provider.MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                // The target is 100 scaled pixels square; with a scaledDensity of 2.0 the bitmap
                // becomes 200 by 200, scaled without filtering.
                bitmap = Bitmap.createScaledBitmap(
                        bitmap_,
                        (int)(100*getResources().getDisplayMetrics().scaledDensity),
                        (int)(100*getResources().getDisplayMetrics().scaledDensity),
                        false
                        );
                // createScaledBitmap can return the source itself when no resize is needed, so the
                // source is recycled only when a separate bitmap was made.
                if (bitmap_ != bitmap) {
                    bitmap_.recycle();
                }

            } catch (Exception e) {
                // If reading or scaling fails, bitmap stays null, so the image view and
                // pendingBitmap keep their previous values.
                e.printStackTrace();
            }
            if(bitmap != null) {
                profileImage.setImageBitmap(bitmap);
                // Held in memory only; it is written to a file in onConfirm.
                pendingBitmap = bitmap;
            }

        //NOTIFICATION
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            dataChanged = true;
            // Both the sound and its display name are read from the result extras.
            profile.setProfileSound(data.getExtras().getString("SELECTED_SOUND_INTENT"));
            profile.setProfileSoundName(data.getExtras().getString("SELECTED_SOUND_NAME_INTENT"));

            // ADD KEYWORDS
        } else if (requestCode == 5 && resultCode == RESULT_OK) {
            dataChanged = true;
            String addedKeyword = data.getStringExtra("NEW_KEYWORD_INTENT_DATA");
            // Values are appended without a duplicate check, so a keyword that is already listed
            // is stored twice.
            profile.getProfileKeywords().add(addedKeyword);
            // Once the profile list has changed, the adapter's fragments are released; the other
            // list branches do the same.
            pagerAdapter.releaseFragments();

            //ADD CONTACT NUMBERS
        } else if (requestCode == 6 && resultCode == RESULT_OK) {
            dataChanged = true;
            // If the contact read returns null, nothing is added and the fragments are left as
            // they are.
            ArrayList<String> numberList = AlertNotificationKt.readContactPhones(this,data);
            if(numberList!=null) {
                for (String number : numberList) {
                    profile.getProfileNumbers().add(number);
                }
                pagerAdapter.releaseFragments();
            }

            //SINGLE NUMBER
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            dataChanged = true;
            String newNumberData = data.getStringExtra("new_telephone_number");
            profile.getProfileNumbers().add(newNumberData);
            pagerAdapter.releaseFragments();

            //SINGLE RESEND NUMBER
        } else if (requestCode == 7 && resultCode == RESULT_OK) {
            dataChanged = true;
            String newResendNumberData = data.getStringExtra("new_telephone_number");
            // Uses the same extra key as the single-number branch, but the value goes into the
            // resend list.
            profile.getProfileResendNumbers().add(newResendNumberData);
            pagerAdapter.releaseFragments();

            //RESEND NUMBERS FROM CONTACT
        } else if (requestCode == 9 && resultCode == RESULT_OK) {
            dataChanged = true;
            ArrayList<String> numberList = AlertNotificationKt.readContactPhones(this,data);
            if(numberList!=null) {
                for (String number : numberList) {
                    profile.getProfileResendNumbers().add(number);
                }
                pagerAdapter.releaseFragments();
            }

        }else if(requestCode == 10 && resultCode == RESULT_OK){
            ArrayList listOfStyles = data.getParcelableArrayListExtra("SMS_PROFILE_STYLE_DATA");
            if(listOfStyles != null){
                // The style list is cleared and refilled in place, so the returned list fully
                // replaces the old one; a missing extra keeps the current styles.
                profile.getProfileStyles().clear();
                profile.getProfileStyles().addAll(listOfStyles);
            }
        }

    }

    @Override
    public final void onDismiss() {}

    @Override
    public final void onCancel() {
        // Reports RESULT_CANCELED to the caller; the edits held in profile are dropped with the
        // activity.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public final void onConfirm() {
        // An empty name puts an error on the input layout and returns without saving or finishing;
        // a name made only of spaces passes this check.
        if(nameEditText.getText().toString().length() == 0) {
            nameLayout.setError(getString(R.string.name_cannot_be_empty));
        } else {
            // The old thumbnail is deleted only when a replacement is waiting and the profile
            // already names an image.
            if(pendingBitmap!=null && profile.getProfileImage()!=null && !profile.getProfileImage().isEmpty()) {
                deleteFile("thumb_" + profile.getProfileId());
            }
            profile.setProfileName(nameEditText.getText().toString());
            if(pendingBitmap!=null) {
                long id_ = profile.getProfileId();
                String file_name = ToStringParts.v("thumb_", String.valueOf(id_));
                FileOutputStream fos;
                try {
                    // MODE_PRIVATE creates or overwrites the file in the app's private storage.
                    fos = openFileOutput(file_name, Context.MODE_PRIVATE);
                    // PNG is lossless, so the quality value of 90 has no effect.
                    pendingBitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                    fos.close();
                } catch (Exception e) {
                    // A write failure is only logged, and file_name is still recorded as the
                    // profile image below.
                    e.printStackTrace();
                }
                profile.setProfileImage(file_name);
            }
            // The checkbox state replaces whatever flag was loaded or set as a default in
            // onCreate.
            profile.setProfileDefaultNumbers(defaultNumbersCheckBox.isChecked());
            // An id of 0 launches ProfileLoadCoroutine and any other id launches
            // ProfileSaveCoroutine; both run on the view model's scope, so they are bound to the
            // view model rather than to the activity's lifecycle.
            if(profile.getProfileId()!=0) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileSaveCoroutine(profile, viewModel, null));
            } else {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileLoadCoroutine(profile, viewModel, null));
            }
        }
    }

}
