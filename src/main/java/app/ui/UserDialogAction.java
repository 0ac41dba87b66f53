/*
 * Zero-argument actions used by the user screen, chosen by type. Type 0 launches
 * LoginFlowCoroutine in the login view model's scope and returns Unit. Type 1 builds and shows the
 * download progress dialog, whose negative button runs UpdateDialogClickListener type 1. Any other
 * type returns the fragment.
 */
package app.ui;

import com.gallevio.firehouse.ui.fragments.UserFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.alerts3.LoginFlowCoroutineKt;
import app.alerts3.LoginViewModel;

public final class UserDialogAction extends Lambda implements Function0 {
   public final int type;
   public final UserFragment fragment;

   public UserDialogAction(UserFragment fragment, int type) {
      super(0);
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch (type) {
         case 0: {
            LoginViewModel vm = this.fragment.getViewModel();
            // The lambda adapts the suspend function to the builder's block by passing the
            // coroutine scope and continuation straight through.
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> LoginFlowCoroutineKt.LoginFlowCoroutine(vm, scope, (Continuation) c));
            return Unit.INSTANCE;
         }
         case 1: {
            // Builds the non-cancelable download progress dialog
            UserFragment userFragment = this.fragment;
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(userFragment.requireContext());
            builder.setNegativeButton(2131951723, new UpdateDialogClickListener(userFragment, 1));
            builder.setView(2131493041);
            builder.setMessage(userFragment.getString(2131951868));
            // Not cancelable, so Back or a tap outside cannot close it; only the negative button
            // or code that dismisses it can.
            builder.setCancelable(false);
            // Returns the dialog that is now showing.
            return builder.show();
         }
         default:
            return this.fragment;
      }
   }
}
