/*
 * Turns a menu choice on the user groups screen into a confirmation dialog or an invite sheet.
 * Member choices 0 and 1 ask to remove a user or grant admin, with a UserActionLambda as the
 * confirm action. Group choices 0 and 1 ask to leave or delete, with a GroupActionLambda, and
 * choice 2 builds the invite bottom sheet. Any other index does nothing and still returns Unit.
 */
package app.ui;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputLayout;
import com.gallevio.firehouse.R;
import com.gallevio.firehouse.ui.fragments.UserGroupsFragment;

import app.email.Group;
import app.email.GroupMemberItem;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Two-argument menu handler for the user groups screen. Variant 0 takes a GroupMemberItem and a menu
 * index, and any other variant takes a Group and an index. The second argument must be a Number or
 * the cast throws.
 */
public final class UserGroupMenuAction extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final int variant;
    public final UserGroupsFragment fragment;

    public UserGroupMenuAction(UserGroupsFragment fragment, int variant) {
        // Arity 2 matches the item and index arguments of invoke.
        super(2);
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                GroupMemberItem memberItem = (GroupMemberItem) obj;
                int intValue = ((Number) obj2).intValue();
                // Runs after the casts, so a wrong argument type throws ClassCastException before
                // this null check is reached.
                Intrinsics.checkNotNullParameter(memberItem, "groupItem");
                UserGroupsFragment userGroupsFragment = this.fragment;
                if (intValue == 0) {
                    String string = userGroupsFragment.getString(R.string.delete_user);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.delete_user)");
                    String string2 = userGroupsFragment.getString(R.string.delete_user_description);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.delete_user_description)");
                    // The action is handed to showConfirmDialog rather than run here. Variant 0
                    // goes with the delete-user texts.
                    userGroupsFragment.showConfirmDialog(string, string2, new UserActionLambda(userGroupsFragment, memberItem, 0));
                } else if (intValue == 1) {
                    String string3 = userGroupsFragment.getString(R.string.grant_admin);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.grant_admin)");
                    String string4 = userGroupsFragment.getString(R.string.grant_admin_description);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.grant_admin_description)");
                    // Variant 1 goes with the grant-admin texts.
                    userGroupsFragment.showConfirmDialog(string3, string4, new UserActionLambda(userGroupsFragment, memberItem, 1));
                }
                // Indexes other than 0 and 1 reach this point with no dialog shown.
                return Unit.INSTANCE;
            default:
                Group group = (Group) obj;
                int intValue2 = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(group, "userGroup");
                UserGroupsFragment userGroupsFragment2 = this.fragment;
                if (intValue2 == 0) {
                    String string5 = userGroupsFragment2.getString(R.string.leave_group);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.leave_group)");
                    String string6 = userGroupsFragment2.getString(R.string.leave_group_description);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.leave_group_description)");
                    // Leaving uses GroupActionLambda variant 1 while deleting uses variant 0, so
                    // the variant numbers do not follow the menu order.
                    userGroupsFragment2.showConfirmDialog(string5, string6, new GroupActionLambda(userGroupsFragment2, group, 1));
                } else if (intValue2 == 1) {
                    String string7 = userGroupsFragment2.getString(R.string.delete_group);
                    Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.delete_group)");
                    String string8 = userGroupsFragment2.getString(R.string.delete_group_description);
                    Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.delete_group_description)");
                    userGroupsFragment2.showConfirmDialog(string7, string8, new GroupActionLambda(userGroupsFragment2, group, 0));
                } else if (intValue2 == 2) {
                    // The second constructor argument is the dialog theme.
                    final BottomSheetDialog sheetDialog = new BottomSheetDialog(userGroupsFragment2.requireContext(), 2132017446);
                    // Stored on the fragment so it keeps a handle to the open sheet. The steps
                    // below read it back through helper.
                    userGroupsFragment2.helper = sheetDialog;
                    sheetDialog.setContentView(R.layout.dialog_invite_overlay);
                    BottomSheetDialog dialog = userGroupsFragment2.helper;
                    // findViewById on the dialog returns null when the layout lacks the id, so
                    // both lookups and their later uses are null-guarded.
                    TextInputLayout textInputLayout = dialog != null ? (TextInputLayout) dialog.findViewById(R.id.email_inp_layout) : null;
                    BottomSheetDialog dialog2 = userGroupsFragment2.helper;
                    AppCompatButton appCompatButton = dialog2 != null ? (AppCompatButton) dialog2.findViewById(R.id.dialog_invite_overlay_save_btn) : null;
                    if (appCompatButton != null) {
                        // The save button's listener gets the input layout, which may be null, and
                        // the group the invite is for.
                        appCompatButton.setOnClickListener(new GroupInviteClickListener(textInputLayout, userGroupsFragment2, group));
                    }
                    TextView editText = textInputLayout != null ? textInputLayout.getEditText() : null;
                    if (editText != null) {
                        // Variant 0 of RequiredTextWatcher shows the required-field error whenever
                        // the trimmed email becomes blank.
                        editText.addTextChangedListener(new RequiredTextWatcher(textInputLayout, userGroupsFragment2, 0));
                    }
                    BottomSheetDialog dialog3 = userGroupsFragment2.helper;
                    if (dialog3 != null) {
                        // Tapping outside the sheet cancels it.
                        dialog3.setCanceledOnTouchOutside(true);
                    }
                    BottomSheetDialog dialog4 = userGroupsFragment2.helper;
                    if (dialog4 != null) {
                        dialog4.setDismissWithAnimation(true);
                        // Shown last, after the content, listeners and behavior flags are in
                        // place.
                        dialog4.show();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
