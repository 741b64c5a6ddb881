/*
 * Shows one social-wall post full screen: it loads the post image with Coil, shows like and
 * comment counts, and lets the user toggle a like or open the comments screen. newInstance stores
 * the post map in the companion and copies it into the instance field that setUpViews reads. Like
 * state lives in a local counter and in the "users" list inside that map. Each tap changes both,
 * then sends them to the view model. onInject sets viewModel, which setUpViews then reads.
 */
package com.tortavia.app.ui.features.socialwall

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProvider
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.google.gson.Gson
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.login.UserData
import com.tortavia.app.databinding.SocialWallImageViewBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import org.json.JSONArray
import org.json.JSONObject

class SocialImageFragment :
    BaseFragment<FeaturesViewModel, SocialWallImageViewBinding>(SocialWallImageViewBinding::inflate) {
    var alphabetArr = arrayListOf<String>()
    var primaryColorString = "489FDF"
    var userData = arrayListOf<UserData>()
    /**
     * Set from the companion value at construction, then replaced in newInstance by the same map.
     */
    private var pageData: Map<String, Any> = SocialImageFragment.pageData

    companion object {
        // Held in the companion object and copied into each instance; a null argument leaves the
        // previous page's data in place.
        var pageData: Map<String, Any> = emptyMap()
        fun newInstance(param1: Map<String, Any>?): SocialImageFragment {
            val fragment = SocialImageFragment()
            if (param1 != null) {
                pageData = param1
            }
            fragment.pageData = pageData
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onInject() {
        super.onInject()
        // Needs an attached activity; with none, the !! throws.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel =
            ViewModelProvider(this, viewModelFactory)[FeaturesViewModel::class.java]

    }

    override fun setUpViews() {
        super.setUpViews()
        binding.closeIcon.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // The image is requested only when "imgUrl" is a non-empty string.
        if ((pageData["imgUrl"] as? String)?.isNotEmpty() == true) {
            val context = requireContext()
            // Derives a loader from the app-wide Coil loader with memory and disk caching on, so
            // reopening a post can reuse the fetched image.
            val imageLoader = coil.Coil.imageLoader(context).newBuilder()
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .build()

            val imageView = binding.postImage

            val request = ImageRequest.Builder(imageView.context)
                .data(pageData["imgUrl"] as? String)
                .target(imageView)
                .apply {
                    crossfade(true)
                    placeholder(R.drawable.loading_icon)
                }
                .build()

            imageLoader.enqueue(request)
        }
        val settingsData = viewModel.settingsData
        primaryColorString = viewModel.getPrimaryColor(settingsData)

        // A missing or non-HashMap "likes" entry makes this read "null . Likes".
        binding.likeText.text = "${(pageData["likes"] as? HashMap<String, Any>)?.get("number")} . Likes"
        binding.commentText.text =
            "${(pageData["comments"] as? HashMap<String, Any>)?.get("number")} . Comments"
        ImageViewCompat.setImageTintList(
            binding.likeImage,
            ColorStateList.valueOf(Color.parseColor(primaryColorString))
        )
        ImageViewCompat.setImageTintList(
            binding.commentsImg,
            ColorStateList.valueOf(Color.parseColor("#489FDF"))
        )
        // Goes through Double because the number may arrive as a value like 12.0: "12.0" parses to
        // 12.0, then 12. A missing value becomes "null", fails parsing and falls back to 0.
        var currentNumberOfLikes =
            (pageData["likes"] as? HashMap<String, Any>)?.get("number")
                .toString()
                .toDoubleOrNull()?.toInt() ?: 0
        // This is the list object held inside pageData, so adding or removing here changes that
        // map too.
        val usersList = (pageData["likes"] as? HashMap<String, Any>)?.get("users") as? ArrayList<Any?>
        binding.likeLayout.setOnClickListener {
            // A non-numeric user id gives null, so the tap counts as a new like but adds no id.
            val currentUserId = viewModel.userId.toLongOrNull()

            // contains uses equals, so a stored id matches only when it is a Long with the same
            // value.
            if (usersList?.contains(currentUserId) == true) {
                // User has already liked, unlike it
                currentNumberOfLikes -= 1
                usersList.remove(currentUserId)
                binding.likeText.text = "$currentNumberOfLikes . Likes"
                binding.likeImage.setImageResource(R.drawable.fa_like)
            } else {
                // User hasn't liked, add like
                currentNumberOfLikes += 1
                currentUserId?.let { it1 -> usersList?.add(it1) }
                binding.likeText.text = "$currentNumberOfLikes . Likes"
                binding.likeImage.setImageResource(R.drawable.fa_like_filled)
            }

            // Sends the full new state, the count and the users list, not an increment.
            val updatedData = hashMapOf<String, Any?>(
                "number" to currentNumberOfLikes,
                "users" to usersList
            )

            // A missing id becomes the string "null" through toString.
            val postId = (pageData["id"] as? String).toString()
            viewModel.updatePostLikes("activity_feed", postId, updatedData)
        }



        binding.commentsLayout.setOnClickListener {
            navigateFromHome(
                SocialWallComments.newInstance(
                    (pageData["id"] as? String).toString()
                ), "SocialImage", false
            )
        }
    }

    private fun showErrorMsg() {}
    /**
     * Collects each child object of viewModel.allUsersData except the "is_deleted_items" and
     * "version" entries into a JSON array. Gson then parses that array into UserData and appends
     * the result to the userData field. Null data skips the loop, and the empty array adds no
     * users.
     */
    private fun processUserData() {
        val userData: JSONObject? = viewModel.allUsersData
        val array = JSONArray()
        val keys: Iterator<String>? = userData?.keys()

        while (keys?.hasNext() == true) {
            val key: String = keys.next()
            if (key != "is_deleted_items" && key != "version") {
                if (userData?.has(key) == true) {
                    array.put(userData.optJSONObject(key))
                }
            }
        }
        val gson = Gson()
        val usersList: List<UserData> = gson.fromJson(array.toString(), Array<UserData>::class.java).toList()
        this.userData.addAll(usersList)

    }
}
