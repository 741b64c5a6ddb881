/*
 * Shows the comments of one post, chosen by the postId argument, and lets the user add one.
 * setUpViews loads user profiles, registers a listener through the view model that receives the
 * post's comment document changes, and wires the send button to viewModel.addNewComment. Each
 * added document is kept in commentDocs and turned into a CommentData row, with the author's name
 * and photo looked up in userData; the row is appended to commentRVList, which CommentsAdapter
 * reads directly. When profiles are not cached, they are requested, and after each eventModuleData
 * emission the rows are rebuilt from commentDocs so that earlier comments get their authors.
 */
package com.tortavia.app.ui.features.socialwall

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.load
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QueryDocumentSnapshot
import com.google.gson.Gson
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.login.UserData
import com.tortavia.app.databinding.PublicChatItemBinding
import com.tortavia.app.databinding.ViewCommentsBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.utils.cacheutils.CacheUtils
import com.tortavia.app.utils.libs.datetime.DateTimeUtils
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber
import java.util.Date

class SocialWallComments : BaseFragment<FeaturesViewModel, ViewCommentsBinding>(ViewCommentsBinding::inflate) {

    /**
     * Backing list of CommentsAdapter; any change here must be followed by a notify call before
     * the RecyclerView next lays out.
     */
    var commentRVList: ArrayList<CommentData> = arrayListOf()
    /**
     * Raw documents in arrival order, kept so every row can be rebuilt once user data arrives.
     */
    var commentDocs: ArrayList<QueryDocumentSnapshot> = arrayListOf()
    var adapter: CommentsAdapter = CommentsAdapter()
    var primaryColorString = "489FDF"
    var userData : ArrayList<UserData> = arrayListOf()
    /**
     * Set in setUpViews from the "MB_date_formats" preference and used by the adapter for the date
     * separator text.
     */
    var dateFormat: String? = ""

    /**
     * requireArguments throws if the fragment has no arguments bundle; a bundle without "postId"
     * yields "0".
     */
    val postId : String get() = requireArguments().getString("postId", "0")

