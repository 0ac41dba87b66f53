/*
 * No-argument action, built for one group and fragment, that starts a coroutine in the fragment
 * view model's scope. Variant 0 launches DeleteGroupCoroutine and any other variant launches
 * FetchPagesCoroutine, both with the group's id. UserGroupMenuAction passes it as a dialog's
 * confirm callback: variant 0 for delete and variant 1 for leave.
 */
package app.ui;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

import com.gallevio.firehouse.ui.fragments.UserGroupsFragment;

import app.alerts3.DeleteGroupCoroutine;
import app.alerts3.FetchPagesCoroutine;
import app.alerts3.GroupsViewModel;
import app.email.Group;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class GroupActionLambda extends Lambda<Object> implements Function0<Object> {
    public final int variant;
    public final UserGroupsFragment fragment;
    public final Group group;

    public GroupActionLambda(UserGroupsFragment userGroupsFragment, Group group, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = userGroupsFragment;
        this.group = group;
    }

    @Override
    public final Object invoke() {
        // invoke returns right after launch, and the coroutine runs later on viewModelScope. The
        // scope cancels it when the view model is cleared, so the caller never waits on its
        // result.
        switch (this.variant) {
            case 0:
                GroupsViewModel viewModel = this.fragment.getViewModel();
                // The id is read when the action runs, not when it was built, so it reflects the
                // group object's field at that moment.
                long groupId = this.group.groupId;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteGroupCoroutine(viewModel, groupId, null));
                return Unit.INSTANCE;
            default:
                GroupsViewModel viewModel2 = this.fragment.getViewModel();
                long groupId2 = this.group.groupId;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchPagesCoroutine(viewModel2, groupId2, null));
                return Unit.INSTANCE;
        }
    }
}
