/*
 * Shows a social wall feed of Firestore post documents in a RecyclerView, with likes, bookmarks,
 * comments, an options sheet and image downloads. setUpViews starts the chain: getAllUsersData
 * makes sure the user directory is loaded, processUserData turns it into the userData list, and
 * only then does getAllSocialPosts load and sort the posts and the current user's bookmarks. The
 * inner adapter reads the fragment's socialRVList, userData, socialBookmarked and
 * primaryColorString on every bind, so these must be filled before rows are drawn. Like and
 * bookmark taps update the row's icon at once and send the change through the view model.
 */
package com.tortavia.app.ui.features.socialwall

import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.google.firebase.firestore.DocumentSnapshot
import com.google.gson.Gson
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.login.UserData
import com.tortavia.app.databinding.SocialWallItemBinding
import com.tortavia.app.databinding.SocialWallListBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.home.HomeActivity
import com.tortavia.app.utils.cacheutils.CacheUtils
import com.tortavia.app.utils.libs.ActionSheet
import com.tortavia.app.utils.libs.datetime.DateTimeUtils
import java.io.File
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Fragment whose view binding comes from SocialWallListBinding::inflate and whose view model is a
 * FeaturesViewModel built in onInject.
 */
class SocialWallList :
    BaseFragment<FeaturesViewModel, SocialWallListBinding>(SocialWallListBinding::inflate) {
    var tabList = ArrayList<Int>()
    var alphabetArr = ArrayList<String>()

    companion object {
        // Companion state is shared by every instance, so pageId holds whatever the most recent
        // newInstance call passed.
        var pageId = 0
        // Post ids the current user has bookmarked; getAllSocialPosts replaces it and the adapter
        // reads it to choose each bookmark icon.
        var socialBookmarked = arrayListOf<String>()
        // Only stores anInt in the shared pageId; the fragment itself carries no arguments.
        fun newInstance(anInt: Int): SocialWallList {
            pageId = anInt
            val fragment = SocialWallList()
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onInject() {
        super.onInject()
        // The !! needs the fragment to be attached to an activity, or this throws a
        // NullPointerException.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(this, viewModelFactory).get(FeaturesViewModel::class.java)
    }

    /**
     * Backing list for the adapter; getAllSocialPosts clears and refills it in place, so the
     * adapter always sees the same list object.
     */
    var socialRVList: ArrayList<DocumentSnapshot> = arrayListOf()
    var adapter: SocialWallAdapter = SocialWallAdapter()
    var primaryColorString = "489FDF"


    /**
     * Starts the user and post loading, then sets up the list with a light grey background and a
     * vertical layout.
     */
    override fun setUpViews() {
        super.setUpViews()
        getAllUsersData()
        primaryColorString = viewModel.getPrimaryColor(viewModel.settingsData)
        binding.socialRV.setBackgroundColor(Color.parseColor("#ECECEC"))
        binding.socialRV.layoutManager = LinearLayoutManager(activity)
        binding.socialRV.adapter = adapter
        adapter.onItemClick = {

        }
        adapter.onLikeClick = { user ->
            val postId = user.id
            val data = user.data

            // Log likes information
            val likes = data?.get("likes") as? HashMap<String, Any>
            Timber.tag("LIKEPOST").e(likes.toString())

            // Get current number of likes
            var currentNumberOfLikes = likes?.get("number").toString().toDoubleOrNull()?.toInt() ?: 0

            // Get the current list of users who liked the post
            var currentLikingUsers = (likes?.get("users") as? ArrayList<Long>)
            val currentUserId = viewModel.userId.toLongOrNull()

            // Check if the current user has already liked the post
            if (currentLikingUsers?.contains(currentUserId) == true) {
                // Unlike the post
                currentNumberOfLikes -= 1
                currentLikingUsers.remove(currentUserId)
            } else {
                // Like the post
                currentNumberOfLikes += 1
                currentUserId?.let { currentLikingUsers?.add(it) }
            }

            // The users list may be missing and is then passed on as null
            @Suppress("UNCHECKED_CAST")
            val updates = hashMapOf<String, Any?>(
                "number" to currentNumberOfLikes,
                "users" to currentLikingUsers
            ) as HashMap<String, Any>

            // Update the post in Firestore
            viewModel.updatePostLikes("activity_feed", postId, updates)
        }

    }

    /**
     * Both view model callbacks may arrive in either order; each one calls notifyDataSetChanged,
     * so rows are rebound with whatever posts and bookmarks are known at that moment.
     */
    fun getAllSocialPosts() {
        viewModel.getSocialNetworkPlatformRef {
            socialRVList.clear()
            socialRVList.addAll(it)
            if(socialRVList.size > 1) {
                // Newest first by the "date" field; a missing or non-Long date counts as 0, so
                // such posts sort to the end.
                socialRVList.sortByDescending {
                    it.data?.get("date") as? Long ?: 0L
                }
            }
            adapter.notifyDataSetChanged()
            // The loading indicator is hidden on the view's message queue, and only if the view
            // still exists.
            view?.post {
                (requireActivity() as? HomeActivity)?.showLoading(false)
            }
            // With no posts, the empty layout is shown with a prompt and an image; otherwise it is
            // hidden.
            if (socialRVList.isEmpty()) {
                binding.emptyLayout.emptyLayout.visibility = View.VISIBLE
                binding.emptyLayout.emptyText.text =
                    "There are no posts yet. Be the first one!"
                binding.emptyLayout.emptyImage.setImageResource(R.drawable.empty_socialwall)
            } else {
                binding.emptyLayout.emptyLayout.visibility = View.GONE
            }
        }
        viewModel.getBookmarks {
            // A missing field or one that is not a list gives an empty list, so no post shows as
            // bookmarked.
            socialBookmarked =
                it.data?.get("activity_feed_bookmarked_posts") as? ArrayList<String> ?: arrayListOf()
            adapter.notifyDataSetChanged()
        }
    }

    var userData: ArrayList<UserData> = arrayListOf()


    /**
     * With a cached users file the data is processed at once; otherwise the users are requested
     * and processUserData runs one second after each eventModuleData emission.
     */
    private fun getAllUsersData() {
        if (viewModel.cacheManager.isFileExists(CacheUtils.USERS_DATA)) {
            processUserData()
        } else {
            val jsonObject = JSONObject()
            jsonObject.accumulate("users", "0")
            viewModel.getAllUsers(jsonObject)
            viewModel.eventModuleData.observe(this) {
                Handler(Looper.getMainLooper()).postDelayed({
                    processUserData()
                }, 1000)
            }
        }

    }

    /**
     * Turns the allUsersData JSON object into UserData items: every key except "is_deleted_items"
     * and "version" is taken as a user entry, so {"version":…, "7":{…}, "9":{…}} gives two users.
     * The posts are loaded only afterwards, so author names and photos can be resolved when rows
     * bind.
     */
    private fun processUserData() {
        val allUserData = viewModel.allUsersData
        val jsonArray = JSONArray()

        val keysIterator = allUserData?.keys()
        while (keysIterator?.hasNext() == true) {
            val key = keysIterator.next()
            if (key != "is_deleted_items" && key != "version" && allUserData?.has(key) == true) {
                jsonArray.put(allUserData.optJSONObject(key))
            }
        }

        // Gson maps each collected JSON object to a UserData; the result is appended to userData,
        // not swapped in.
        val list = Gson().fromJson(jsonArray.toString(), Array<UserData>::class.java).toList()
        userData.addAll(list)
        getAllSocialPosts()
    }


    private fun showErrorMsg() {
    }

    /**
     * Inner class so the adapter can read the fragment's lists, viewModel and navigation helpers
     * directly.
     */
    inner class SocialWallAdapter :
        RecyclerView.Adapter<SocialWallAdapter.MyViewHolder>() {
        var onItemClick: ((DocumentSnapshot) -> Unit)? = null
        var onLikeClick: ((DocumentSnapshot) -> Unit)? = null

        inner class MyViewHolder(val binding: SocialWallItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val binding = SocialWallItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MyViewHolder(binding)

        }

        /**
         * Every row reads its post's fields from the snapshot's data map; any missing field is
         * handled per widget below.
         */
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val hashMap = socialRVList[position].data
            Timber.tag("Social").e(hashMap.toString())

            // The post image is shown only for a non-empty "imgUrl" and is hidden otherwise, so a
            // recycled row never keeps an old image visible.
            val imgUrl = hashMap?.get("imgUrl") as? String
            if (!imgUrl.isNullOrEmpty()) {
                holder.binding.postImage.visibility = View.VISIBLE
                holder.binding.postImage.load(imgUrl) {
                    crossfade(true)
                    placeholder(R.drawable.ic_hamburger)
                }
            } else {
                holder.binding.postImage.visibility = View.GONE
            }

            holder.binding.postImage.setOnClickListener {
                navigateFromHome(
                    SocialImageFragment.newInstance(hashMap),
                    "Attendee",
                    false
                )
            }

            holder.binding.postText.text = hashMap?.get("postText") as? String

            val likes = hashMap?.get("likes") as? HashMap<String, Any>
            holder.binding.likeText.text = "${likes?.get("number")} Like"

            val comments = hashMap?.get("comments") as? HashMap<String, Any>
            holder.binding.commentsText.text = "${comments?.get("number")} Comments"

            // "date" is read as epoch milliseconds; a missing value becomes Date(0).
            val data = hashMap?.get("date") as? Long
            holder.binding.lastSeen.text = DateTimeUtils.getTimeAgo(
                context,
                Date(data ?: 0)
            )

            // Like status
            var currentNumberOfLikes = likes?.get("number").toString().toDoubleOrNull()?.toInt() ?: 0
            // The count text may be a Long or a Double, so it goes through a String and a Double
            // before becoming an Int; for example 3.0 gives 3, and a missing value gives 0. A
            // users value that is not an ArrayList gives null.
            var currentLikingUsers = likes?.get("users") as? ArrayList<Long>
            val currentUserId = viewModel.userId.toLongOrNull()

            // The icon is filled only when the current user's numeric id is in the post's users
            // list.
            if (currentLikingUsers?.contains(currentUserId) == true) {
                // Post is liked
                holder.binding.likeImage.setImageResource(R.drawable.fa_like_filled)
            } else {
                // Post is not liked
                holder.binding.likeImage.setImageResource(R.drawable.fa_like)
            }

            // Toggles against the list captured at bind time, which is changed in place: with 4
            // likes and the user absent, a tap sends 5 with the user added, and a second tap sends
            // 4 with the user removed. Only the icon changes here; likeText keeps its bound text
            // until the row is bound again.
            holder.binding.likeLayout.setOnClickListener {
                val postId = socialRVList[position].id

                // Check if the current user has already liked the post
                if (currentLikingUsers?.contains(currentUserId) == true) {
                    // Unlike the post
                    currentNumberOfLikes -= 1
                    currentLikingUsers?.remove(currentUserId)
                    holder.binding.likeImage.setImageResource(R.drawable.fa_like)
                } else {
                    // Like the post
                    currentNumberOfLikes += 1
                    currentUserId?.let { currentLikingUsers?.add(it) }
                    holder.binding.likeImage.setImageResource(R.drawable.fa_like_filled)
                }

                // Update Firestore with the new likes status; the users list may be null
                @Suppress("UNCHECKED_CAST")
                val updates = hashMapOf<String, Any?>(
                    "number" to currentNumberOfLikes,
                    "users" to currentLikingUsers
                ) as HashMap<String, Any>

                viewModel.updatePostLikes("activity_feed", postId, updates)
            }


            // Options menu
            val userId = hashMap?.get("userId") as? Long
            // The option list is built at tap time: "Copy Text" first, "Download Image" when there
            // is an image, "Edit Post" and "Delete Post" only when the post's userId equals the
            // current user id, then "Reported" or "Report Post". An own post with an image
            // therefore shows five options.
            holder.binding.optionsMenu.setOnClickListener {
                val optionsArr = ArrayList<String>()
                val reportedUserIds =
                    (hashMap?.get("reported") as java.util.HashMap<String, Any>)["users"] as ArrayList<Long>
                optionsArr.add("Copy Text")
                if (!imgUrl.isNullOrEmpty()) {
                    optionsArr.add("Download Image")
                }
                if (userId?.toString() == viewModel.userId) {
                    optionsArr.add("Edit Post")
                    optionsArr.add("Delete Post")
                }
                if (reportedUserIds.contains(viewModel.userId.toLongOrNull())) {
                    optionsArr.add("Reported")
                } else {
                    optionsArr.add("Report Post")
                }

                ActionSheet.createBuilder(
                    requireContext(),
                    childFragmentManager
                )
                    .setCancelButtonTitle("Cancel")
                    .setOtherButtonTitles(*optionsArr.toTypedArray())
                    .setListener(object : ActionSheet.ActionSheetListener {
                        override fun onOtherButtonClick(
                            actionSheet: ActionSheet,
                            index: Int
                        ) {
                            // The branch is chosen by label, not index, because the list's length
                            // and order depend on the post. "Reported" has no branch, so tapping
                            // it does nothing.
                            when (optionsArr[index]) {
                                "Copy Text" -> {
                                    val clipboard =
                                        activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                    // Copies the post text under the clip label "Chat", then
                                    // confirms with a snack bar.
                                    val clip = ClipData.newPlainText(
                                        "Chat",
                                        hashMap?.get("postText") as? String
                                    )
                                    clipboard.setPrimaryClip(clip)
                                    showSnackBar("Copied to clipboard")
                                }

                                "Report Post" -> {
                                    // Uses the post's own "id" field, not the snapshot id,
                                    // together with the current user id.
                                    viewModel.firebaseRepository.reportPost(
                                        hashMap?.get("id") as String,
                                        viewModel.userId
                                    )
                                }

                                "Edit Post" -> {
                                    navigateFromHome(
                                        SocialAddPost.newInstance(hashMap),
                                        "SocialWall",
                                        false
                                    )
                                }

                                "Delete Post" -> {
                                    // Deleting also removes the post from the current user's
                                    // bookmarks under the same field name used by the bookmark
                                    // icon.
                                    viewModel.firebaseRepository.deletePost(hashMap?.get("id") as String)
                                    viewModel.firebaseRepository.removeBookmark(
                                        viewModel.userId,
                                        hashMap?.get("id") as String,
                                        "activity_feed_bookmarked_posts"
                                    )
                                }

                                "Download Image" -> {
                                    downloadImageToGallery((hashMap?.get("imgUrl") as? String).toString())
                                }
                            }
                        }

                        override fun onDismiss(actionSheet: ActionSheet, isCancel: Boolean) {
                        }
                    })
                    .show()
            }

            // Fetch user names
            val user = getUser(userId.toString())
            // The name is built from designation, first name and last name, each non-empty part
            // followed by a space; designation "Dr", first "A", last "B" gives "Dr A B ". An
            // author not found in userData gives an empty name.
            var userName = ""
            if (!user?.designation.isNullOrEmpty()) {
                userName += "${user?.designation} "
            }
            if (!user?.first_name.isNullOrEmpty()) {
                userName += "${user?.first_name} "
            }
            if (!user?.last_name.isNullOrEmpty()) {
                userName += "${user?.last_name} "
            }
            holder.binding.profileName.text = userName

            // Load user photo
            if (!user?.photo.isNullOrEmpty()) {
                holder.binding.profilePic.load(user?.photo) {
                    error(R.drawable.ic_user_circle)
                }
                // The tint is cleared for real photos because a recycled row may still carry the
                // primary-colour tint from the placeholder branch below.
                ImageViewCompat.setImageTintList(holder.binding.profilePic, null)
            } else {
                // Without a photo, a circle drawable is shown tinted with the primary colour.
                holder.binding.profilePic.load(R.drawable.ic_circle_bg)
                ImageViewCompat.setImageTintList(
                    holder.binding.profilePic,
                    ColorStateList.valueOf(Color.parseColor(primaryColorString))
                )
            }

            // Handle bookmark icon
            if (socialBookmarked.contains(socialRVList[position].id)) {
                holder.binding.bookmarkIcon.setImageResource(R.drawable.fa_bookmark_fill)
            } else {
                holder.binding.bookmarkIcon.setImageResource(R.drawable.fa_bookmark_line)
            }

            // Only the icon and the server side change here; socialBookmarked is not touched, so
            // it still reflects the last getBookmarks result until that callback replaces it.
            holder.binding.bookmarkIcon.setOnClickListener {
                if (socialBookmarked.contains(socialRVList[position].id)) {
                    viewModel.removeBookmark(
                        socialRVList[position].id,
                        "activity_feed_bookmarked_posts"
                    )
                    holder.binding.bookmarkIcon.setImageResource(R.drawable.fa_bookmark_line)
                } else {
                    viewModel.addBookmark(socialRVList[position].id, "activity_feed_bookmarked_posts")
                    holder.binding.bookmarkIcon.setImageResource(R.drawable.fa_bookmark_fill)
                }
            }

            // Handle comments layout
            holder.binding.commentsLayout.setOnClickListener {
                // Opens the comments screen for the snapshot id of the tapped row.
                val postId = socialRVList[position].id
                navigateFromHome(SocialWallComments.newInstance(postId), "WallList", false)
            }
        }

        /**
         * Linear search comparing string forms, so a Long author id matches a UserData id of the
         * same digits; returns null when no user matches.
         */
        private fun getUser(userId: String): UserData? {
            return userData.find { it.id.toString() == userId }
        }


        override fun getItemCount(): Int {
            return socialRVList.size
        }


        /**
         * Queues the image with the system DownloadManager, then starts a background thread that
         * watches the download and toasts its status.
         */
        fun downloadImageToGallery(url: String) {
            val file = File(Environment.DIRECTORY_DOWNLOADS)
            if (!file.exists()) {
                file.mkdirs()
            }

            val downloadManager = activity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val downloadUri = Uri.parse(url)
            val fileName = downloadUri.lastPathSegment?.substringAfterLast("/")
                ?: url.substring(url.lastIndexOf("/") + 1)
            val request = DownloadManager.Request(downloadUri).apply {
                // Wi-Fi or mobile data are allowed, but not while roaming.
                setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                setAllowedOverRoaming(false)
                // The file name is the decoded path's text after the last slash, without the query
                // string; for example, ".../o/a%2Fb.jpg?alt=media" gives "b.jpg".
                setTitle(fileName)
                setDescription("")
                // The public directory name is the DIRECTORY_DOWNLOADS constant, taken from the
                // File object's path.
                setDestinationInExternalPublicDir(file.toString(), fileName)
            }

            // The id returned by enqueue keys the query, so the polling below sees only this
            // download.
            val downloadId = downloadManager.enqueue(request)
            val query = DownloadManager.Query().setFilterById(downloadId)

            // Polls the download status and toasts each change until the download ends
            Thread {
                var downloading = true
                var lastMsg = ""
                while (downloading) {
                    val cursor: Cursor = downloadManager.query(query)
                    // If the download's row is gone, polling stops without a toast.
                    if (!cursor.moveToFirst()) {
                        cursor.close()
                        break
                    }
                    val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    // A successful or failed status ends the loop after this pass, so the final
                    // message is still toasted.
                    if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                        downloading = false
                    }

                    // msg and lastMsg are local to this download's thread. A toast appears only
                    // when the text changes, so Pending, Downloading... and then success give
                    // three toasts.
                    val msg = statusMessage(fileName, file, status)
                    if (msg != lastMsg) {
                        // Toasts must be shown on the main thread; if the fragment has no context
                        // by then, the toast is skipped.
                        ThreadUtils.runOnUiThread {
                            context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
                        }
                        lastMsg = msg
                    }
                    cursor.close()
                }
            }.start()
        }

        /**
         * Maps a DownloadManager status to the toast text; any unlisted status gives the "nothing
         * to download" text.
         */
        private fun statusMessage(fileName: String, directory: File, status: Int): String {
            return when (status) {
                DownloadManager.STATUS_PENDING -> "Pending"
                DownloadManager.STATUS_PAUSED -> "Paused"
                DownloadManager.STATUS_RUNNING -> "Downloading..."
                // Reports the directory and the file name.
                DownloadManager.STATUS_SUCCESSFUL -> "Image downloaded successfully in $directory${File.separator}$fileName"
                DownloadManager.STATUS_FAILED -> "Download has been failed, please try again"
                else -> "There's nothing to download"
            }
        }
    }

}
