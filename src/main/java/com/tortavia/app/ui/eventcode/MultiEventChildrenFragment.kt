/*
 * Shows the child events of a multi-event as a list and lets the user enter one of them. The list
 * lives in the companion's shared eventsChild. It is set by newInstance, or, when it is null,
 * filled from viewModel.childData after getMultiSettingsDataFromServer. Tapping a row calls
 * enterEvent, and eventDataObserver handles the reply. The observer stores the event id, code and
 * type in preferences and caches the whole response. It then opens a new instance of this fragment
 * for a multi event or SynchronizeFragment for a single one. The adapter reads eventsChild
 * directly, so it shows whatever list was stored last.
 */
package com.tortavia.app.ui.eventcode

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.common.reflect.TypeToken
import com.tortavia.app.ClientEventSettings
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.attendee.AttendeeData
import com.tortavia.app.data.model.eventsettings.ChildEventsData
import com.tortavia.app.data.model.eventsettings.EventSettingsResponse
import com.tortavia.app.databinding.ChildEventItemBinding
import com.tortavia.app.databinding.ViewMultiEventChildBinding
import com.tortavia.app.ui.MainActivity
import com.tortavia.app.ui.synchronize.SynchronizeFragment
import com.tortavia.app.utils.cacheutils.CacheUtils
import com.tortavia.app.utils.libs.datetime.DateTimeUtils
import java.util.ArrayList
import java.util.Date
import timber.log.Timber

class MultiEventChildrenFragment : BaseFragment<EventCodeViewModel, ViewMultiEventChildBinding>(ViewMultiEventChildBinding::inflate){
    companion object {
        /**
         * Kept in the companion, so every instance of this fragment and its adapter read the same
         * list.
         */
        var eventsChild : ArrayList<ChildEventsData>? = null
        /**
         * The list goes into the companion rather than into fragment arguments. Passing null makes
         * setUpViews fetch the children from the server instead.
         */
        fun newInstance(list: ArrayList<ChildEventsData>?): MultiEventChildrenFragment {
            val fragment = MultiEventChildrenFragment()
            eventsChild = list
            return fragment
        }
    }

    var attendeeRVList : ArrayList<AttendeeData> = ArrayList()
    var adapter = ChildEventAdapter()

    /**
     * Tints the placeholder icon of rows that have no image. Color.parseColor needs the leading
     * '#'.
     */
    var primaryColorString = "#489FDF"
    var textColorString = "489FDF"

    override fun onInject() {
        super.onInject()
        // The `!!` throws if the fragment has no activity when injection runs.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(this, viewModelFactory)[EventCodeViewModel::class.java]
    }

    override fun setUpViews() {
        super.setUpViews()
        binding.toolbarLayout.toolbarTitle.text = "Express Multi"
        binding.toolbarLayout.toolbar.setBackgroundColor(Color.parseColor(ClientEventSettings.main_color))
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            // Going back clears the flag that a row tap saves before entering an event.
            viewModel.preferenceRepository.remove("MB_from_event_child")
            (activity as MainActivity).switchToEventCode()
        }

        // Child events are fetched only when none were handed over via newInstance
        if(eventsChild == null){
            // An empty list set here makes getItemCount return 0 until data arrives. A later
            // setUpViews sees a non-null list and does not fetch again.
            eventsChild = ArrayList()
            binding.loadingLayout.root.visibility = View.VISIBLE
            viewModel.getMultiSettingsDataFromServer()

            viewModel.childData.observe(this){ eventResponse ->
                binding.loadingLayout.root.visibility = View.GONE

                if (eventResponse != null) {
                    // Events are appended to the current contents, and the whole list is then
                    // redrawn.
                    eventResponse.events?.let { eventsChild?.addAll(it) }
                    Timber.tag("Added").e("eventResponse")
                    adapter.notifyDataSetChanged()
                }
            }
        }

        val layoutManager = LinearLayoutManager(activity)
        binding.attendeeRV.layoutManager = layoutManager
        binding.attendeeRV.adapter = adapter

