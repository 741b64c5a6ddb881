/*
 * Shows the current user's bookmarked social wall posts as a scrolling list. Setup first makes
 * sure the shared user list is loaded, fetching it and waiting on `eventModuleData` when no cache
 * file exists. It then turns that data into `UserData`, fetches every post and the user's bookmark
 * ids, keeps the matching posts newest first, and refreshes the adapter, the empty state and the
 * parent's bookmark count. The inner adapter reads the fragment's lists directly, resolves each
 * author from `userData`, and wires like, comment, remove-bookmark, image and option-sheet
 * actions. The image download runs through `DownloadManager`, with its status polled on a
 * background thread.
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
import coil.ImageLoader
import coil.load
import coil.request.CachePolicy
import coil.request.ImageRequest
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
 * The adapter is an inner class, so rows read this fragment's `socialRVList`, `userData` and
 * `primaryColorString` at bind time rather than holding copies.
 */
class SocialBookmarkList : BaseFragment<FeaturesViewModel, SocialWallListBinding>(
    SocialWallListBinding::inflate
) {
    
    var tabList = ArrayList<Int>()
    var alphabetArr = ArrayList<String>()
    /**
     * Every post from the platform reference, refilled on each `getBookmarkedPosts` call and used
     * only as the pool that bookmark ids are matched against.
     */
    var allPostsRVList = ArrayList<DocumentSnapshot>()
    /**
     * Backing list of the adapter; a row's position indexes straight into it.
     */
    var socialRVList = ArrayList<DocumentSnapshot>()
    var adapter = SocialWallAdapter()
    /**
     * Kept only until `setUpViews` replaces it with `viewModel.getPrimaryColor`; passed to
     * `Color.parseColor` for the bookmark and avatar tints.
     */
    var primaryColorString = "489FDF"
    /**
     * Filled by `processUserData` with `addAll` and never cleared, so a second run appends
     * duplicates; lookups take the first match, so they still resolve.
     */
    var userData = ArrayList<UserData>()

    override fun onResume() {
        super.onResume()
    }

    override fun onInject() {
        super.onInject()

        // `activity?.application!!` throws if the fragment is not attached; the view model is
        // scoped to this fragment through the factory.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(this, viewModelFactory)[FeaturesViewModel::class.java]
    }

    override fun setUpViews() {
        super.setUpViews()

        // get all users first
        if (viewModel.cacheManager.isFileExists(CacheUtils.USERS_DATA)) {
            processUserData()
        } else {
            val payload = JSONObject()
            payload.accumulate("users", "0")
            viewModel.getAllUsers(payload)
            // This fragment is the observer's owner. Each emission schedules `processUserData`
            // after 1000 ms, so the user list is read a second after the event arrives. A later
            // emission runs it again, re-adding users and re-fetching bookmarks.
            viewModel.eventModuleData.observe(this) { eventModuleBody ->
                Handler(Looper.getMainLooper()).postDelayed({
                    processUserData()
                }, 1000)
            }
        }

        // Read here, before any row binds, because the adapter passes it to `parseColor` for its
        // tints.
        primaryColorString = viewModel.getPrimaryColor(viewModel.settingsData)
        binding.socialRV.setBackgroundColor(Color.parseColor("#ECECEC"))
        val linearLayoutManager = LinearLayoutManager(activity)
        binding.socialRV.layoutManager = linearLayoutManager
        binding.socialRV.adapter = adapter
        adapter.onItemClick = { item ->

        }
    }


    /**
     * Two nested callbacks: all posts first, then the user's bookmark document. Each list is
     * cleared before the visibility check, so a hidden fragment ends with empty lists and an
     * untouched UI.
     */
    fun getBookmarkedPosts() {
        viewModel.getSocialNetworkPlatformRef {
            this.allPostsRVList.clear()
            // Returning here keeps an off-screen fragment from touching its binding, the
            // activity's loader or the parent fragment.
            if(!isVisible) {
                return@getSocialNetworkPlatformRef
            }
            this.allPostsRVList.addAll(it)
            viewModel.getBookmarks {
                socialRVList.clear()
                if(!isVisible) {
                    return@getBookmarks
                }
                // A missing field or one of another type gives an empty list. The result lives in
                // the companion object, so it is shared by every instance and overwritten on each
                // fetch.
                socialBookmarked = (it.data?.get("activity_feed_bookmarked_posts") as? ArrayList<String>) ?: ArrayList()
                // Appends every post whose "id" field equals the bookmark id, in bookmark order
                // until the sort. For example, ids ["b","a"] over posts a, b, c give [b, a]; a
                // repeated id adds its post twice.
                for(s: String in socialBookmarked) {
                    socialRVList.addAll(allPostsRVList.filter { p ->
                        p.data?.get("id") == s
                    })
                }

                // sort bookmark list with date
                if(socialRVList.size > 1) socialRVList.sortByDescending { p ->
                    p.data?.get("date") as? Long
                }
                // The whole list was rebuilt, so a full refresh is used instead of item-level
                // notifications.
                adapter.notifyDataSetChanged()
                (activity as HomeActivity).viewModel.showLoading.postValue(false)

                // The empty state and the count sent to the parent both come from the matched
                // posts, not from the bookmark ids.
                if(socialRVList.isEmpty()) {
                    binding.emptyLayout.emptyLayout.setVisibility(View.VISIBLE)
                    binding.emptyLayout.emptyText.text = "There are no bookmarked posts yet. Bookmark your first post!"
                    binding.emptyLayout.emptyImage.setImageResource(R.drawable.empty_bookmark)
                } else {
                    binding.emptyLayout.emptyLayout.setVisibility(View.GONE)
                }
                (parentFragment as SocialWallFragment).addBookmarkNumber(socialRVList.size)

            }
        }
    }

    private fun showErrorMsg() {
    }

    inner class SocialWallAdapter : RecyclerView.Adapter<SocialWallAdapter.MyViewHolder>() {

        var onItemClick: ((item: DocumentSnapshot) -> Unit)? = null

        inner class MyViewHolder(val binding: SocialWallItemBinding) : RecyclerView.ViewHolder(binding.root) {
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(SocialWallItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        /**
         * Every field is read through the snapshot's data map with safe casts, so a missing field
         * usually shows as empty text or a hidden image instead of failing.
         */
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val data = socialRVList[position].data
            Timber.tag("Social").e(data.toString())
            // A new loader with memory and disk caching is built from the app-wide one on every
            // bind; only the post image uses it, while the avatar uses the default `load`
            // extension.
            val imageLoader = coil.Coil.imageLoader(requireContext()).newBuilder()
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .build()
            // Setting `GONE` in the else branch also clears an image left by a recycled holder.
            if((data?.get("imgUrl") as? String)?.isNotEmpty() == true) {
                holder.binding.postImage.visibility = View.VISIBLE
                val request = ImageRequest.Builder(holder.binding.postImage.context)
                    .data(data?.get("imgUrl") as? String)
                    .target(holder.binding.postImage)
                    .crossfade(true)
                    .placeholder(R.drawable.ic_hamburger)
                    .build()
                imageLoader.enqueue(request)
            } else {
                holder.binding.postImage.visibility = View.GONE
            }
            // The listener is set even when the image is hidden, and it hands the full data map to
            // the image screen.
            holder.binding.postImage.setOnClickListener {
                navigateFromHome(SocialImageFragment.newInstance(data), "Attendee", false)
            }
            holder.binding.postText.text = data?.get("postText") as? String
            // bookmark icon
            holder.binding.bookmarkIcon.setImageResource(R.drawable.ic_close)
            ImageViewCompat.setImageTintList(holder.binding.bookmarkIcon, ColorStateList.valueOf(Color.parseColor(primaryColorString)))
            // Only asks the view model to remove the bookmark by snapshot id; `socialRVList`
            // itself is not changed here.
            holder.binding.bookmarkIcon.setOnClickListener {
                viewModel.removeBookmark(socialRVList[position].id, "activity_feed_bookmarked_posts")
            }
            holder.binding.likeText.text = "${(data?.get("likes") as? HashMap<String, Any?>)?.get("number")} Like"
            holder.binding.commentsText.text = "${(data?.get("comments") as? HashMap<String, Any?>)?.get("number")} Comments"
            holder.binding.lastSeen.text = DateTimeUtils.getTimeAgo(context, Date(data?.get("date") as? Long ?: 0L))
            
            var currentNumberOfLikes = (data?.get("likes") as? HashMap<String, Any?>)?.get("number").toString().toDoubleOrNull()?.toInt() ?: 0
            // This is the list inside the snapshot's map, so toggling a like changes it in place.
            // A non-numeric user id becomes null and never matches.
            val users = (data?.get("likes") as? HashMap<String, Any?>)?.get("users") as? ArrayList<Long>
            if(users?.contains(viewModel.userId.toLongOrNull()) == true) {
                holder.binding.likeImage.setImageResource(R.drawable.fa_like_filled)
            } else {
                holder.binding.likeImage.setImageResource(R.drawable.fa_like)
            }
            // Count and user list are kept across taps on this row, so taps alternate. Example: 3
            // likes without the user gives 4 and appends the id; the next tap gives 3 and removes
            // it. The whole likes map is sent each time.
            holder.binding.likeLayout.setOnClickListener {
                val doc = socialRVList[position].id
                if(users?.contains(viewModel.userId.toLongOrNull()) == true) {
                    currentNumberOfLikes -= 1
                    users.remove(viewModel.userId.toLongOrNull())
                    holder.binding.likeImage.setImageResource(R.drawable.fa_like)
                } else {
                    currentNumberOfLikes += 1
                    viewModel.userId.toLongOrNull()?.let { users?.add(it) }
                    holder.binding.likeImage.setImageResource(R.drawable.fa_like_filled)
                }
                viewModel.updatePostLikes("activity_feed", doc, hashMapOf("number" to currentNumberOfLikes, "users" to users))
            }
            holder.binding.commentsLayout.setOnClickListener {
                val doc = socialRVList[position].id
                navigateFromHome(SocialWallComments.newInstance(doc), "WallList", false)
            }
            // Options are built when the sheet opens. A post by this user that has an image gives
            // [Report Post, Download Image, Edit Post, Delete Post, Copy Text]. The "reported" map
            // and its "users" list are read with plain casts, so each post must carry them.
            holder.binding.optionsMenu.setOnClickListener {
                val optionsArr = ArrayList<String>()
                if(((data?.get("reported") as HashMap<String, Any>)["users"] as ArrayList<Long>).contains(viewModel.userId.toLongOrNull())) optionsArr.add("Reported") else optionsArr.add("Report Post")
                if(!(data?.get("imgUrl") as? String).isNullOrEmpty()) optionsArr.add("Download Image")
                if((data?.get("userId") as? Long)?.toString() == viewModel.userId) {
                    optionsArr.add("Edit Post")
                    optionsArr.add("Delete Post")
                }
                optionsArr.add("Copy Text")
                ActionSheet.createBuilder(requireContext(), childFragmentManager)
                    .setCancelButtonTitle("Cancel")
                    .setOtherButtonTitles(*optionsArr.toTypedArray())
                    .setListener(object : ActionSheet.ActionSheetListener {
                        override fun onOtherButtonClick(actionSheet: ActionSheet, index: Int) {
                            // The chosen index maps back to `optionsArr`, so branches compare
                            // labels. "Reported" has no branch and does nothing.
                            if(optionsArr[index] == "Copy Text") {
                                // copy text to clipboard
                                val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                val clip = ClipData.newPlainText("Chat", data?.get("postText") as? String)
                                clipboard.setPrimaryClip(clip)
                                showSnackBar("Copied to clipboard")
                            } else if(optionsArr[index] == "Report Post") {
                                // Report, edit and delete use the post's own "id" field, not the
                                // snapshot id.
                                viewModel.firebaseRepository.reportPost(data?.get("id") as String, viewModel.userId)
                            } else if(optionsArr[index] == "Edit Post") {
                                navigateFromHome(SocialAddPost.newInstance(data), "SocialWall", false)
                            } else if(optionsArr[index] == "Delete Post") {
                                viewModel.firebaseRepository.deletePost(data?.get("id") as String)
                                // After deleting the post, it is also removed from the user's
                                // bookmark field.
                                viewModel.firebaseRepository.removeBookmark(viewModel.userId, data?.get("id") as String, "activity_feed_bookmarked_posts")
                            } else if(optionsArr[index] == "Download Image") {
                                downloadImageToGallery((data?.get("imgUrl") as? String).toString())
                            }
                        }

                        override fun onDismiss(actionSheet: ActionSheet, isCancel: Boolean) {
                        }
                    })
                    .show()
            } 

            // The author's numeric id is matched as a string. With no match, `user` is null, the
            // name stays empty and the tinted placeholder is shown.
            val user = getUser(((data?.get("userId") as? Long).toString()))
            var userName = ""
            // Each present part adds a trailing space, so "Dr", "Ann" and "Lee" give "Dr Ann Lee
            // ".
            if(!user?.designation.isNullOrEmpty()) userName += user?.designation + " "
            if(!user?.first_name.isNullOrEmpty()) userName += user?.first_name + " "
            if(!user?.last_name.isNullOrEmpty()) userName += user?.last_name + " "
            holder.binding.profileName.text = userName
            // The tint is cleared for real photos and set for the placeholder on every bind,
            // because a recycled holder may carry the other state.
            if(user?.photo?.isNotEmpty() == true) {
                holder.binding.profilePic.load(user?.photo) {
                    error(R.drawable.ic_user_circle)
                }
                ImageViewCompat.setImageTintList(holder.binding.profilePic, null)
            } else {
                holder.binding.profilePic.load(R.drawable.ic_circle_bg)
                ImageViewCompat.setImageTintList(holder.binding.profilePic, ColorStateList.valueOf(Color.parseColor(primaryColorString)))
            }
        }

        fun downloadImageToGallery(url: String) {
            // `Environment.DIRECTORY_DOWNLOADS` is a directory name, and its string is passed as
            // the public directory type for the destination.
            val directory = File(Environment.DIRECTORY_DOWNLOADS)
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val downloadManager =
                activity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val downloadUri: Uri = Uri.parse(url)
            val request = DownloadManager.Request(
                downloadUri
            )
            // The file name is the decoded path's text after the last slash, without the query
            // string. For example, ".../o/img%2Fa.jpg?alt=media" gives "a.jpg".
            val fileName = downloadUri.lastPathSegment?.substringAfterLast("/")
                ?: url.substring(url.lastIndexOf("/") + 1)
            // Allows Wi-Fi or mobile data but not roaming; the title shown in the system download
            // UI is the file name.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false).setTitle(fileName)
                .setDescription("")
                .setDestinationInExternalPublicDir(
                    directory.toString(),
                    fileName
                )
            // The returned id limits the status query to this download only.
            val downloadId = downloadManager.enqueue(request)
            val query = DownloadManager.Query().setFilterById(downloadId)
            // poll the download status and toast each change until it ends
            Thread {
                // The loop ends when the status is successful or failed, or when the query no
                // longer returns a row.
                var downloading = true
                var lastMsg = ""
                while (downloading) {
                    val cursor: Cursor = downloadManager.query(query)
                    if (!cursor.moveToFirst()) {
                        cursor.close()
                        break
                    }
 
                    val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                        downloading = false
                    }
                    val msg = statusMessage(
                        fileName, directory, cursor.getInt(
                            cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                        )
                    )
                    // A toast is shown only when the message changes. msg and lastMsg are local to
                    // this download's thread.
                    if (msg != lastMsg) {
                        // Toasts must run on the main thread. When the fragment is detached,
                        // `context` is null and the message is dropped.
                        ThreadUtils.runOnUiThread {
                            context?.let {
                                Toast.makeText(
                                    it,
                                    msg,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        lastMsg = msg
                    }
                    cursor.close()
                }
            }.start()
        }
        
    /**
     * Maps a `DownloadManager` status to toast text. For success with "a.jpg", it gives "Image
     * downloaded successfully in Download/a.jpg"; an unknown status gives the fallback text.
     */
    private fun statusMessage(fileName: String, directory: File, status: Int): String {
            var msg = ""
            when (status) {
                DownloadManager.STATUS_FAILED -> msg =
                    "Download has been failed, please try again"
                DownloadManager.STATUS_PAUSED -> msg = "Paused"
                DownloadManager.STATUS_PENDING -> msg = "Pending"
                DownloadManager.STATUS_RUNNING -> msg = "Downloading..."
                DownloadManager.STATUS_SUCCESSFUL -> msg =
                    "Image downloaded successfully in $directory" + File.separator + fileName

                else -> msg = "There's nothing to download"
            }
            return msg
        }

        /**
         * Returns the first and last name of the first user with this id, else that user's title,
         * else "NA".
         */
        private fun getUserName(userId: String): String {
            val arr = userData.filter {
                it.id.toString() == userId
            }
            if(arr.isNotEmpty()) {
                return if(arr[0].first_name != null) {
                    "${arr[0].first_name} ${arr[0].last_name}"
                } else if (arr[0].title != null) {
                    arr[0].title ?: "NA"
                } else {
                    "NA"
                }
            }
            return "NA"
        }

        /**
         * Linear scan that returns the first user whose id string matches, or null; it runs once
         * per bound row.
         */
        private fun getUser(userId: String): UserData? {
            val arr = userData.filter {
                it.id.toString() == userId
            }
            if(arr.isNotEmpty()) {
                return arr[0]
            }
            return null
        }

        /**
         * Follows `socialRVList`, which must only be changed together with a notify call.
         */
        override fun getItemCount(): Int {
            return socialRVList.size
        }
    }

    /**
     * Collects each entry of the user map except "is_deleted_items" and "version" into a JSON
     * array, then Gson parses it into `UserData`. Posts are fetched only after this, so rows can
     * resolve authors. If the data is null, the array is empty and parsing yields no users.
     */
    private fun processUserData() {
        val data = viewModel.allUsersData
        val obj = JSONArray()
        data?.keys()?.forEach {
            if(it != "is_deleted_items" && it != "version" && data != null && data.has(it)) {
                obj.put(data.optJSONObject(it))
            }
        }
        val list = Gson().fromJson(obj.toString(), Array<UserData>::class.java)
        userData.addAll(list.toList())
        getBookmarkedPosts()
    }
    
    companion object {
        /**
         * `pageId` is stored in the companion object, so it is shared by all instances and the
         * last call wins.
         */
        fun newInstance(anInt: Int): SocialBookmarkList {
            pageId = anInt
            return SocialBookmarkList()
        }
        
        var pageId: Int = 0
        var socialBookmarked = ArrayList<String>()
    }
}
