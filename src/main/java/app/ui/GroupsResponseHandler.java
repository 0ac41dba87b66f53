/*
 * Observer callbacks for the user-groups screen, chosen by type. Type 0 receives a list of groups.
 * It sets the empty-screen texts when the list is empty and hides the empty view otherwise,
 * submits a copy of the list to the adapter and stops the swipe-refresh spinner. Any other type
 * receives a UiEvent whose content is a BaseResponse and shows that response's description through
 * the fragment's host.
 */
package app.ui;

import android.view.View;

import com.gallevio.firehouse.model.network.response.BaseResponse;
import com.gallevio.firehouse.ui.fragments.UserGroupsFragment;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.email.UiEvent;
import app.ui.adapter.GroupAdapter;
import app.ui.handlers.BaseActivity;
import kotlin.collections.CollectionsKt;
import ui.layout.FragmentUserGroupsBinding;

public final class GroupsResponseHandler extends Lambda<Object> implements Function1<Object, Object> {
   public final int type;
   public final UserGroupsFragment fragment;

   public GroupsResponseHandler(UserGroupsFragment fragment, int type) {
      super(1);
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.type) {
         case 0: {
            List groups = (List) value;
            UserGroupsFragment groupsFragment = fragment;
            // Only a non-null empty list sets the empty texts. A null list takes the else branch
            // and hides the empty view, and the adapter then receives null.
            if (groups != null && groups.isEmpty()) {
               FragmentUserGroupsBinding binding = groupsFragment.binding;
               if (binding == null) {
                  // binding and adapter are late-initialised fields of the fragment. Reading them
                  // before they are set throws UninitializedPropertyAccessException, so this
                  // handler must run only after the fragment's views exist.
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               String title = groupsFragment.getString(2131951802);
               Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.empty_groups_screen_title)");
               String text = groupsFragment.getString(2131951801);
               Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.empty_groups_screen_text)");
               binding.emptyView.setTexts(title, text);
            } else {
               FragmentUserGroupsBinding binding = groupsFragment.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               binding.emptyView.setVisibility(View.GONE);
            }
            GroupAdapter adapter = groupsFragment.adapter;
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("adapter");
               throw null;
            }
            // toMutableList creates a new list, so the adapter never shares the list instance that
            // the caller delivered.
            adapter.submitList(groups != null ? CollectionsKt.toMutableList((Collection) groups) : null);
            FragmentUserGroupsBinding binding = groupsFragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // Refreshing is cleared for every delivered value, empty, null or not, which ends any
            // pull-to-refresh in progress.
            binding.swipeRefresh.setRefreshing(false);
            return Unit.INSTANCE;
         }
         default: {
            BaseResponse response = (BaseResponse) ((UiEvent) value).getContent();
            // A null content shows nothing, and neither does a missing host; the method returns
            // Unit in every case.
            if (response != null) {
               BaseActivity host = fragment.getHostListener();
               if (host != null) {
                  host.showMessage(response.getResponseDescription());
               }
            }
            return Unit.INSTANCE;
         }
      }
   }
}
