/*
 * Shows a single image full screen with a close button, taking the image URL from a map passed to
 * newInstance. The map is held in the companion object, so every instance shares it, and it must
 * be set before setUpViews runs. Passing null leaves the earlier map in place. setUpViews wires
 * the close icon to back navigation, loads the image through a Coil loader with caching, and reads
 * the primary color from the view model. processUserData turns the view model's all-users JSON
 * into UserData objects.
 */
package com.tortavia.app.ui.features.qrcode

import androidx.lifecycle.ViewModelProvider

import coil.ImageLoader
import coil.load
import coil.request.CachePolicy

import com.google.gson.Gson
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.login.UserData
import com.tortavia.app.databinding.GalleryImageViewBinding
import com.tortavia.app.ui.features.FeaturesViewModel

import org.json.JSONArray
import org.json.JSONObject

class QRCodeFragment : BaseFragment<FeaturesViewModel, GalleryImageViewBinding>(GalleryImageViewBinding::inflate) {
    companion object {
        /**
         * Kept outside the fragment's arguments, so it is not restored with the fragment's saved
         * state.
         */
        var pageData:Map<String,Any> = emptyMap()
        fun newInstance(pageDataMap:MutableMap<String, Any>?): QRCodeFragment {
            val fragment = QRCodeFragment()
            if(pageDataMap!=null) {
                pageData = pageDataMap
            }
            return fragment
        }
    }
    var userData = ArrayList<UserData>()
    var primaryColorString: String = "489FDF"
    var alphabetArr = ArrayList<String>()
    override fun onResume() {
        super.onResume()
    }

    override fun onInject() {
        super.onInject()
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(
            this, viewModelFactory
        )[FeaturesViewModel::class.java]
    }

    override fun setUpViews() {
        super.setUpViews()

        binding.closeIcon.setOnClickListener {
            // Sends the close through the activity's back dispatcher, so it acts like a back
            // press.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
       var  imgUrl = pageData.get("imgUrl") as? String
        // Loading is skipped when "imgUrl" is missing, is not a String, or is empty.
        if (imgUrl!= null && imgUrl.length>0) {
            // Derived from the shared app loader, with both memory and disk caching enabled.
            val imageLoader = coil.Coil.imageLoader(requireContext()).newBuilder().memoryCachePolicy(CachePolicy.ENABLED).diskCachePolicy(CachePolicy.ENABLED).build()
            binding.postImage.load(pageData.get("imgUrl") as? String, imageLoader) {
                crossfade(true)
                // This drawable shows until the image finishes loading.
                placeholder(R.drawable.ic_hamburger)
            }
        }

        val settings = viewModel.settingsData
        primaryColorString = viewModel.getPrimaryColor(settings)

    }


    /**
     * Gathers every value in allUsersData except the two bookkeeping keys into a JSON array, then
     * deserializes it with Gson.
     */
    private fun processUserData() {
        val allUserArr = JSONArray()
        val allUsers: JSONObject? = viewModel.allUsersData
        val keys = allUsers?.keys()
        while (keys != null && keys.hasNext()) {
            val key = keys.next()
            // Skip bookkeeping entries that are not user records
            if (key != "is_deleted_items" && key != "version") {
                if (allUsers != null && allUsers.has(key)) {
                    allUserArr.put(allUsers.optJSONObject(key))
                }
            }
        }
        // When allUsersData is null the array is "[]", which gives an empty result.
        val page: Array<UserData> =
            Gson().fromJson(allUserArr.toString(), Array<UserData>::class.java)

        // Appends without clearing, so each repeated call adds the same users again.
        userData.addAll(page.toList())


    }

    private fun showErrorMsg() {

    }

}
