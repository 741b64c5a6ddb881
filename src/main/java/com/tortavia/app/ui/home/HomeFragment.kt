/*
 * Builds the event home from the cached settings and the host HomeActivity's menu items.
 * setUpViews fills the header, then keeps the items marked on_grid for a three-column grid, and,
 * when a user id is stored, registers a Firestore unread-chats listener. That listener passes the
 * value to the activity's badge and re-binds the grid, whose privatechat cell reads
 * HomeActivity.privateChatCount. onDestroyView removes the listener, so callbacks stop with the
 * view.
 */
package com.tortavia.app.ui.home

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.firebase.firestore.ListenerRegistration
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.settingsdata.MenuItemsItem
import com.tortavia.app.databinding.MenuItemBinding
import com.tortavia.app.databinding.ViewHomeBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.utils.extension.htmlText
import com.tortavia.app.utils.libs.datetime.DateTimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The event's home: cover, title, dates and description from the cached settings' home_data, and
 * a grid of the drawer's menu items marked on_grid. A tap opens the module as the drawer does.
 */
class HomeFragment : BaseFragment<FeaturesViewModel, ViewHomeBinding>(ViewHomeBinding::inflate) {

    private var gridItems: List<MenuItemsItem> = emptyList()
    /**
     * Used as a fallback until setUpViews reads the event's colour, and read by the adapter for
     * every cell.
     */
    private var primaryColorString = "#489FDF"
    /**
     * Held only so onDestroyView can remove it.
     */
    private var unreadListener: ListenerRegistration? = null

    override fun onInject() {
        super.onInject()
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(this, viewModelFactory)[FeaturesViewModel::class.java]
    }

    override fun setUpViews() {
        super.setUpViews()
        // A hard cast, so this screen can only be hosted by HomeActivity.
        val home = activity as HomeActivity
        val settingsData = viewModel.settingsData
        val homeData = settingsData?.home_data
        primaryColorString = viewModel.getPrimaryColor(settingsData)
        setUpToolbar(homeData?.title ?: "", binding.toolbarLayout, settingsData, true, R.drawable.ic_hamburger)
        // Must come after setUpToolbar, which sets the navigation click to go back; here it is
        // replaced so the hamburger opens the drawer.
        binding.toolbarLayout.toolbar.setNavigationOnClickListener { home.showDrawer() }

        binding.eventTitle.text = homeData?.title
        binding.eventTitleTemp.text = homeData?.title
        // With no cover image, the text title is shown over a block of the primary colour instead.
        if (homeData?.header_img?.isNotEmpty() == true) {
            binding.tempTitleLayout.visibility = View.GONE
            binding.coverImage.load(homeData.header_img)
        } else {
            binding.tempTitleLayout.visibility = View.VISIBLE
            binding.coverImage.setBackgroundColor(Color.parseColor(primaryColorString))
        }
        val dateFormat = viewModel.getAppDateFormat()
        // Null dates are dropped, so a lone target_date shows one date and both dates show as
        // "start - end".
        binding.eventDates.text = listOfNotNull(homeData?.target_date, homeData?.ending_date)
            .joinToString(" - ") { DateTimeUtils.formatWithPattern(it, dateFormat) }
        binding.eventDescription.loadDataWithBaseURL(null, homeData?.description ?: "", "text/html", "utf-8", null)

        // Only items with on_grid == 1 are kept, and divider items are left out even if they are
        // marked.
        gridItems = home.menuItems.filter { it.on_grid == 1 && it.module != "menudivider" }
        binding.menuItemsRV.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.menuItemsRV.adapter = MenuGridAdapter()

        // The unread private chats reach the drawer's and this grid's badge, while this view stands.
        val userId = viewModel.preferenceRepository.getStringValue("MB_user_id")
        // Without a stored user id no listener is registered, and the badge keeps whatever count
        // the activity already holds.
        if (userId.isNotEmpty()) {
            // A non-numeric id is passed as 0.
            unreadListener = viewModel.firebaseRepository.getUnreadChatRoomsFromFireBase(userId.toLongOrNull() ?: 0) {
                home.addPrivateChatBadge(it)
                // Guarded because the listener may fire after the view is gone.
                if (isAdded) binding.menuItemsRV.adapter?.notifyDataSetChanged()
            }
        }
        home.showLoading(false)
    }

    override fun onDestroyView() {
        // Removed before super so the callback can no longer reach this view's binding.
        unreadListener?.remove()
        unreadListener = null
        super.onDestroyView()
    }

    inner class MenuGridAdapter : RecyclerView.Adapter<MenuGridAdapter.Holder>() {
        inner class Holder(val binding: MenuItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(MenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = gridItems[position]
            /**
             * Read on every bind, so a re-bind after the listener fires picks up the current
             * count; it is 0 outside HomeActivity.
             */
            val count = (activity as? HomeActivity)?.privateChatCount ?: 0
            holder.binding.menuTitle.htmlText(item.title ?: "")
            holder.binding.menuIcon.load(viewModel.getFAIcons(item.fa_icon ?: ""))
            ImageViewCompat.setImageTintList(holder.binding.menuIcon, ColorStateList.valueOf(Color.parseColor(primaryColorString)))
            holder.binding.bgImageView.setBackgroundColor(Color.parseColor(primaryColorString))
            /**
             * Only the privatechat cell shows the badge, and only for a non-zero count.
             */
            holder.binding.badgeCountLayout.visibility = if (item.module == "privatechat" && count != 0) View.VISIBLE else View.GONE
            holder.binding.menuCount.text = count.toString()
            holder.binding.root.setOnClickListener {
                val home = activity as HomeActivity
                // Runs on the IO dispatcher in the activity's scope, so opening the module is tied
                // to the activity, not to this view.
                home.lifecycleScope.launch(Dispatchers.IO) { home.openModuleAfterDelay(item) }
            }
        }

        override fun getItemCount() = gridItems.size
    }
}
