/*
 * No-argument action tied to one group member and used by UserGroupMenuAction as a confirm
 * callback. Variant 0, used for deleting a user, launches FetchPageCoroutine. Any other variant,
 * used for granting admin, launches LoadPageCoroutine. Each gets the member's email and group id
 * and runs on the view model's scope.
 */
package app.ui;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

import com.gallevio.firehouse.ui.fragments.UserGroupsFragment;

import app.alerts3.FetchPageCoroutine;
import app.alerts3.LoadPageCoroutine;
import app.alerts3.GroupsViewModel;
import app.email.GroupMemberItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class UserActionLambda extends Lambda<Object> implements Function0<Object> {
    public final int variant;
    public final UserGroupsFragment fragment;
    public final GroupMemberItem groupItem;

    public UserActionLambda(UserGroupsFragment userGroupsFragment, GroupMemberItem memberItem, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = userGroupsFragment;
        this.groupItem = memberItem;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                GroupsViewModel viewModel = this.fragment.getViewModel();
                GroupMemberItem memberItem = this.groupItem;
                String email = memberItem.email;
                // Throws NullPointerException naming "email" if the member has no email, before
                // any coroutine starts.
                Intrinsics.checkNotNullParameter(email, "email");
                // launch returns at once. The coroutine outlives this call and is cancelled with
                // viewModelScope when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchPageCoroutine(viewModel, email, memberItem.groupId, null));
                return Unit.INSTANCE;
            default:
                GroupsViewModel viewModel2 = this.fragment.getViewModel();
                GroupMemberItem memberItem2 = this.groupItem;
                String email2 = memberItem2.email;
                // Same null check, with "userEmail" as the name in the message.
                Intrinsics.checkNotNullParameter(email2, "userEmail");
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPageCoroutine(viewModel2, email2, memberItem2.groupId, null));
                return Unit.INSTANCE;
        }
    }
}
