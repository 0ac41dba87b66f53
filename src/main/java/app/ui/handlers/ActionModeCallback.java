/*
 * Runs the contextual delete mode for seven list screens through one MultiChoiceModeListener,
 * switching on kind in every callback to cast target to the matching screen. The framework calls
 * onCreateActionMode first, which inflates the shared context menu and empties that screen's
 * pending selection. onItemCheckedStateChanged then records each checked row twice: in the
 * screen's pending collection and in the adapter's highlight state. Tapping delete in
 * onActionItemClicked removes the chosen rows, shows a long Snackbar with an undo action, clears
 * the highlights and finishes the mode, after which onDestroyActionMode resets the adapter's
 * selection again.
 */
package app.ui.handlers;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import app.alerts3.AlertViewModel;
import app.alerts3.ListViewModel;
import app.email.AlertSmsProfileEntity;
import app.listeners.ClickDispatcher;
import app.ui.AddKeywordClickListener;
import app.ui.ContactListFragment;
import app.ui.PickerClickListener;
import app.ui.ResendNumbersFragment;
import app.ui.SecondaryPickerClickListener;
import app.ui.KeywordsFragment;
import app.ui.SmsProfileClickListener;
import app.ui.SmsProfilesFragment;
import app.ui.TelephoneClickListener;
import app.ui.TelephoneNumbersFragment;
import app.ui.adapter.HistoryAdapter;
import app.ui.adapter.SmsProfilesAdapter;
import app.viewbinding.ActivityBinding;
import com.google.android.material.snackbar.Snackbar;
import com.gallevio.firehouse.R;
import com.gallevio.firehouse.ui.activities.InternalSMSProfilesActivity;
import com.gallevio.firehouse.ui.fragments.HomeFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import screens.BaseToolbarActivity;

/**
 * Multi-choice action mode shared by several lists; {@code kind} selects the screen that owns it.
 */
public final class ActionModeCallback implements AbsListView.MultiChoiceModeListener {

    /**
     * Selects the screen: 0 InternalSMSProfilesActivity, 1 TelephoneNumbersFragment, 2
     * HomeFragment, 3 KeywordsFragment, 4 SmsProfilesFragment, 5 ContactListFragment. Any other
     * value means ResendNumbersFragment.
     */
    public final int kind;

    /**
     * The screen instance the callbacks act on. It is cast to the type that kind names, so a
     * mismatched pair fails with ClassCastException on the first callback.
     */
    public final Object target;