        // A missing event_code is sent as an empty string. The loading layout stays visible until
        // eventDataObserver hides it.
        adapter.onItemClick = {
            viewModel.preferenceRepository.save("MB_from_event_child", true)
            viewModel.enterEvent(it?.event_code ?: "", 1)
            binding.loadingLayout.root.visibility = View.VISIBLE
        }

        viewModel.eventData.observe(viewLifecycleOwner,eventDataObserver)
    }

    inner class ChildEventAdapter:
        RecyclerView.Adapter<ChildEventAdapter.MyViewHolder>(){
        var onItemClick : ((ChildEventsData?) -> Unit)? = null
        inner class MyViewHolder (val binding: ChildEventItemBinding) :
            RecyclerView.ViewHolder(binding.root)


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val itemBinding = ChildEventItemBinding.inflate(
                LayoutInflater.from(parent.context),parent,false)
            return MyViewHolder(itemBinding)
        }


        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // Rows are bound by position straight from the shared companion list.
            val eventData = eventsChild?.get(position)
            holder.binding.eventName.text = eventData?.title
            holder.binding.eventCode.text = eventData?.event_code
            // Dates are stored in seconds
            holder.binding.dateDetails.text = "${DateTimeUtils.formatWithPattern(Date((eventData?.start_date ?: 0L).times(1000)),"dd.MM.yyyy")} - " +
                    DateTimeUtils.formatWithPattern(Date((eventData?.end_date ?: 0L).times(1000)),"dd.MM.yyyy")



            // Both branches set the tint because row views are recycled. A real image needs the
            // placeholder's tint cleared, or it would be coloured over.
            if (!eventData?.icon_img.isNullOrEmpty()){
                holder.binding.profilePic.load(eventData?.icon_img)
                ImageViewCompat.setImageTintList(holder.binding.profilePic, null)
            }else {
                holder.binding.profilePic.load(R.drawable.ic_circle_bg)
                ImageViewCompat.setImageTintList(holder.binding.profilePic, ColorStateList.valueOf(Color.parseColor(primaryColorString)))
            }

            // The click hands back the item captured when this row was bound.
            holder.binding.root.setOnClickListener {
                onItemClick?.invoke(eventData)
            }
        }

        override fun getItemCount(): Int {
            // A null list shows as an empty list.
            return eventsChild?.size ?: 0
        }

    }


    private fun showErrorMsg() {
    }


    /**
     * Receives the result of enterEvent. The id and code are saved even when the type matches
     * neither branch.
     */
    var eventDataObserver = Observer<EventSettingsResponse> { eventData ->
        binding.loadingLayout.root.visibility = View.GONE
        if (eventData != null) {
            viewModel.preferenceRepository.save("MB_current_event_id", eventData.id ?: "")
            viewModel.preferenceRepository.save("MB_current_event_code", eventData.eventCode ?: "")

            // The TypeToken passes the full generic type to the cache writer.
            val type = object : TypeToken<EventSettingsResponse>() {}.type
            viewModel.cacheManager.writeJson(eventData, type, CacheUtils.INNER_EVENT_DATA)

            // is_multi is checked first, so a response with both flags set to "1" is treated as
            // multi.
            if (eventData.eventType?.is_multi == "1") {
                viewModel.preferenceRepository.save("MB_current_event_type", "multi")
            }else if (eventData.eventType?.is_single == "1") {
                viewModel.preferenceRepository.save("MB_current_event_type", "single")
            }

            if (eventData.eventType?.is_multi == "1") {
                Timber.tag("EventCodeType").d( "MultiEventChildrenList")
                // newInstance replaces the shared list with the response's events, so the next
                // screen shows them without a fetch. If events is null, the next screen fetches
                // them from the server instead.
                navigateTo(
                    fragment = newInstance(eventData.events as ArrayList<ChildEventsData>?),
                    tag = "Multi"
                )
            }else if (eventData.eventType?.is_single == "1") {
                Timber.tag("EventCodeType").d( "singleEventLoading")

                navigateTo(
                    fragment = SynchronizeFragment(),
                    tag = "Multi"
                )
            }else{
                // When neither flag is "1", no event type is saved here and no navigation happens.
                showErrorMsg()
            }
        }
    }
}
