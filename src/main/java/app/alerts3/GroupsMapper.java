/*
 * Handles a UserGroupsResponse for GroupsViewModel as the success callback that
 * RefreshGroupsCoroutine gives to ApiCalls.launchRequest. It hides loading, then branches on the
 * response result. A result of 4 or 6 starts RunSyncSteps in the scope it was given. Any other
 * result flattens the groups into one list for groupsLiveData, where each group row is followed
 * directly by one row per member.
 */
package app.alerts3;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.email.Group;
import app.email.GroupMemberItem;
import app.util.Utils;
import com.gallevio.firehouse.model.network.response.GroupItem;
import com.gallevio.firehouse.model.network.response.UserGroup;
import com.gallevio.firehouse.model.network.response.UserGroupsResponse;

import java.util.ArrayList;
import java.util.List;

public final class GroupsMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object response;
    public final CoroutineScope scope;
    public final GroupsViewModel viewModel;

    public GroupsMapper(GroupsViewModel groupsViewModel, CoroutineScope scope, Continuation completion) {
        super(2, completion);
        this.viewModel = groupsViewModel;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object argument, Object completion) {
        return ((GroupsMapper) this.create((UserGroupsResponse) argument, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        GroupsMapper mapper = new GroupsMapper(this.viewModel, this.scope, completion);
        mapper.response = value;
        return mapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Utils.throwOnFailure(result);
        UserGroupsResponse groupsResponse = (UserGroupsResponse) this.response;
        GroupsViewModel groupsViewModel = this.viewModel;
        groupsViewModel.hideLoading();
        int responseResult = groupsResponse.getResponseResult();
        Unit unit = Unit.INSTANCE;
        // For 4 or 6, groupsLiveData is left as it was, and RunSyncSteps runs as its own coroutine
        // that this body does not wait for.
        if (responseResult == 4 || responseResult == 6) {
            RunSyncSteps runSyncSteps = new RunSyncSteps(groupsViewModel, null);
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, runSyncSteps);
            return unit;
        }

        androidx.lifecycle.MutableLiveData groupsLiveData = groupsViewModel.groupsLiveData;
        // A null data field gives an empty list, which still replaces whatever groupsLiveData
        // held.
        ArrayList items = new ArrayList<>();
        List groups = groupsResponse.getData();
        if (groups != null) {
            for (UserGroup group : (List<UserGroup>) groups) {
                // For example, a group with two users adds three rows: the group row with member
                // count 2, then each user in order.
                items.add(new Group(group.getGroupId(), group.getGroupName(), group.getGroupEmail(), group.hasAdminPrivileges(), group.getUsers().size()));
                for (GroupItem item : group.getUsers()) {
                    // The last two flags are always equal. They are true only when the group's
                    // hasAdminPrivileges is true and this member's isAdmin is false, so an admin
                    // member gets false, false in any group.
                    items.add(new GroupMemberItem(item.getEmail(), group.getGroupId(), item.isAdmin(),
                            group.hasAdminPrivileges() && !item.isAdmin(),
                            group.hasAdminPrivileges() && !item.isAdmin()));
                }
            }
        }

        groupsLiveData.setValue(items);
        return unit;
    }
}