    /**
     * Stores the pair without checking it. Both fields are final, so one instance serves a single
     * screen for its whole life.
     */
    public ActionModeCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Handles only R.id.action_delete; any other item returns false so the system can look for
     * another handler. On delete, every branch follows the same order: remove the selected data,
     * show a LENGTH_LONG Snackbar whose undo action is a screen-specific listener, clear the
     * highlight state, then call mode.finish() and return true. Kinds 0, 2 and 4 first check mode
     * and item through Intrinsics and throw if either is null.
     */
    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        Object target = this.target;
        switch (kind) {
            case 0: {
                boolean b = false;
                Intrinsics.checkNotNullParameter(mode, "actionMode");
                Intrinsics.checkNotNullParameter(item, "menuItem");
                if (item.getItemId() == R.id.action_delete) {
                    InternalSMSProfilesActivity activity = (InternalSMSProfilesActivity) target;
                    // Removes by entity rather than by position. Each entity gathered in the view
                    // model's history while rows were checked is passed to ArrayAdapter.remove, so
                    // the order of removal does not matter.
                    for (AlertSmsProfileEntity selectedItem : (List<AlertSmsProfileEntity>) activity.getViewModel().history) {
                        ArrayAdapter smsProfilesAdapter = activity.adapter;
                        // A null adapter means the lateinit property was never set. The Intrinsics
                        // call throws UninitializedPropertyAccessException, so the throw null
                        // after it is never reached.
                        if (smsProfilesAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("smsProfilesAdapter");
                            throw null;
                        }
                        smsProfilesAdapter.remove(selectedItem);
                    }
                    ActivityBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The Snackbar attaches to the activity's CoordinatorLayout, which lets it be
                    // swiped away, and shows the removed_from_history text.
                    CoordinatorLayout root = binding.coordinator;
                    Snackbar snackbar = Snackbar.make(root, root.getResources().getString(R.string.removed_from_history), Snackbar.LENGTH_LONG);
                    Context context = snackbar.getContext();
                    snackbar.setBackgroundTint(ContextCompat.getColor(context, R.color.snackbar_background));
                    snackbar.setActionTextColor(ContextCompat.getColor(context, android.R.color.black));
                    // Undo goes through ClickDispatcher with code 5 and dismissal through
                    // SnackbarDismissCallback with code 0. The history list is left filled here
                    // and is only emptied when the next action mode is created, so the removed
                    // entities stay in it while the Snackbar shows.
                    snackbar.setAction(R.string.undo, new ClickDispatcher(activity, 5));
                    snackbar.addCallback(new SnackbarDismissCallback(activity, 0));
                    snackbar.show();
                    SmsProfilesAdapter smsProfilesAdapter2 = activity.adapter;
                    if (smsProfilesAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("smsProfilesAdapter");
                        throw null;
                    }
                    // Replacing selectedIds with an empty SparseBooleanArray drops every highlight
                    // at once, and notifyDataSetChanged redraws the rows without them.
                    smsProfilesAdapter2.selectedIds = new SparseBooleanArray();
                    smsProfilesAdapter2.notifyDataSetChanged();
                    // finish() ends the mode, which makes the framework call onDestroyActionMode.
                    // That resets selectedIds a second time, which does no harm.
                    mode.finish();
                    b = true;
                }
                return b;
            }
            case 1: {
                boolean b = false;
                if (item.getItemId() == R.id.action_delete) {
                    TelephoneNumbersFragment fragment = (TelephoneNumbersFragment) target;
                    // Flags the host activity's data as changed before anything is removed.
                    // getActivity() must be a BaseToolbarActivity or the cast throws.
                    BaseToolbarActivity hostActivity = (BaseToolbarActivity) fragment.getActivity();
                    hostActivity.dataChanged = true;
                    // The adapter keeps its checked positions in mData as a SparseBooleanArray
                    // keyed by list position. A key can be present with a false value, and the
                    // loop skips it.
                    SparseBooleanArray selectedIds = (SparseBooleanArray) fragment.adapter.mData;
                    // Keys are stored in ascending order, so counting the index down visits the
                    // highest position first. When the adapter reads from the list being shrunk,
                    // this keeps lower keys pointing at the right strings. With rows [a, b, c, d]
                    // and keys 1 and 3, d goes first and then b; going upward would remove b and
                    // then find position 3 past the end.
                    for (int i = selectedIds.size() - 1; i >= 0; --i) {
                        if (selectedIds.valueAt(i)) {
                            String number = (String) fragment.adapter.getItem(selectedIds.keyAt(i));
                            fragment.selectedNumbers.remove(number);
                        }
                        // The adapter is refreshed once per entry in selectedIds, selected or not,
                        // rather than once after the loop.
                        BaseAdapter adapter = fragment.adapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // The Snackbar goes in the footer view when it exists and in the activity's
                    // content view otherwise, so it can still be shown before the footer is set.
                    View view = fragment.footerView;
                    if (view == null) {
                        view = fragment.requireActivity().getWindow().getDecorView().findViewById(android.R.id.content);
                    }
                    String string = fragment.getString(R.string.removed_from_list);
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(string, "text");
                    Snackbar snackbar = Snackbar.make(view, string, Snackbar.LENGTH_LONG);
                    Context context = snackbar.getContext();
                    snackbar.setBackgroundTint(ContextCompat.getColor(context, R.color.snackbar_background));
                    snackbar.setActionTextColor(ContextCompat.getColor(context, android.R.color.black));
                    // Undo goes to TelephoneClickListener with code 2. No dismiss callback is
                    // added on this screen.
                    snackbar.setAction(R.string.undo, new TelephoneClickListener(fragment, 2));
                    snackbar.show();
                    // Clearing and notifying here, before finish(), removes the highlights right
                    // away. onDestroyActionMode repeats the same two steps.
                    fragment.adapter.clearSelection();
                    BaseAdapter adapter2 = fragment.adapter;
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged();
                    }
                    mode.finish();
                    b = true;
                }
                return b;
            }
            case 2: {
                boolean b = false;
                Intrinsics.checkNotNullParameter(mode, "actionMode");
                Intrinsics.checkNotNullParameter(item, "menuItem");
                if (item.getItemId() == R.id.action_delete) {
                    HomeFragment fragment2 = (HomeFragment) target;
                    // removeAll drops every element of items equal to any pending item, so
                    // duplicates of a selected entry go too. pendingItems itself is kept until the
                    // next onCreateActionMode.
                    fragment2.items.removeAll(fragment2.pendingItems);
                    // Uses the activity's content view. The Intrinsics check throws if
                    // findViewById found none.
                    View view = fragment2.requireActivity().getWindow().getDecorView().findViewById(android.R.id.content);
                    Intrinsics.checkNotNullExpressionValue(view, "rootView");
                    Snackbar snackbar = Snackbar.make(view, view.getResources().getString(R.string.items_removed), Snackbar.LENGTH_LONG);
                    Context context = snackbar.getContext();
                    snackbar.setBackgroundTint(ContextCompat.getColor(context, R.color.snackbar_background));
                    snackbar.setActionTextColor(ContextCompat.getColor(context, android.R.color.black));
                    // Undo is ClickDispatcher code 14 and dismissal is SnackbarDismissCallback
                    // code 1. HistoryAdapter's selected ids are not reset in this branch;
                    // onDestroyActionMode resets them after finish().
                    snackbar.setAction(R.string.undo, new ClickDispatcher(fragment2, 14));
                    snackbar.addCallback(new SnackbarDismissCallback(fragment2, 1));
                    // Keep the snackbar above the bottom navigation bar
                    snackbar.setAnchorView(R.id.bnav_bot_menu);
                    snackbar.show();
                    mode.finish();
                    b = true;
                }
                return b;
            }
            case 3: {
                boolean b = false;
                if (item.getItemId() == R.id.action_delete) {
                    KeywordsFragment fragment3 = (KeywordsFragment) target;
                    BaseToolbarActivity hostActivity = (BaseToolbarActivity) fragment3.getActivity();
                    hostActivity.dataChanged = true;
                    // Same flow as the telephone list, applied to keywords. Selected strings are
                    // looked up in the adapter by position and removed from numbers, the list
                    // onItemCheckedStateChanged reads for this kind.
                    SparseBooleanArray selectedIds2 = (SparseBooleanArray) fragment3.adapter.mData;
                    for (int j = selectedIds2.size() - 1; j >= 0; --j) {
                        if (selectedIds2.valueAt(j)) {
                            String str = (String) fragment3.adapter.getItem(selectedIds2.keyAt(j));
                            fragment3.numbers.remove(str);
                        }
                        // refreshList runs once for each entry visited, inside the loop.
                        fragment3.refreshList();
                    }
                    View view3 = fragment3.footerView;
                    if (view3 == null) {
                        view3 = fragment3.requireActivity().getWindow().getDecorView().findViewById(android.R.id.content);
                    }
                    String string2 = fragment3.getString(R.string.removed_from_list);
                    Intrinsics.checkNotNullParameter(view3, "view");
                    Intrinsics.checkNotNullParameter(string2, "text");
                    Snackbar snackbar = Snackbar.make(view3, string2, Snackbar.LENGTH_LONG);
                    Context context = snackbar.getContext();
                    snackbar.setBackgroundTint(ContextCompat.getColor(context, R.color.snackbar_background));
                    snackbar.setActionTextColor(ContextCompat.getColor(context, android.R.color.black));
                    // Undo is AddKeywordClickListener with code 1, and no dismiss callback is
                    // attached.
                    snackbar.setAction(R.string.undo, new AddKeywordClickListener(fragment3, 1));
                    snackbar.show();
                    fragment3.adapter.clearSelection();
                    fragment3.refreshList();
                    mode.finish();
                    b = true;
                }
                return b;
            }
            case 4: {
                boolean b = false;
                Intrinsics.checkNotNullParameter(mode, "actionMode");
                Intrinsics.checkNotNullParameter(item, "menuItem");
                if (item.getItemId() == R.id.action_delete) {
                    SmsProfilesFragment fragment4 = (SmsProfilesFragment) target;
                    // Here the selection lives in SmsProfilesAdapter.selectedIds, which
                    // onItemCheckedStateChanged fills, and rows are removed from the adapter
                    // itself instead of from a fragment list.
                    SmsProfilesAdapter profilesAdapter = fragment4.profilesAdapter;
                    if (profilesAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("smsProfilesAdapter");
                        throw null;
                    }
                    SparseBooleanArray selectedIds3 = profilesAdapter.selectedIds;
                    // Counting down is required because ArrayAdapter.remove shifts later items
                    // left. With rows [A, B, C] and keys 0 and 2, position 2 (C) goes first and
                    // position 0 is still A. Walking up would remove A, and then getItem(2) would
                    // be out of range for the two items left.
                    for (int k = selectedIds3.size() - 1; k >= 0; --k) {
                        if (selectedIds3.valueAt(k)) {
                            ArrayAdapter smsProfilesAdapter3 = fragment4.profilesAdapter;
                            if (smsProfilesAdapter3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("smsProfilesAdapter");
                                throw null;
                            }
                            AlertSmsProfileEntity item2 = (AlertSmsProfileEntity) smsProfilesAdapter3.getItem(selectedIds3.keyAt(k));
                            ArrayAdapter smsProfilesAdapter2 = fragment4.profilesAdapter;
                            if (smsProfilesAdapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("smsProfilesAdapter");
                                throw null;
                            }
                            smsProfilesAdapter2.remove(item2);
                        }
                    }
                    // Only checks that binding is set; the Snackbar itself attaches to the
                    // activity's content view.
                    if (fragment4.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view = fragment4.requireActivity().getWindow().getDecorView().findViewById(android.R.id.content);
                    Intrinsics.checkNotNullExpressionValue(view, "requireActivity().window\u2026yId(android.R.id.content)");
                    Snackbar snackbar = Snackbar.make(view, view.getResources().getString(R.string.removed_from_history), Snackbar.LENGTH_LONG);
                    Context context = snackbar.getContext();
                    snackbar.setBackgroundTint(ContextCompat.getColor(context, R.color.snackbar_background));
                    snackbar.setActionTextColor(ContextCompat.getColor(context, android.R.color.black));
                    // Undo is SmsProfileClickListener code 1 and dismissal is
                    // SnackbarDismissCallback code 2. The view model's history is not emptied
                    // here.
                    snackbar.setAction(R.string.undo, new SmsProfileClickListener(fragment4, 1));
                    snackbar.addCallback(new SnackbarDismissCallback(fragment4, 2));
                    snackbar.show();
                    SmsProfilesAdapter profilesAdapter2 = fragment4.profilesAdapter;
                    if (profilesAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("smsProfilesAdapter");
                        throw null;
                    }
                    // A fresh SparseBooleanArray clears the highlights before finish(), and
                    // onDestroyActionMode does the same again.
                    profilesAdapter2.selectedIds = new SparseBooleanArray();
                    profilesAdapter2.notifyDataSetChanged();
                    mode.finish();
                    b = true;
                }
                return b;
            }
            case 5: {
                boolean b = false;
                if (item.getItemId() == R.id.action_delete) {
                    ContactListFragment fragment5 = (ContactListFragment) target;
                    BaseToolbarActivity hostActivity = (BaseToolbarActivity) fragment5.getActivity();
                    hostActivity.dataChanged = true;
                    // Same flow again for the contact list. Positions map into telNumbers, the
                    // same list onItemCheckedStateChanged reads for this kind.
                    SparseBooleanArray selectedIds4 = (SparseBooleanArray) fragment5.adapter.mData;
                    for (int l = selectedIds4.size() - 1; l >= 0; --l) {
                        if (selectedIds4.valueAt(l)) {
                            String str2 = (String) fragment5.adapter.getItem(selectedIds4.keyAt(l));
                            fragment5.telNumbers.remove(str2);
                        }
                        // notifyAdapterChanged runs for each entry visited.
                        fragment5.notifyAdapterChanged();
                    }
                    // This screen places the Snackbar in emptyView and falls back to the content
                    // view when emptyView is null.
                    View view4 = fragment5.emptyView;
                    if (view4 == null) {
                        view4 = fragment5.requireActivity().getWindow().getDecorView().findViewById(android.R.id.content);
                    }
                    String string3 = fragment5.getString(R.string.removed_from_list);
                    Intrinsics.checkNotNullParameter(view4, "view");
                    Intrinsics.checkNotNullParameter(string3, "text");
                    Snackbar snackbar = Snackbar.make(view4, string3, Snackbar.LENGTH_LONG);
                    Context context = snackbar.getContext();
                    snackbar.setBackgroundTint(ContextCompat.getColor(context, R.color.snackbar_background));
                    snackbar.setActionTextColor(ContextCompat.getColor(context, android.R.color.black));
                    // Undo is PickerClickListener code 2.
                    snackbar.setAction(R.string.undo, new PickerClickListener(fragment5, 2));
                    snackbar.show();
                    fragment5.adapter.clearSelection();
                    fragment5.notifyAdapterChanged();
                    mode.finish();
                    b = true;
                }
                return b;
            }
            default: {
                boolean b = false;
                if (item.getItemId() == R.id.action_delete) {
                    ResendNumbersFragment fragment6 = (ResendNumbersFragment) target;
                    BaseToolbarActivity hostActivity = (BaseToolbarActivity) fragment6.getActivity();
                    hostActivity.dataChanged = true;
                    // Default branch, for the resend list. It removes from resendNumbers with the
                    // same high-to-low walk and places the Snackbar in footerView or the content
                    // view.
                    SparseBooleanArray selectedIds5 = (SparseBooleanArray) fragment6.adapter.mData;
                    for (int n = selectedIds5.size() - 1; n >= 0; --n) {
                        if (selectedIds5.valueAt(n)) {
                            String str3 = (String) fragment6.adapter.getItem(selectedIds5.keyAt(n));
                            fragment6.resendNumbers.remove(str3);
                        }
                        fragment6.refreshList();
                    }
                    View view5 = fragment6.footerView;
                    if (view5 == null) {
                        view5 = fragment6.requireActivity().getWindow().getDecorView().findViewById(android.R.id.content);
                    }
                    String string4 = fragment6.getString(R.string.removed_from_list);
                    Intrinsics.checkNotNullParameter(view5, "view");
                    Intrinsics.checkNotNullParameter(string4, "text");
                    Snackbar snackbar = Snackbar.make(view5, string4, Snackbar.LENGTH_LONG);
                    Context context = snackbar.getContext();
                    snackbar.setBackgroundTint(ContextCompat.getColor(context, R.color.snackbar_background));
                    snackbar.setActionTextColor(ContextCompat.getColor(context, android.R.color.black));
                    // Undo is SecondaryPickerClickListener code 2. Like kinds 1, 3 and 5, this
                    // branch attaches no dismiss callback.
                    snackbar.setAction(R.string.undo, new SecondaryPickerClickListener(fragment6, 2));
                    snackbar.show();
                    fragment6.adapter.clearSelection();
                    fragment6.refreshList();
                    mode.finish();
                    b = true;
                }
                return b;
            }
        }
    }

