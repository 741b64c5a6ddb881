/*
 * Shows the notifications held by the shared view model as a list with date headers, or an
 * empty-state screen when there are none. onInject creates the view model, and setUpViews then
 * reads the settings colours and wires the toolbar menu. setUpViews also converts each entry of
 * the "notifications" JSON object with Gson into notificationRVList before attaching the adapter.
 * The inner adapter reads that list and the two colour fields straight from the fragment, so both
 * must be filled before rows bind. Date headers depend on list order, because only adjacent items
 * with equal dates share a header.
 */
package com.tortavia.app.ui.features.notification

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.google.gson.Gson
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.allmodules.NotificationResponse
import com.tortavia.app.databinding.NotificationItemBinding
import com.tortavia.app.databinding.ViewNotificationBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.home.HomeActivity
import com.tortavia.app.utils.libs.ActionSheet
import com.tortavia.app.utils.libs.datetime.DateTimeUtils

import java.util.Date

class NotificationFragment :
    BaseFragment<FeaturesViewModel, ViewNotificationBinding>(ViewNotificationBinding::inflate) {

    var alphabetArr: ArrayList<String> = arrayListOf()
    /**
     * setUpViews fills this list and the adapter reads it; it is cleared before each refill so
     * that running setUpViews again does not duplicate entries.
     */
    var notificationRVList: ArrayList<NotificationResponse> = arrayListOf()
    var adapter: AttendeeAdapter = AttendeeAdapter()
    /**
     * These defaults are replaced in setUpViews by the colours from the settings before any row is
     * bound.
     */
    var primaryColorString = "489FDF"
    var textColorString = "489FDF"
    /**
     * The value is read from the arguments on every access, and requireArguments throws if the
     * fragment was built without arguments, so create it through newInstance.
     */
    val pageId get() = requireArguments().getInt("pageId")
    /**
     * The title falls back to an empty string when the key is absent.
     */
    val pageTitle: String get() = requireArguments().getString("pageTitle", "")
    companion object {
        /**
         * The page id and title come from the fragment's arguments, so each instance keeps its own.
         */
        fun newInstance(anInt: Int, title: String): NotificationFragment {
            val fragment = NotificationFragment()
            fragment.arguments = bundleOf("pageId" to anInt, "pageTitle" to title)
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onInject() {
        super.onInject()
        // The `!!` throws a NullPointerException if the fragment has no activity when this runs.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        // The view model is scoped to this fragment, so it survives configuration changes but is
        // not shared with other fragments.
        viewModel =
            ViewModelProvider(this, viewModelFactory)[FeaturesViewModel::class.java]
    }

    @SuppressLint("ResourceType", "SetTextI18n")
    override fun setUpViews() {
        super.setUpViews()
        var settings = viewModel.settingsData
        setUpToolbar(pageTitle, binding.toolbarLayout, settings, true,
            0, false)
        primaryColorString = viewModel.getPrimaryColor(settings)
        textColorString = viewModel.getTextColor(settings)

        binding.toolbarLayout.searchIcon.setImageResource(R.drawable.fa_three_dots)
        binding.toolbarLayout.searchIcon.setOnClickListener {

            ActionSheet.createBuilder(requireContext(), childFragmentManager)
                .setCancelButtonTitle("Cancel")
                .setOtherButtonTitles("Mark all as read")
                .setListener(object : ActionSheet.ActionSheetListener {
                    override fun onOtherButtonClick(
                        actionSheet: ActionSheet?,
                        index: Int
                    ) {
                        // Index 0 is the only other button, "Mark all as read". Choosing it tints
                        // the list background light grey and changes no data.
                        when (index) {
                            0 -> binding.notificationRV.backgroundTintList =
                                ColorStateList.valueOf(Color.parseColor("#ECECEC"))
                        }
                    }

                    override fun onDismiss(actionSheet: ActionSheet?, isCancel: Boolean) {
                    }

                })
                .show()

        }



        var jsonObject = viewModel.notificationData
        // The list is built only when the data exists and the "notifications" value is a JSON
        // object; null data, a missing key or a non-object value leads to the empty screen.
        if (jsonObject != null && jsonObject.has("notifications")
            && jsonObject.optJSONObject("notifications") != null
        ) {
            binding.emptyLayout.emptyLayout.visibility = GONE
            val notificationsRes = jsonObject.getJSONObject("notifications")
            notificationRVList.clear()
            // Items are added in the object's key iteration order, and that order decides which
            // rows show a date header.
            for (key in notificationsRes.keys()) {
                val chatJsonObject = notificationsRes.optJSONObject(key)
                val notificationItem =
                    Gson().fromJson(
                        chatJsonObject?.toString(),
                        NotificationResponse::class.java
                    )
                notificationRVList.add(notificationItem)
            }
            // The layout manager and adapter are attached only after the list is complete, so the
            // first layout already sees every item.
            val mLayoutManager = LinearLayoutManager(activity)
            binding.notificationRV.layoutManager = mLayoutManager
            binding.notificationRV.adapter = adapter
            // Row clicks reach this handler, which currently takes no action.
            adapter.onItemClick = {
            }
        } else {
            showEmptyScreen()
        }

        (activity as HomeActivity).showLoading(false)
    }


    private fun showEmptyScreen(){
        binding.emptyLayout.emptyText.text = "No Notifications"
        binding.emptyLayout.emptyLayout.visibility = VISIBLE
        binding.emptyLayout.emptyImage.setImageResource(R.drawable.empty_livepoll)
    }


    private fun showErrorMsg() {
    }

    inner class AttendeeAdapter :
        RecyclerView.Adapter<AttendeeAdapter.MyViewHolder>() {

        var onItemClick: ((NotificationResponse) -> Unit)? = null
        inner class MyViewHolder(val binding: NotificationItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MyViewHolder {
            val binding =
                NotificationItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return MyViewHolder(binding)
        }

        override fun getItemCount(): Int {
            // The row count follows the shared list directly.
            return notificationRVList.size
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {


            holder.binding.notificationTitle.text = "${notificationRVList[position].title}"
            holder.binding.profilePic.load(R.drawable.ic_circle_bg)
            holder.binding.flagIcon.visibility = VISIBLE
            ImageViewCompat.setImageTintList(holder.binding.flagIcon,
                ColorStateList.valueOf(Color.parseColor("$textColorString")))
            // `at` is treated as milliseconds since the epoch, and a null value becomes 0, the
            // epoch itself. One timestamp yields the date in the app's format and the time as a
            // 24-hour "HH:mm" value, for example 13:05.
            var date = DateTimeUtils.formatWithPattern(
                Date(notificationRVList[position].at ?: 0L),
                viewModel.getAppDateFormat()
            )
            var time = DateTimeUtils.formatWithPattern(
                Date(notificationRVList[position].at ?: 0L),
                "HH:mm"
            )

            // The alphabet view holds the date header text.
            holder.binding.alphabet.text = date
            holder.binding.notificationDesc.text = notificationRVList[position].text
            println("Notification time: $time")
            holder.binding.notificationTime.text = time

            holder.binding.profileAlphabet.visibility = VISIBLE
            ImageViewCompat.setImageTintList(holder.binding.profilePic,
                ColorStateList.valueOf(Color.parseColor(primaryColorString)))

            holder.binding.root.setOnClickListener {
                // The listener uses the position captured when the row was bound.
                onItemClick?.invoke(notificationRVList[position])
            }

            // Show the date header only on the first item of each date group
            if(position>0 && notificationRVList[position-1].date == notificationRVList[position].date){
                // The comparison uses the item's `date` field, not the formatted `at`. For
                // example, if items 0 and 1 share a date and item 2 differs, item 1 hides its
                // header and item 2 shows one. Both branches set the visibility because recycled
                // holders keep their previous state.
                holder.binding.alphabet.visibility = GONE
            }else{
                holder.binding.alphabet.visibility = VISIBLE
            }

        }
    }
}