    companion object
    {
        var socialBookmarked : ArrayList<DocumentSnapshot> = arrayListOf()
        fun newInstance(anInt: String): SocialWallComments
        {
            val fragment = SocialWallComments()
            // postId goes into the fragment's arguments, so every instance keeps its own post.
            fragment.arguments = bundleOf("postId" to anInt)
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onInject() {
        super.onInject()
        // The !! throws if the fragment is not attached to an activity at this point.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(this, viewModelFactory)[FeaturesViewModel::class.java]
    }

    override fun setUpViews()
    {
        super.setUpViews()
        getAllUsersData()
        val settingsData = viewModel.settingsData
        setUpToolbar("Comments", binding.toolbarLayout, settingsData, true)
        primaryColorString = viewModel.getPrimaryColor(settingsData)
        binding.commentLayout.setBackgroundColor(Color.parseColor(primaryColorString))
        dateFormat = viewModel.preferenceRepository.getStringValue("MB_date_formats")
        // Only "ADDED" changes are handled, so edited or deleted comments do not change the shown
        // list.
        viewModel.getCommentsRef(postId)
        { commentsRef ->
            commentsRef?.documentChanges?.forEach {
                if(it.type.toString() == "ADDED") {
                    commentDocs.add(it.document)
                    appendNewComment(it.document)
                }
            }
        }
        val layoutManager = LinearLayoutManager(activity)
        binding.commentsRV.layoutManager = layoutManager
        binding.commentsRV.adapter = adapter
        adapter.onItemClick = { doc ->

        }
        // This reflects only the rows present when setUpViews runs; appendNewComment hides the
        // empty layout later as rows arrive.
        if (adapter.itemCount == 0) {
            showEmptyLayout()
        } else {
            hideEmptyLayout()
        }

        binding.sendButton.setOnClickListener {
            if(binding.commentsEdt.text.toString().isNotEmpty())
            {
                // The field is cleared before the request is sent, and no row is added here; the
                // list grows only through the comments listener.
                val comment = binding.commentsEdt.text.toString().trim()
                binding.commentsEdt.text?.clear()
                viewModel.addNewComment(postId, comment, viewModel.userId)
                hideKeyboard()
            }
        }
    }

    private fun appendNewComment(doc : QueryDocumentSnapshot)
    {
        Timber.tag("appendNewComment").e(doc.data.toString())
        var dateString = ""
        // A missing or non-Long date becomes 0, which the adapter formats as the epoch.
        val time = doc.get("date") as? Long ?: 0L
        // The id is read as a Long and turned into text for the lookup, e.g. 42 becomes "42"; a
        // value that is not a Long becomes "null".
        val user = getUser((doc.get("userId") as? Long).toString())

        // Despite its name, dateString collects the author label: each non-empty part is followed
        // by a space, so designation "Prof" with first name "X" and no last name gives "Prof X ".
        dateString += user?.designation.takeIf { !it.isNullOrEmpty() }?.let { "$it " } ?: ""
        dateString += user?.first_name.takeIf { !it.isNullOrEmpty() }?.let {"$it "} ?: ""
        dateString += user?.last_name.takeIf { !it.isNullOrEmpty() }?.let {"$it "} ?: ""
        var commentText = ""
        // Only "text" comments carry text; any other type gets an empty string.
        if (doc.data["type"] as? String == "text") {
            commentText = doc.data["text"] as? String ?: ""
        }
        // An empty string here makes the adapter show the default user icon.
        val photo = user?.photo.takeIf { !it.isNullOrEmpty() } ?: ""
        commentRVList.add(CommentData(commentText, time, dateString, doc.get("userId") as? String, photo))
        hideEmptyLayout()
        // A full refresh rebinds every row, which also recomputes each row's date separator
        // against its predecessor.
        adapter.notifyDataSetChanged()
    }

    private fun getAllUsersData() {
        // With a cached users file, profiles are parsed at once and no fetch or observer is set
        // up.
        if(viewModel.cacheManager.isFileExists(CacheUtils.USERS_DATA))
        {
            processUserData()
        }
        else {
            val params = JSONObject()
            params.accumulate("users", "0")
            viewModel.getAllUsers(params)
            viewModel.eventModuleData.observe(this) {
                // This reads the cache one second after each emission of eventModuleData, and
                // every run appends to userData. The comments that arrived before are built again
                // with their users' names and photos.
                Handler(Looper.getMainLooper()).postDelayed({
                        processUserData()
                        commentRVList.clear()
                        // Rebuilt in the order the documents arrived; getUser returns the first
                        // match, so repeated entries in userData give the same author.
                        commentDocs.forEach { appendNewComment(it) }
                    },
                    1000
                )
            }
        }
    }

    private fun processUserData() {
        val data = viewModel.allUsersData
        val jArray = JSONArray()
        // A null data object leaves iter null, the loop is skipped, and an empty list is added.
        val iter = data?.keys()
        while (iter != null) {
            if (iter.hasNext()) {
                val index = iter.next()
                // These two keys are skipped, so only the remaining entries are parsed into
                // UserData.
                if (index != "is_deleted_items" && index != "version") {
                    if (data?.has(index) == true) {
                        jArray.put(data.optJSONObject(index))
                    }
                }
            } else {
                break
            }
        }
        val list = Gson().fromJson(jArray.toString(), Array<UserData>::class.java).toList()
        userData.addAll(list)
    }

    /**
     * userName holds the composed author label built in appendNewComment.
     */
    data class CommentData(
        val commentText : String? = null,
        val commentTime : Long? = null,
        val userName : String? = null,
        val userId : String? = null,
        val photo : String? = null
    )

    /**
     * Linear search comparing each user's id as text; returns null when nothing matches, which
     * leaves the author label empty.
     */
    private fun getUser(id: String): UserData? {
        for (user in userData) {
            if (user.id.toString() == id) {
                return user
            }
        }
        return null
    }

    inner class CommentsAdapter :
        RecyclerView.Adapter<CommentsAdapter.MyViewHolder>() {

        var onItemClick: ((DocumentSnapshot) -> Unit)? = null

        inner class MyViewHolder(val binding: PublicChatItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(
                PublicChatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // Row 0 compares with itself, so its separator is forced by the position check below.
            val prevPosition = if(position != 0) position-1 else position
            val previousData = commentRVList[prevPosition]
            val commentData = commentRVList[position]
            Timber.tag("Social").e(commentData.toString())

            val dateTime = previousData.commentTime
            val dateTime1 = commentData.commentTime

            val dateString = DateTimeUtils.formatWithPattern(Date(dateTime ?: 0L), dateFormat)
            val dateString1 = DateTimeUtils.formatWithPattern(Date(dateTime1 ?: 0L), dateFormat)

            //For Showing Date Separator
            if(position == 0 || dateString1 != dateString)
            {
                holder.binding.dateSeparatorLayout.visibility = View.VISIBLE
                holder.binding.dateSeparator.text = dateString1
            }
            else{
                holder.binding.dateSeparatorLayout.visibility = View.GONE
            }

            holder.binding.chatText.text = commentData.commentText
            holder.binding.chatdetails.text =
                "${
                    commentData.userName
                } ${
                    DateTimeUtils.getTimeAgo(requireContext(), Date(commentData.commentTime ?: 0L))
                }"

            // Rows built by appendNewComment always have a non-null photo, so this only tells
            // empty from non-empty.
            if (commentData.photo != "") {
                // Load the profile picture
                val imageLoader = coil.Coil.imageLoader(requireContext()).newBuilder()
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .build()
                val imgRequest = ImageRequest.Builder(holder.binding.profilePic.context)
                    .data(commentData.photo)
                    .target(holder.binding.profilePic)
                // The placeholder shows while loading and the crossfade runs when the image
                // arrives.
                imgRequest.crossfade(true)
                imgRequest.placeholder(R.drawable.loading_icon)
                val image = imgRequest.build()
                imageLoader.enqueue(image)
            } else {
                holder.binding.profilePic.load(R.drawable.ic_user_circle)
            }
        }

        /**
         * Counts straight from commentRVList, so clearing it without a notify leaves the adapter
         * out of step.
         */
        override fun getItemCount(): Int {
            return commentRVList.size
        }
    }

    private fun showEmptyLayout() {
        binding.emptyLayout.emptyLayout.visibility = View.VISIBLE
        // Image and text are set every time the layout is shown.
        binding.emptyLayout.emptyImage.setImageResource(R.drawable.empty_public_chat)
        binding.emptyLayout.emptyText.text = "There are no comments yet, Be the first one!"
    }

    private fun hideEmptyLayout() {
        binding.emptyLayout.emptyLayout.visibility = View.GONE
    }

    private fun showErrorMsg() {
    }
}
