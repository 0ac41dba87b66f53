package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import app.ui.diff.ItemDiffCallback
import app.email.Group
import app.email.GroupMemberItem
import app.group.GroupBinding
import app.instant.StringUtils
import app.member.GroupItemBinding
import app.ui.UserGroupMenuAction
import app.ui.adapter.AdapterItem as GroupItemInterface

/**
 * GroupAdapter is a concrete implementation of the Adapter pattern in Android development.
 * It is responsible for managing and displaying groups and group items in a RecyclerView.
 *
 * @param context The context of the current activity or fragment
 */
class GroupAdapter(
    val context: Context,
    val onItemClick: UserGroupMenuAction,
    val onMenuClick: UserGroupMenuAction
) : ListAdapter<GroupItemInterface, RecyclerView.ViewHolder>(ItemDiffCallback(3)) {

    /**
     * This method returns the unique identifier of a group or group item.
     *
     * @param position The position of the group or group item in the data list
     * @return The unique identifier of the group or group item
     */
    override fun getItemId(position: Int): Long {
        // The id is the row position, not anything from the item, so an item that moves to another
        // position gets a different id.
        return position.toLong()
    }

    /**
     * This method returns the type of a group or group item.
     *
     * @param position The position of the group or group item in the data list
     * @return The type of the group or group item
     */
    override fun getItemViewType(position: Int): Int {
        // Each item reports its own view type. onCreateViewHolder builds the group layout for 0,
        // the member layout for 1, and a plain view for any other value.
        val item: GroupItemInterface = getItem(position) as GroupItemInterface
        return item.getViewType()
    }

    /**
     * This method binds the group or group item data to the corresponding view.
     *
     * @param holder The view holder for the group or group item
     * @param position The position of the group or group item in the data list
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding goes by holder class, and the item must match it: a LayoutViewHolder needs a
        // Group and a ButtonViewHolder needs a GroupMemberItem. A mismatch throws ClassCastException at
        // the cast, and a PlainViewHolder gets nothing bound.
        if (holder is LayoutViewHolder) {
            val item: Group = getItem(position) as Group
            // Holders are recycled, so each visibility is set both ways: View.VISIBLE or
            // View.GONE. Listeners are rebuilt on every bind so they hold the current item, and
            // codes 0, 1 and 2 tell the three buttons apart.
            val binding = holder.binding
            binding.emailText.text = item.groupEmail
            binding.nameText.text = item.groupName
            binding.userCountText.text = item.numberOfUsers.toString()
            binding.adminButton.visibility = if (item.hasAdminPrivileges) View.VISIBLE else View.GONE
            binding.secondAdminButton.visibility = if (item.hasAdminPrivileges) View.VISIBLE else View.GONE
            binding.secondAdminButton.setOnClickListener(GroupClickListener(this, item, 0))
            binding.adminButton.setOnClickListener(GroupClickListener(this, item, 1))
            binding.actionButton.setOnClickListener(GroupClickListener(this, item, 2))
            return
        } else if (holder is ButtonViewHolder) {
            val item: GroupMemberItem = getItem(position) as GroupMemberItem
            // Visibility is set both ways here too, so a recycled row never keeps the delete icon
            // or grant button from the item it showed before. Codes 0 and 1 tell the two click
            // targets apart.
            val binding = holder.binding
            binding.emailText.text = item.email
            binding.adminLabel.visibility = if (item.showAdminLabel) View.VISIBLE else View.GONE
            binding.deleteIcon.visibility = if (item.showDelete) View.VISIBLE else View.GONE
            binding.grantAdminButton.visibility = if (item.showGrantGroupAdminAccess) View.VISIBLE else View.GONE
            binding.deleteIcon.setOnClickListener(GroupItemClickListener(this, item, 0))
            binding.grantAdminButton.setOnClickListener(GroupItemClickListener(this, item, 1))
            return
        } else return
    }

    /**
     * This method creates a view holder for a group or group item.
     *
     * @param parent The view group that contains the view
     * @param viewType The type of the view
     * @return The view holder for the group or group item
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutId: Int
        // Every child view is looked up right after inflation. A missing one throws a
        // NullPointerException naming its resource, so a layout that lacks a view fails here
        // instead of later in onBindViewHolder.
        if (viewType == 0) {
            layoutId = 2131493063
            val rootView = LayoutInflater.from(context).inflate(layoutId, parent, false)
            val adminButton = StringUtils.findChildViewById(rootView, 2131296386) as MaterialButton?
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131296386)}")

            val secondAdminButton = StringUtils.findChildViewById(rootView, 2131296401) as MaterialButton?
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131296401)}")

            val actionButton = StringUtils.findChildViewById(rootView, 2131296393) as MaterialButton?
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131296393)}")

            val emailText = StringUtils.findChildViewById(rootView, 2131296568) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131296568)}")

            val nameText = StringUtils.findChildViewById(rootView, 2131296569) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131296569)}")

            val userCountText = StringUtils.findChildViewById(rootView, 2131296570) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131296570)}")

            // The order of these arguments must match the GroupBinding constructor. The root is
            // cast to ConstraintLayout, so the inflated layout's top view must be one.
            val binding = GroupBinding(
                rootView as ConstraintLayout,
                adminButton,
                secondAdminButton,
                actionButton,
                emailText,
                nameText,
                userCountText
            )
            return LayoutViewHolder(binding)
        } else if (viewType == 1) {
            // This is view type 1, the member row. The same rule holds: each required child must
            // exist or creation throws with the resource name.
            val viewHolder = LayoutInflater.from(context).inflate(2131493064, parent, false)
            val iconImageView = StringUtils.findChildViewById(viewHolder, 2131296387) as AppCompatImageView?
                ?: throw NullPointerException("Missing required view with ID: ${viewHolder.resources.getResourceName(2131296387)}")

            val deleteButton = StringUtils.findChildViewById(viewHolder, 2131296391) as MaterialButton?
                ?: throw NullPointerException("Missing required view with ID: ${viewHolder.resources.getResourceName(2131296391)}")

            val emailTextView = StringUtils.findChildViewById(viewHolder, 2131297004) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: ${viewHolder.resources.getResourceName(2131297004)}")

            val adminAccessTextView = StringUtils.findChildViewById(viewHolder, 2131297005) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: ${viewHolder.resources.getResourceName(2131297005)}")

            val layoutBinding = GroupItemBinding((viewHolder as ConstraintLayout), iconImageView, deleteButton, emailTextView, adminAccessTextView, 4)

            return ButtonViewHolder(layoutBinding)
        } else {
            // Any view type other than 0 or 1 gets a row with no bound content.
            val rootView = LayoutInflater.from(context).inflate(2131493062, parent, false)
                ?: throw NullPointerException("rootView")

            return PlainViewHolder(rootView)
        }
    }
}
