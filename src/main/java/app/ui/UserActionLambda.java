package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.gallevio.firehouse.ui.fragments.UserGroupsFragment;

import app.alerts3.FetchPageCoroutine;
import app.alerts3.LoadPageCoroutine;
import app.alerts3.UserGroupsViewModel;
import app.coroutines.CoroutineBuilders;
import app.email.GroupItem2;
import app.functions.Function0;
import app.jvm.Intrinsics;
import app.jvm.Lambda;
import app.lang.Unit;

/**
 * Confirm callback for a user action, holding the fragment and the item it acts on.
 */
public final class UserActionLambda extends Lambda implements Function0 {
    public final int variant;
    public final UserGroupsFragment fragment;
    public final GroupItem2 groupItem;

    public UserActionLambda(UserGroupsFragment userGroupsFragment, GroupItem2 groupItem2, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = userGroupsFragment;
        this.groupItem = groupItem2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Variant 0 is the delete-user confirmation. A null email makes the check throw before
            // any coroutine starts.
            case 0:
                UserGroupsViewModel viewModel = this.fragment.getViewModel();
                GroupItem2 groupItem2 = this.groupItem;
                String email = groupItem2.email;
                Intrinsics.checkNotNullParameter(email, "email");
                // Launched in the view model scope, so the work is cancelled when the view model
                // is cleared.
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new FetchPageCoroutine(viewModel, email, groupItem2.groupId, null), 3);
                return Unit.INSTANCE;
            // Any other variant is the grant-admin confirmation and uses the user's email and
            // group id.
            default:
                UserGroupsViewModel viewModel2 = this.fragment.getViewModel();
                GroupItem2 groupItem22 = this.groupItem;
                String email2 = groupItem22.email;
                Intrinsics.checkNotNullParameter(email2, "userEmail");
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel2), null, 0, new LoadPageCoroutine(viewModel2, email2, groupItem22.groupId, null), 3);
                return Unit.INSTANCE;
        }
    }
}
