/*
 * Routes one View.OnClickListener to one of nine click behaviours, picked by the integer kind
 * fixed at construction. Each case casts target and payload to the types that behaviour expects,
 * so a dispatcher built with mismatched objects fails with ClassCastException on its first click.
 * The behaviours cover dismissing a bar after its action runs, checklist permission shortcuts,
 * forwarding adapter rows to their callbacks, creating a user group from a bottom-sheet dialog,
 * and marking a chosen country view. All three fields are final, so an instance always repeats the
 * same behaviour.
 */
package app.snackbar;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function1;


import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;


import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.gallevio.firehouse.R;
import com.gallevio.firehouse.model.network.response.UserSession;
import com.gallevio.firehouse.ui.fragments.UserGroupsFragment;
import com.gallevio.firehouse.ui.view.CountrySelectorView;

import app.ui.handlers.BaseActivity;
import com.google.android.material.snackbar.Snackbar;

import app.ui.adapter.CallPhotosAdapter;
import app.ui.adapter.PhoneNumberAdapter;
import app.ui.adapter.ProviderAdapter;
import app.ui.adapter.SessionAdapter;

import app.ui.AnalyticsBaseFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.text.StringsKt;

import app.alerts2.AlertNotificationKt;

import app.alerts3.CreateGroupCoroutine;
import app.alerts3.GroupsViewModel;

import app.email.AlertEventPhotoEntity;
import app.email.AlertSmsProfileGroupEntity;
import app.email.Country;

import app.instant.StringUtils;


import app.permissions.PermissionRequester;

import checklist.CheckListAdapter;
import checklist.CheckListItem;

/**
 * Snackbar.setAction builds kind 0, and the two-argument constructor below builds kind 6; every
 * other kind is built through the three-argument constructor.
 */
