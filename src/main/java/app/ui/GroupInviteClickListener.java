/*
 * Click handler for a group invite in a bottom sheet. It reads the text typed into the input field
 * and checks it with StringUtils.isValidInput. If the text is valid, it logs an analytics event,
 * launches a coroutine in the groups view model's scope with the text and the group's id, and
 * dismisses the sheet held by the fragment. If the text is invalid, nothing happens and the sheet
 * stays open.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gallevio.firehouse.ui.fragments.UserGroupsFragment;

import app.alerts3.LoadPageCoroutineAlt;
import app.alerts3.GroupsViewModel;
import app.email.Group;
import app.instant.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class GroupInviteClickListener implements View.OnClickListener {
   public final TextInputLayout inputLayout;
   public final UserGroupsFragment fragment;
   public final Group group;

   public GroupInviteClickListener(TextInputLayout inputLayout, UserGroupsFragment fragment, Group group) {
      super();
      this.inputLayout = inputLayout;
      this.fragment = fragment;
      this.group = group;
   }

   @Override
   public final void onClick(View view){
      UserGroupsFragment groupsFragment = this.fragment;
      Intrinsics.checkNotNullParameter(groupsFragment, "this$0");
      Group group = this.group;
      Intrinsics.checkNotNullParameter(group, "$group");
      TextInputLayout layout = this.inputLayout;
      EditText editText;
      Editable editable;
      String text;
      // A missing link anywhere in the chain (no layout, no EditText, no text) falls back to an
      // empty string, so validation always receives a non-null value.
      if (layout == null || (editText = layout.getEditText()) == null || (editable = editText.getText()) == null
            || (text = editable.toString()) == null) {
         text = "";
      }
      if (StringUtils.isValidInput(text)) {
         GroupsViewModel vm = groupsFragment.getViewModel();
         FirebaseAnalytics analytics = vm.getFirebaseAnalytics();
         Intrinsics.checkNotNullParameter(analytics, "<this>");
         // Analytics failures are reported to Crashlytics and swallowed, so a logging error cannot
         // stop the coroutine below from starting.
         try {
            analytics.logEvent("group_invite", null);
         } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
         }

         // The coroutine runs in the view model's scope, so it outlives this click and the
         // dismissed sheet. The group id is read now, at click time.
         BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPageCoroutineAlt(vm, text, group.groupId, null));
         // The sheet closes right after the launch and does not wait for the coroutine's result; a
         // null helper is skipped.
         BottomSheetDialog dialog = groupsFragment.helper;
         if (dialog != null) {
            dialog.dismiss();
         }
      }
   }
}
