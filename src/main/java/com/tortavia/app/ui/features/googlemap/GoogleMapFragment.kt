/*
 * Shows one page's location on a Google map with a single titled marker. newInstance stores the
 * page id and title in the fragment's arguments. onInject builds the FeaturesViewModel, which
 * setUpViews needs. setUpViews styles the toolbar from the settings, reads that page's coordinates
 * from the view model's map data into fields, then asks the embedded map fragment for its map.
 * When the map is ready, it is cleared, centred on those coordinates with a marker, and the host's
 * loading indicator is hidden.
 */
package com.tortavia.app.ui.features.googlemap

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.databinding.ViewGooglemapBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.home.HomeActivity

class GoogleMapFragment :
    BaseFragment<FeaturesViewModel, ViewGooglemapBinding>(ViewGooglemapBinding::inflate) {
    /**
     * Coordinates stay 0.0 unless the page's map data supplies them, so a missing entry puts the
     * marker at 0,0.
     */
    var latitude = 0.0
    var longitude= 0.0
    var alphabetArr = ArrayList<String>()


    var primaryColorString = "489FDF"
    var textColorString = "489FDF"


    /**
     * Read from the arguments on every access, so requireArguments throws if the fragment was
     * built without newInstance.
     */
    val pageId get() = requireArguments().getInt("pageId")
    val pageTitle: String get() = requireArguments().getString("pageTitle", "")

    companion object {

        fun newInstance(anInt: Int,
                        title: String
        ): GoogleMapFragment {
            val fragment = GoogleMapFragment()
            // These values go into the fragment's arguments, so each instance keeps its own page.
            fragment.arguments = bundleOf("pageId" to anInt, "pageTitle" to title)
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onInject() {
        super.onInject()

        // The double-bang on activity throws if this runs while the fragment is detached.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(this, viewModelFactory).get(FeaturesViewModel::class.java)
    }

    override fun setUpViews() {
        super.setUpViews()

        val settingsData=viewModel.settingsData

        setUpToolbar(pageTitle, binding.toolbarLayout,settingsData,true)

        primaryColorString = viewModel.getPrimaryColor(settingsData)
        textColorString= viewModel.getTextColor(settingsData)

        val mapArray = viewModel.getMapData()
        if (mapArray!=null) {
            // Check if the JSONObject contains the key
            if (mapArray!=null&&mapArray!!.has(pageId.toString())) {
                // Get the inner JSONObject associated with the key
                val mapData = mapArray?.getJSONObject(pageId.toString())
                println("Map inner json: $mapData")
                // Each coordinate key is optional, and a missing one leaves that field at its
                // current value.
                if (mapData!!.has("lat")) {
                    latitude = mapData!!.getDouble("lat")
                }
                if (mapData!!.has("lng")) {
                    longitude = mapData!!.getDouble("lng")
                }
                if (mapData!!.has("markers")) {
                    val markerList = mapData!!.getJSONArray("markers")
                }
            }
        }

            (childFragmentManager.findFragmentById(R.id.google_map) as SupportMapFragment).getMapAsync { googleMap ->
                val markerOptions = MarkerOptions()
                // This callback runs when the map is ready, so it reads whatever latitude and
                // longitude hold at that time.
                val latLng = LatLng(latitude, longitude)
                markerOptions.position(latLng)
                    markerOptions.title(pageTitle)

                // Clear previous markers and animate the camera to the new position.
                googleMap.clear()
                // Clearing first leaves only this page's marker, and the camera zooms to level 16
                // around it; the cast below assumes the host is HomeActivity.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))

                // Add the new marker to the Google Map.
                googleMap.addMarker(markerOptions)
                (activity as HomeActivity).showLoading(false)

            }
    }

    private fun showErrorMsg() {

    }

    private fun showEmptyScreen() {
        binding.emptyText.text = "Live Poll is coming soon, please check back later!"
        binding.emptyText.visibility = View.VISIBLE
    }


}