    /**
     * Every kind inflates the same R.menu.menu_context into the mode's menu and empties that
     * screen's pending collection, so a new mode never starts with rows from an earlier one.
     * Returning true lets the action mode start; false would cancel it.
     */
    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu actionModeMenu) {
        Object target = this.target;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(mode, "actionMode");
                Intrinsics.checkNotNullParameter(actionModeMenu, "menu");
                mode.getMenuInflater().inflate(R.menu.menu_context, actionModeMenu);
                InternalSMSProfilesActivity activity = (InternalSMSProfilesActivity) target;
                activity.getViewModel().history.clear();
                return true;
            case 1:
                mode.getMenuInflater().inflate(R.menu.menu_context, actionModeMenu);
                TelephoneNumbersFragment fragment = (TelephoneNumbersFragment) target;
                fragment.pendingNumbers.clear();
                return true;
            case 2:
                Intrinsics.checkNotNullParameter(mode, "actionMode");
                Intrinsics.checkNotNullParameter(actionModeMenu, "menu");
                mode.getMenuInflater().inflate(R.menu.menu_context, actionModeMenu);
                HomeFragment homeFragment = (HomeFragment) target;
                homeFragment.pendingItems.clear();
                return true;
            case 3:
                mode.getMenuInflater().inflate(R.menu.menu_context, actionModeMenu);
                KeywordsFragment fragment2 = (KeywordsFragment) target;
                fragment2.selectedNumbers.clear();
                return true;
            case 4:
                Intrinsics.checkNotNullParameter(mode, "actionMode");
                Intrinsics.checkNotNullParameter(actionModeMenu, "menu");
                mode.getMenuInflater().inflate(R.menu.menu_context, actionModeMenu);
                SmsProfilesFragment fragment3 = (SmsProfilesFragment) target;
                // Kind 4 keeps its pending entities in its view model's history, as kind 0 does.
                fragment3.getViewModel().history.clear();
                return true;
            case 5:
                mode.getMenuInflater().inflate(R.menu.menu_context, actionModeMenu);
                ContactListFragment fragment4 = (ContactListFragment) target;
                fragment4.pendingNumbers.clear();
                return true;
            default:
                mode.getMenuInflater().inflate(R.menu.menu_context, actionModeMenu);
                ResendNumbersFragment fragment5 = (ResendNumbersFragment) target;
                fragment5.selectedItems.clear();
                return true;
        }
    }

    /**
     * Runs when the mode ends, either through mode.finish() after delete or when the user closes
     * it. It only clears highlight state; the pending collections stay filled until the next
     * onCreateActionMode. Kinds 1, 3, 5 and the default call the adapter's clearSelection, kinds 0
     * and 4 swap in an empty SparseBooleanArray, and kind 2 swaps in an empty id list.
     */
    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(mode, "actionMode");
                SmsProfilesAdapter profilesAdapter = ((InternalSMSProfilesActivity) target).adapter;
                if (profilesAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("smsProfilesAdapter");
                    throw null;
                }
                profilesAdapter.selectedIds = new SparseBooleanArray();
                profilesAdapter.notifyDataSetChanged();
                return;
            case 1:
                TelephoneNumbersFragment fragment = (TelephoneNumbersFragment) target;
                fragment.adapter.clearSelection();
                BaseAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(mode, "actionMode");
                HomeFragment fragment1 = (HomeFragment) target;
                // HomeFragment's adapter may be null here, and then nothing is reset.
                HistoryAdapter adapter2 = fragment1.adapter;
                if (adapter2 != null) {
                    adapter2.selectedIds = new ArrayList<>();
                    adapter2.notifyDataSetChanged();
                }
                return;
            case 3:
                KeywordsFragment fragment2 = (KeywordsFragment) target;
                fragment2.adapter.clearSelection();
                fragment2.refreshList();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(mode, "actionMode");
                SmsProfilesFragment fragment3 = (SmsProfilesFragment) target;
                SmsProfilesAdapter profilesAdapter2 = fragment3.profilesAdapter;
                if (profilesAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("smsProfilesAdapter");
                    throw null;
                }
                profilesAdapter2.selectedIds = new SparseBooleanArray();
                profilesAdapter2.notifyDataSetChanged();
                return;
            case 5:
                ContactListFragment fragment4 = (ContactListFragment) target;
                fragment4.adapter.clearSelection();
                fragment4.notifyAdapterChanged();
                return;
            default:
                ResendNumbersFragment fragment5 = (ResendNumbersFragment) target;
                fragment5.adapter.clearSelection();
                fragment5.refreshList();
                return;
        }
    }

    /**
     * Keeps two records per screen in step: the pending collection of data items, updated from the
     * checked flag, and the adapter's highlight state. Positions are list positions. Only kind 2
     * tracks highlights by the row id the list passes in.
     */
    @Override
    public final void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        Object target = this.target;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(mode, "actionMode");
                InternalSMSProfilesActivity activity = (InternalSMSProfilesActivity) target;
                if (checked) {
                    AlertViewModel viewModel = activity.getViewModel();
                    // The entity is read from the view model's current liveState list at this
                    // position. If that list or the entity is null, history is left alone, but the
                    // highlight below is still toggled.
                    List list = (List) viewModel.liveState.getValue();
                    if (list != null) {
                        AlertSmsProfileEntity entity = (AlertSmsProfileEntity) list.get(position);
                        if (entity != null) {
                            viewModel.history.add(entity);
                        }
                    }
                } else {
                    AlertViewModel viewModel2 = activity.getViewModel();
                    List list2 = (List) viewModel2.liveState.getValue();
                    if (list2 != null) {
                        AlertSmsProfileEntity entity2 = (AlertSmsProfileEntity) list2.get(position);
                        if (entity2 != null) {
                            viewModel2.history.remove(entity2);
                        }
                    }
                }
                SmsProfilesAdapter profilesAdapter = activity.adapter;
                if (profilesAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("smsProfilesAdapter");
                    throw null;
                }
                // Toggles from the stored state, not from checked. Checking position 2 finds no
                // key and puts 2 → true; unchecking it later finds true and deletes the key.
                // SparseBooleanArray.get returns false for a missing key.
                if (!profilesAdapter.selectedIds.get(position)) {
                    profilesAdapter.selectedIds.put(position, true);
                } else {
                    profilesAdapter.selectedIds.delete(position);
                }
                profilesAdapter.notifyDataSetChanged();
                return;
            case 1:
                TelephoneNumbersFragment fragment = (TelephoneNumbersFragment) target;
                if (checked) {
                    // The row's string comes from selectedNumbers at the same position. On
                    // uncheck, remove takes out a single equal entry.
                    fragment.pendingNumbers.add((String) fragment.selectedNumbers.get(position));
                } else {
                    fragment.pendingNumbers.remove(fragment.selectedNumbers.get(position));
                }
                fragment.adapter.toggleSelection(position);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(mode, "actionMode");
                HomeFragment fragment2 = (HomeFragment) target;
                if (checked) {
                    fragment2.pendingItems.add(fragment2.items.get(position));
                } else {
                    fragment2.pendingItems.remove(fragment2.items.get(position));
                }
                // HistoryAdapter keeps selected row ids as Long values. An id that is present is
                // removed and a missing one is added, then the rows are redrawn. With a null
                // adapter only pendingItems changes.
                HistoryAdapter adapter = fragment2.adapter;
                if (adapter != null) {
                    if (adapter.selectedIds.contains(id)) {
                        adapter.selectedIds.remove(Long.valueOf(id));
                    } else {
                        adapter.selectedIds.add(Long.valueOf(id));
                    }
                    adapter.notifyDataSetChanged();
                }
                return;
            case 3:
                KeywordsFragment fragment3 = (KeywordsFragment) target;
                if (checked) {
                    // Checked strings from numbers are collected into selectedNumbers, the
                    // collection onCreateActionMode empties for this kind.
                    fragment3.selectedNumbers.add((String) fragment3.numbers.get(position));
                } else {
                    fragment3.selectedNumbers.remove(fragment3.numbers.get(position));
                }
                fragment3.adapter.toggleSelection(position);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(mode, "actionMode");
                SmsProfilesFragment fragment4 = (SmsProfilesFragment) target;
                if (checked) {
                    ListViewModel viewModel3 = fragment4.getViewModel();
                    List list3 = (List) viewModel3.liveState.getValue();
                    if (list3 != null) {
                        AlertSmsProfileEntity entity3 = (AlertSmsProfileEntity) list3.get(position);
                        if (entity3 != null) {
                            viewModel3.history.add(entity3);
                        }
                    }
                } else {
                    ListViewModel viewModel4 = fragment4.getViewModel();
                    List list4 = (List) viewModel4.liveState.getValue();
                    if (list4 != null) {
                        AlertSmsProfileEntity entity4 = (AlertSmsProfileEntity) list4.get(position);
                        if (entity4 != null) {
                            viewModel4.history.remove(entity4);
                        }
                    }
                }
                // Same toggle as kind 0, on SmsProfilesFragment's adapter. A missing adapter
                // throws after history has already been updated.
                SmsProfilesAdapter adapter2 = fragment4.profilesAdapter;
                if (adapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("smsProfilesAdapter");
                    throw null;
                }
                if (!adapter2.selectedIds.get(position)) {
                    adapter2.selectedIds.put(position, true);
                } else {
                    adapter2.selectedIds.delete(position);
                }
                adapter2.notifyDataSetChanged();
                return;
            case 5:
                ContactListFragment fragment5 = (ContactListFragment) target;
                if (checked) {
                    // Contact rows take their string from telNumbers, the list the delete action
                    // later removes from.
                    fragment5.pendingNumbers.add((String) fragment5.telNumbers.get(position));
                } else {
                    fragment5.pendingNumbers.remove(fragment5.telNumbers.get(position));
                }
                fragment5.adapter.toggleSelection(position);
                return;
            default:
                ResendNumbersFragment fragment6 = (ResendNumbersFragment) target;
                if (checked) {
                    // Resend rows are collected from resendNumbers into selectedItems.
                    fragment6.selectedItems.add((String) fragment6.resendNumbers.get(position));
                } else {
                    fragment6.selectedItems.remove(fragment6.resendNumbers.get(position));
                }
                fragment6.adapter.toggleSelection(position);
                return;
        }
    }

    /**
     * Every branch returns false, which tells the framework the menu was not changed on this pass.
     * Kinds 0, 2 and 4 only add null checks on mode and menu.
     */
    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(mode, "actionMode");
                Intrinsics.checkNotNullParameter(menu, "menu");
                return false;
            case 1:
                return false;
            case 2:
                Intrinsics.checkNotNullParameter(mode, "actionMode");
                Intrinsics.checkNotNullParameter(menu, "menu");
                return false;
            case 3:
                return false;
            case 4:
                Intrinsics.checkNotNullParameter(mode, "actionMode");
                Intrinsics.checkNotNullParameter(menu, "menu");
                return false;
            case 5:
                return false;
            default:
                return false;
        }
    }
}