public final class ClickDispatcher implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    /**
     * The object the behaviour acts on; its type depends on kind: the bar for kinds 0 and 6, an
     * adapter for kinds 1 to 5, an input layout for kind 7, and the country selector view
     * otherwise.
     */
    public final Object target;
    /**
     * Per-click data paired with target: the wrapped listener for kind 0, the row item for the
     * adapter kinds, the callback for kind 6, the fragment for kind 7, and the country otherwise.
     */
    public final Object payload;

    public ClickDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Snackbar dst = (Snackbar) target;
                ((View.OnClickListener) payload).onClick(view);
                dst.dismiss();
                break;
            }
            case 1: {
                CheckListAdapter adapter = (CheckListAdapter) target;
                CheckListItem item = (CheckListItem) payload;
                AnalyticsBaseFragment fragment = (AnalyticsBaseFragment) adapter.fragment;

                // Only action values 4, 7, 8, 10 and 11 do anything; any other value falls through
                // the nested checks and the click is ignored.
                int action = item.permissionAction;
                if (action != 4) {
                    if (action != 7) {
                        if (action != 8) {
                            if (action != 10) {
                                if (action == 11) {
                                    AlertNotificationKt.openSettings(fragment.requireContext());
                                }
                            } else {
                                Context context = fragment.requireContext();
                                // The vendor permission editor may not exist on the device;
                                // startActivity then throws, the exception is swallowed, and the
                                // click does nothing.
                                try {
                                    Intent localIntent = new Intent();
                                    localIntent.setAction("miui.intent.action.APP_PERM_EDITOR_PRIVATE");
                                    localIntent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity"));
                                    localIntent.putExtra("extra_pkgname", context.getPackageName());
                                    context.startActivity(localIntent);
                                } catch (Exception ignored) {
                                }
                            }
                        } else {
                            // Uses the requester obtained from instance.getValue() and passes
                            // request code 6.
                            PermissionRequester.request((PermissionRequester) PermissionRequester.instance.getValue(), fragment.requireContext(), 6);
                        }
                    } else {
                        Context context = fragment.requireContext();
                        // The battery optimization settings action needs API 23 (M) or higher; on
                        // older devices this click has no effect.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Intent intent = new Intent();
                            intent.setAction(android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                            context.startActivity(intent);
                        }
                    }
                } else {
                    // Permission requests go through the host activity; when the fragment has no
                    // host listener, nothing happens.
                    BaseActivity listener = fragment.getHostListener();
                    if (listener != null) {
                        listener.requestPermissions();
                    }
                }
                break;
            }
            case 2: {
                PhoneNumberAdapter adapter = (PhoneNumberAdapter) target;
                String number = (String) payload;
                adapter.onClick.invoke(number);
                break;
            }
            case 3: {
                CallPhotosAdapter adapter = (CallPhotosAdapter) target;
                AlertEventPhotoEntity photo = (AlertEventPhotoEntity) payload;
                adapter.clickListener.invoke(photo);
                break;
            }
            case 4: {
                ProviderAdapter adapter = (ProviderAdapter) target;
                AlertSmsProfileGroupEntity item = (AlertSmsProfileGroupEntity) payload;
                // selectedItem is set before the listener runs, so the callback can read the new
                // selection; notifyDataSetChanged then rebinds every row against it.
                adapter.selectedItem = item;
                Function1 listener = adapter.itemListener;
                if (listener != null) {
                    listener.invoke(item);
                }
                adapter.notifyDataSetChanged();
                break;
            }
            case 5: {
                SessionAdapter adapter = (SessionAdapter) target;
                UserSession userSession = (UserSession) payload;
                Function1 presenter = adapter.presenter;
                presenter.invoke(userSession);
                break;
            }
            case 6: {
                Function1 callback = (Function1) payload;
                // The stored callback receives the bar held in target.
                callback.invoke((Snackbar) target);
                break;
            }
            case 7: {
                UserGroupsFragment fragment = (UserGroupsFragment) payload;
                EditText editText;
                Editable editable;
                TextInputLayout layout = (TextInputLayout) target;
                // The group name is the trimmed text of target's EditText, or empty when the
                // layout, its EditText or its text is null; for example "  Crew " becomes "Crew".
                String nameGroup = layout != null && (editText = layout.getEditText()) != null && (editable = editText.getText()) != null ? StringsKt.trim(editable.toString()).toString() : "";
                // The user name is read untrimmed from the dialog's dialogUserNameEditable field
                // and stays empty if the dialog or any view along that path is missing.
                String nameUser = "";
                BottomSheetDialog dialog = fragment.helper;
                if (dialog != null) {
                    TextInputLayout textInputLayout = (TextInputLayout) dialog.findViewById(R.id.dialogUserNameEditable);
                    if (textInputLayout != null) {
                        EditText editText2 = textInputLayout.getEditText();
                        if (editText2 != null) {
                            Editable editable2 = editText2.getText();
                            if (editable2 != null) {
                                String string = editable2.toString();
                                if (string != null) {
                                    nameUser = string;
                                }
                            }
                        }
                    }
                }
                // A blank group name does nothing here: no event is logged, no coroutine starts
                // and the dialog stays open.
                if (StringUtils.isNotBlank(nameGroup)) {
                    GroupsViewModel viewModel = fragment.getViewModel();
                    FirebaseAnalytics firebaseAnalytics = viewModel.getFirebaseAnalytics();
                    // Analytics failures are caught and passed to
                    // FirebaseCrashlytics.getInstance().recordException, so they never block group
                    // creation.
                    try {
                        firebaseAnalytics.logEvent("group_create", null);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    // Group creation runs asynchronously in the view model's scope, so the dialog
                    // is dismissed right after the launch and does not wait for the result.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreateGroupCoroutine(viewModel, nameGroup, nameUser, null));
                    BottomSheetDialog openDialog = fragment.helper;
                    if (openDialog != null) {
                        openDialog.dismiss();
                    }
                }
                break;
            }
            default: {
                // Any kind outside 0 to 7 lands here and treats the click as a country pick.
                CountrySelectorView selectorView = (CountrySelectorView) target;
                Country country = (Country) payload;
                int index = 0;
                int childCount = selectorView.getChildCount();
                // Every child's background is cleared first, so only the clicked view keeps the
                // resource set below; for example, with three country views and the second
                // clicked, all three are cleared and then the second gets it.
                while (index < childCount) {
                    View child = selectorView.getChildAt(index);
                    index += 1;
                    child.setBackground(null);
                }
                selectorView.selectedCountry = null;
                view.setBackgroundResource(2131231059);
                // After the click, the selection ends up as the payload country.
                selectorView.selectedCountry = country;
                break;
            }
        }
    }

    /**
     * A shortcut for kind 6 that swaps the argument order: the callback becomes payload and the
     * bar becomes target.
     */
    public ClickDispatcher(Function1 callback, Snackbar dst) {
        this(6, dst, callback);
    }
}
