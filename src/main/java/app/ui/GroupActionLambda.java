package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.gallevio.firehouse.ui.fragments.UserGroupsFragment;

import app.alerts3.DeleteGroupCoroutine;
import app.alerts3.FetchPagesCoroutine;
import app.alerts3.UserGroupsViewModel;
import app.coroutines.CoroutineBuilders;
import app.email.Group;
import app.functions.Function0;
import app.jvm.Lambda;
import app.lang.Unit;

/**
 * Confirm callback for a group action. Variant 0 deletes the group, and any other variant runs the
 * leave path.
 */
public final class GroupActionLambda extends Lambda implements Function0 {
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
        switch (this.variant) {
            case 0:
                UserGroupsViewModel viewModel = this.fragment.getViewModel();
                // The group id is read when the callback runs, not when it is created.
                long groupId = this.group.groupId;
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new DeleteGroupCoroutine(viewModel, groupId, null), 3);
                return Unit.INSTANCE;
            default:
                UserGroupsViewModel viewModel2 = this.fragment.getViewModel();
                long groupId2 = this.group.groupId;
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel2), null, 0, new FetchPagesCoroutine(viewModel2, groupId2, null), 3);
                return Unit.INSTANCE;
        }
    }
}
