/*
 * Shows a filter screen with a location spinner built from the events handed to newInstance and a
 * free-text search box, then reports the user's choice through a shared LiveData. newInstance
 * stores the event list in the companion object, and setUpViews later reads it to fill the
 * spinner. Pressing apply posts a FilterData on the companion's filterData and navigates back.
 * Observers can subscribe to filterData without holding a reference to this fragment.
 */
package com.tortavia.app.ui.eventcode

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ArrayAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.tortavia.app.ClientEventSettings
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.eventsettings.MultiEventsData
import com.tortavia.app.databinding.MultiEventFilterViewBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.home.HomeActivity
import com.tortavia.app.utils.extension.SingleLiveData

class MultiEventEventsFilterFragment :
    BaseFragment<FeaturesViewModel, MultiEventFilterViewBinding>(MultiEventFilterViewBinding::inflate) {

    companion object {
        /**
         * Shared by every instance, so the most recent newInstance call decides which events the
         * next screen lists; if it is null, the spinner shows only the placeholder.
         */
        var allEvents: ArrayList<MultiEventsData>? = null

        fun newInstance(eventArray: ArrayList<MultiEventsData>?): MultiEventEventsFilterFragment {
            allEvents = eventArray
            return MultiEventEventsFilterFragment()
        }


        /**
         * Kept in the companion so a screen can observe results after this fragment is gone;
         * postValue lets the value be set from any thread.
         */
        private val _filterData = SingleLiveData<FilterData?>()
        val filterData = _filterData as LiveData<FilterData?>
    }


    var primaryColorString: String = ClientEventSettings.main_color
    var locationArr = ArrayList<String>()
    override fun onResume() {
        super.onResume()


    }


    override fun onInject() {
        super.onInject()

        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(this, viewModelFactory).get(FeaturesViewModel::class.java)

    }


    override fun setUpViews() {
        super.setUpViews()

        // The placeholder sits at index 0, and the apply handler compares against this same
        // literal, so the two strings must change together.
        locationArr.add("-- Select Location --")
        allEvents?.forEach {
            // Events without a location are listed once as an empty entry
            if (!locationArr.contains(it?.location ?: "")) {
                locationArr.add(
                    it?.location ?: ""
                )
            }
        }
        binding.toolbarLayout.toolbarTitle.text = "Filter"
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            hideKeyboard()
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // Color.parseColor throws IllegalArgumentException if main_color is not a valid color
        // string, so a bad setting fails here when the view is built.
        binding.toolbarLayout.toolbar.setBackgroundColor(Color.parseColor(primaryColorString))
        binding.searchCriteria.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(primaryColorString))
        binding.applyButton.setBackgroundColor(Color.parseColor(primaryColorString))
        binding.applyButton.setTextColor(Color.WHITE)
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            locationArr
        )

        // Set the adapter to the Spinner
        binding.locationSpinner.adapter = adapter

        binding.applyButton.setOnClickListener {
            hideKeyboard()

            var loc = ""
            // Choosing the placeholder leaves loc as "", and so does choosing the empty entry of
            // events with no location; choosing "Hall A" gives "Hall A".
            if (binding.locationSpinner.selectedItem.toString() != "-- Select Location --") {
                loc = binding.locationSpinner.selectedItem.toString()
            }
            _filterData.postValue(FilterData(loc, binding.searchCriteria.text.toString()))
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // Only HomeActivity exposes showLoading, so in any other host the loading indicator is
        // left unchanged.
        when (activity) {
            is HomeActivity -> {
                (activity as HomeActivity?)?.showLoading(false)
            }
        }
    }


    private fun showEmptyScreen() {


    }

    private fun showErrorMsg() {

    }


    data class FilterData(var location: String? = null, var criteria: String? = null)
}
