/*
 * Shows the images stored under one S3 prefix as a two-column grid, with a horizontal row of its
 * subfolders above it, and lets the user step into folders and back out again. setUpViews reads
 * colors, the bucket and the gallery root, wires both adapters through initData, then calls
 * loadGalleryData. loadGalleryData lists the current prefix on the IO dispatcher and passes image
 * keys and folder names to the two inner adapters through shared fields. Tapping a folder pushes
 * its name onto folderDepth and the toolbar Back pops it, and each of these reloads the joined
 * path. An image can be opened full-screen, or from an action sheet its URL can be copied, shared
 * or downloaded through DownloadManager while a polling thread toasts each status change.
 */
package com.tortavia.app.ui.features.photogallery

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.request.ImageRequest

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.ListObjectsV2Request
import com.amazonaws.services.s3.model.ListObjectsV2Result
import com.amazonaws.services.s3.model.S3ObjectSummary
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.databinding.FolderItemBinding
import com.tortavia.app.databinding.GalleryImageViewBinding
import com.tortavia.app.databinding.GalleryItemBinding
import com.tortavia.app.databinding.ViewPhotoGalleryBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.home.HomeActivity
import com.tortavia.app.utils.EqualSpacingItemDecoration
import com.tortavia.app.utils.libs.ActionSheet
import com.tortavia.app.utils.libs.permissionx.PermissionX

import java.io.File
import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class PhotoGalleryFragment :
    BaseFragment<FeaturesViewModel, ViewPhotoGalleryBinding>(ViewPhotoGalleryBinding::inflate) {

    /**
     * Replaced in setUpViews with the view model's primary color before initData runs, then parsed
     * again on every folder and gallery bind for tints and placeholders.
     */
    var primaryColorString:String="489FDF"
    var textColorString:String="489FDF"

    /**
     * Root prefix of the gallery, replaced by "gallery_id" from the page's photos entry when one
     * exists; it is always the first element of folderDepth.
     */
    var galleryID = ""
    /**
     * Counts how many folder levels the user has entered below the gallery root; the folder click
     * and Back handlers keep it equal to folderDepth.size - 1.
     */
    var innerPageCount = 0

    /**
     * Both adapters are inner classes, so they read transferRecordMaps, folderData and
     * primaryColorString straight from this fragment instead of holding their own lists.
     */
    var adapter = GalleryAdapter()
    var folderAdapter = FolderAdapter()
    private  var bucket:String?=null;
    private var folderData: ArrayList<String>?= null
    private var s3: AmazonS3Client?=null
    /**
     * One map per listed image, holding its S3 "key" and "bucketName"; the grid and the options
     * sheet both look it up by adapter position.
     */
    var transferRecordMaps: ArrayList<HashMap<String, Any?>>?=null
    private var util: Util?=null
    /**
     * Path segments from the gallery root down to the folder being shown; joining each segment
     * plus "/" gives the prefix to list.
     */
    private val folderDepth= mutableListOf<String>()
    /**
     * The listing currently in flight, kept so that a newer load can cancel it.
     */
    private var loadJob: Job? = null

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started; the share chooser is launched through it.
     */
    val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
             showSnackBar("Successfully shared")
        }
    }


    /**
     * Both getters read the arguments bundle that newInstance filled, and requireArguments throws
     * if the fragment was created without one.
     */
    val pageId get() = requireArguments().getInt("pageId")
    val pageTitle: String get() = requireArguments().getString("pageTitle", "")

    /**
     * newInstance stores its values in the fragment's arguments, so each instance keeps its own.
     */
    companion object {
        fun newInstance(anInt: Int,title: String): PhotoGalleryFragment {
            val photoGalleryFragment = PhotoGalleryFragment()
            photoGalleryFragment.arguments = bundleOf("pageId" to anInt, "pageTitle" to title)
            return photoGalleryFragment
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onInject() {
        super.onInject()
        // The factory needs the Application, so this throws if the fragment is not attached; the
        // view model is scoped to this fragment through ViewModelProvider(this, ...).
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(this, viewModelFactory)[FeaturesViewModel::class.java]
    }

    private fun initData() {
        // util is assigned in setUpViews just before initData, so the client is built here; if it
        // is null, s3 stays null and every listing comes back empty.
        s3 = util?.getS3Client(requireContext());
         transferRecordMaps = ArrayList()
        val layoutManager = GridLayoutManager(activity, 2)
        binding.galleryRV.layoutManager = layoutManager
        binding.galleryRV.adapter = adapter

        // A tapped image opens in a full-screen, title-less dialog that Coil loads by URL; without
        // a context no dialog is created and nothing is shown.
        adapter.onItemClick = { image ->
            var dialog: Dialog? = null
            context?.let {
                dialog = Dialog(
                    it,
                    android.R.style.Theme_Black_NoTitleBar_Fullscreen
                )
            }
            val mBinding: GalleryImageViewBinding =
                GalleryImageViewBinding.inflate(LayoutInflater.from(context))
            mBinding.closeIcon.setOnClickListener {
                dialog?.dismiss()
            }
            val imgUrl = image
            mBinding.postImage.let {
                val imageLoader = coil.Coil.imageLoader(it.context)
                val request = ImageRequest.Builder(it.context)
                    .data(imgUrl)
                    .target(it)
                    .build()
                imageLoader.enqueue(request)
            }
            dialog?.setContentView(mBinding.root)
            dialog?.show()
        }
        // Subfolders scroll horizontally above the grid, with 10 px spacing between cards.
        val lManager= LinearLayoutManager(activity,RecyclerView.HORIZONTAL,false)
        binding.folderRV.layoutManager = lManager
        binding.folderRV.adapter = folderAdapter
        binding.folderRV.addItemDecoration(EqualSpacingItemDecoration(10,0))
        binding.folderName.setTextColor(Color.parseColor(primaryColorString))

        // Example: with folderDepth [g] and a tap on "A", the depth becomes [g, A], the label
        // reads "/A/", the count is 1, "g/A/" is listed and Back appears.
        folderAdapter.onItemClick = { name ->
            folderDepth.add(name);
            println("Folder depth size: ${folderDepth.size}")
            innerPageCount++
            binding.folderName.text="/$name/"
            binding.folderName.visibility=View.VISIBLE
            binding.folderName.paintFlags = binding.folderName.paintFlags or Paint.UNDERLINE_TEXT_FLAG;
            var folderPath = ""
            folderDepth.forEach {
                folderPath += "$it/"
            }
                    loadGalleryData(folderPath)
            if(innerPageCount>0){
                binding.toolbarLayout.rightsideText.text="Back"
                binding.toolbarLayout.rightsideText.visibility=View.VISIBLE
            }


        }

        // Back undoes one folder tap. From depth [g, A, B] with count 2, it leaves [g, A], label
        // "/A/", and lists "g/A/". At count 0 the label and Back are hidden and "g/" is listed
        // again.
        binding.toolbarLayout.rightsideText.setOnClickListener {
            innerPageCount--
            if (innerPageCount == 0) {
                binding.folderName.visibility=View.GONE
                binding.toolbarLayout.rightsideText.visibility=View.GONE
            }
              // Runs after the decrement, so folderDepth never loses its root entry as long as
              // Back is only visible when the count was above zero.
              folderDepth.removeAt(folderDepth.size-1)
            if (innerPageCount > 0) {
                binding.folderName.text="/${folderDepth.last()}/"
            }
            println("Folder depth size: ${folderDepth.size}")
            var folderPath = ""
            folderDepth.forEach {
                folderPath += "$it/"
            }
           loadGalleryData(folderPath)

        }



    }

    override fun setUpViews() {
        super.setUpViews()
        val settingsData = viewModel.settingsData
        setUpToolbar(pageTitle, binding.toolbarLayout, settingsData, true)
        primaryColorString = viewModel.getPrimaryColor(settingsData)
        textColorString = viewModel.getTextColor(settingsData)
        util = Util()
        // Default bucket read from the "S3TransferUtility" section of the AWS configuration; a
        // page-specific bucket further down overrides it.
        bucket = AWSConfiguration(requireContext()).optJsonObject("S3TransferUtility").optString("Bucket")
        // Must follow the color and util assignments above, since initData builds the S3 client
        // from util and tints the folder label with primaryColorString.
        initData()


        galleryID = "prod/em/m_gallery/1575_6171/"
        var photosData = viewModel.photosData

        // Nothing is listed unless the photos data holds an entry keyed by this pageId; otherwise
        // the grid stays empty and no empty-screen message is shown.
        if (photosData != null) {
            if (photosData.has(pageId.toString())) {
                val jsonObject = photosData.getJSONObject(pageId.toString())
                if (jsonObject.has("gallery_id")) {
                    galleryID = jsonObject.getString("gallery_id")
                }
                if (jsonObject.has("credentials")) {
                    val credentials = jsonObject.getJSONObject("credentials")
                    if (credentials.has("bucketName")) {
                        // bucket is read only when a request is built, so this override applies to
                        // every later listing, including folder navigation.
                        bucket = credentials.getString("bucketName")
                    }
                }
                // Resets navigation so the root is the only segment, which matches innerPageCount
                // being 0 for a newly set-up view.
                folderDepth.clear()
                folderDepth.add(galleryID)
                println("Folder depth size: ${folderDepth.size}")
                loadGalleryData("$galleryID/")
            }
        }
    }

    private fun loadGalleryData(galleryUrl:String){
        // The shown lists are emptied at once, and each load fills its own lists in the
        // background. The adapters read the fields directly, so the new lists are assigned on
        // Main just before the notify calls.
        transferRecordMaps = ArrayList()
        folderData=ArrayList();
        adapter.notifyDataSetChanged()
        folderAdapter.notifyDataSetChanged()
        val records = ArrayList<HashMap<String, Any?>>()
        val folderNames = ArrayList<String>()
        // Cancelling the previous job makes its switch to Main, which is a cancellation point,
        // stop it before it assigns its lists, so an older, slower listing cannot overwrite the
        // newer one.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch(Dispatchers.IO) {
        //background task
            val listObjectsV2Request =  ListObjectsV2Request().withBucketName(bucket).withPrefix(galleryUrl)
            // With "/" as the delimiter, S3 returns only the objects directly under the prefix,
            // and it groups deeper keys into commonPrefixes, which become the folder row. A single
            // request is made, so only the first page the service returns is listed.
            listObjectsV2Request.delimiter = "/";
            val listObjectsV2: ListObjectsV2Result? = s3?.listObjectsV2(listObjectsV2Request);
            val result: List<S3ObjectSummary>? = listObjectsV2?.objectSummaries;
            val folders = listObjectsV2?.commonPrefixes;
            // Each common prefix ends in "/", so its last name is the second-to-last split part.
            // For example, "g/A/B/" splits into [g, A, B, ""], size 4, and index 2 gives "B".
            folders?.forEach{ folderNames.add(it.trim().split("/") [(it.split("/") .size - 2)])
            }

            if (result != null) {
                for (summary in result) {
                    Timber.tag("Tamsin").e(summary.toString())
                    val map = HashMap<String, Any?>()
                    map["key"] = summary.key
                    map["bucketName"] = summary.bucketName
                    // Only keys that pass isImgUrl are shown, so placeholder keys for folders and
                    // any other non-image files are skipped.
                    if(isImgUrl(summary.key))records.add(map)

                }
            }
            println("running task on ${Thread.currentThread().name}")
            // The lists built on IO are assigned only here on Main, so the adapters never see a
            // list that is still being filled.
            withContext(Dispatchers.Main) {
                //change UI here
                println("Accessing UI on ${Thread.currentThread().name}")
                transferRecordMaps = records
                folderData = folderNames
                adapter.notifyDataSetChanged()
                folderAdapter.notifyDataSetChanged()
                // The empty screen depends only on images, so a level that holds only subfolders
                // still shows it.
                showEmptyScreen(adapter.itemCount==0)
                (activity as HomeActivity).showLoading(false)
            }
            }
    }

    /**
     * The match must reach the end of the key, so "a.jpg.bak" or a folder key ending in "/" is
     * rejected, while "A.Png" is accepted.
     */
    private fun isImgUrl(url: String):Boolean {
        // matches() must cover the whole key, and the extensions are matched ignoring case, so
        // "photo.JPG" is treated as an image.
        return Pattern.compile(""".*\.(?:png|gif|webp|jpeg|jpg)""", Pattern.CASE_INSENSITIVE).matcher(url).matches()
    }

    private fun openImageOptionsDialog(bucketName: String, position: Int) {
        ActionSheet.createBuilder(requireContext(), childFragmentManager)
            .setCancelButtonTitle("Cancel")
            .setOtherButtonTitles("Copy","Download","Share")
            .setListener(object : ActionSheet.ActionSheetListener {
                override fun onOtherButtonClick(actionSheet: ActionSheet, index: Int) {

                    // Spaces become %20 to match the URL the grid itself loaded; other characters
                    // are left unencoded.
                    val imgName = transferRecordMaps?.get(position)?.get("key").toString().replace(" ","%20")
                    val imgUrl="$bucketName$imgName"
                    // Indexes follow the order of the other button titles: 0 Copy, 1 Download, 2
                    // Share.
                    when(index){
                        0-> copyImageUrltoClipBoard(imgUrl)
                        1->checkPermissionAndDownloadImage(imgUrl)
                        2-> shareImageDialog(imgUrl)
                    }

                }
                override fun onDismiss(actionSheet: ActionSheet?, isCancel: Boolean) {}
            }).show()

    }

     /**
      * Only the image URL is shared as plain text, not the image bytes; the result callback shows
      * the success message only on RESULT_OK.
      */
     fun shareImageDialog(imageUrl: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, imageUrl)
        startForResult.launch(Intent.createChooser(shareIntent, "Share"))
    }

     fun copyImageUrltoClipBoard(imageUrl: String) {
        val clipboardManager= activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Image",imageUrl))
        showSnackBar("Image copied to clipboard")
    }

     /**
      * The parameter carries the full image URL from the options sheet. If storage permission is
      * denied, the download is still attempted, and any exception it throws is recorded to
      * Crashlytics instead of reaching the user.
      */
     fun checkPermissionAndDownloadImage(bucketName: String) {
        PermissionX.init(requireActivity())
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request { allGranted: Boolean, grantedList: List<String?>, deniedList: List<String> ->
                if (allGranted) {
                    downloadImageToGallery(bucketName)
                }else{
                            try {
                                downloadImageToGallery(bucketName)
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                    }

       }



    private fun downloadImageToGallery(url: String) {
            // Environment.DIRECTORY_DOWNLOADS is a plain directory name, so this File is relative;
            // its string form is what is passed as the public directory type below.
            val direct= File(Environment.DIRECTORY_DOWNLOADS)
            if(!direct. exists()){
                direct.mkdirs()
            }
            val mgr = activity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val downloadUri = Uri.parse(url)
            val request = DownloadManager.Request(downloadUri)
            // The file name and title are the text after the last "/". For example,
            // ".../g/x%20y.jpg" is saved as "x%20y.jpg" in the public Downloads directory, over
            // Wi-Fi or mobile data but not while roaming.
            request.setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false)
                .setTitle(url.substring(url.lastIndexOf("/") + 1))
                .setDescription("")
                .setDestinationInExternalPublicDir(direct.toString(), url.substring(url.lastIndexOf("/")+1))
            // The returned id is the only link to this download; the query below filters on it.
            val id= mgr.enqueue(request);
            val query = DownloadManager.Query().setFilterById(id)
            // Poll the download status and toast each change until the download finishes
            Thread {
                var downloading = true
                var lastShownMsg = ""
                while (downloading) {
                    val cursor = mgr.query(query)
                    // No row means the download record no longer exists, so polling stops without
                    // a final message.
                    if (!cursor.moveToFirst()) {
                        cursor.close()
                        break
                    }
                    // SUCCESSFUL and FAILED end the loop after this pass, while PENDING, RUNNING
                    // and PAUSED keep it polling.
                    if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)).let {
                            it == DownloadManager.STATUS_SUCCESSFUL || it == DownloadManager.STATUS_FAILED
                        }
                    ) {
                        downloading = false
                    }
                    val currentMsg = statusMessage(
                        url, direct,
                        cursor.getInt(
                            cursor
                                .getColumnIndex(DownloadManager.COLUMN_STATUS)
                        )
                    )
                    // The poll loop runs continuously, so a toast appears only when the status
                    // text changes. The final SUCCESSFUL or FAILED message is still shown, because
                    // the message is computed after the exit check.
                    if (currentMsg != lastShownMsg) {
                        ThreadUtils.runOnUiThread(Runnable {
                            // Toasts are posted to the UI thread, and they are skipped once the
                            // fragment has no context, while polling continues until the download
                            // ends.
                            val ctx = context ?: return@Runnable
                            Toast.makeText(
                                ctx,
                                currentMsg,
                                Toast.LENGTH_SHORT
                            ).show()
                        })
                        lastShownMsg = currentMsg
                    }
                    cursor.close()
                }
            }
                    .start()
        }


    /**
     * Maps a DownloadManager status to the toast text; any unlisted status falls into the final
     * else message.
     */
    private fun statusMessage(
        url: String,
        directory: File,
        status: Int
    ): String {
        var msg = ""
        msg = when (status) {
            DownloadManager.STATUS_FAILED -> "Download has been failed, please try again"
            DownloadManager.STATUS_PAUSED -> "Paused"
            DownloadManager.STATUS_PENDING -> "Pending"
            DownloadManager.STATUS_RUNNING -> "Downloading..."
            // For example, with directory "Download" and url ending "/x.jpg", this reads "Image
            // downloaded successfully in Download/x.jpg" on a platform whose separator is "/".
            DownloadManager.STATUS_SUCCESSFUL -> "Image downloaded successfully in $directory" + File.separator + url.substring(
                url.lastIndexOf("/") + 1
            )
            else -> "There's nothing to download"
        }
        return msg
    }

    /**
     * Binds one grid cell per image record and builds each image's public S3 URL from that record.
     */
    inner class GalleryAdapter : RecyclerView.Adapter<GalleryAdapter.MyViewHolder>() {

        var onItemClick: ((String) -> Unit)? = null


        inner class MyViewHolder(val binding: GalleryItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(
                GalleryItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val bucketName="https://" + transferRecordMaps?.get(position)?.get("bucketName")+".s3.amazonaws.com/"
            val imgUrl="$bucketName"+transferRecordMaps?.get(position)?.get("key").toString().replace(" ","%20")
            Timber.tag("PHOTO").e(imgUrl)
            holder.binding.galleryImg.let {
                val imageLoader = coil.Coil.imageLoader(it.context)
                val request = ImageRequest.Builder(it.context)
                    .data(imgUrl)
                    .target(it)
                // Shows a solid block of the primary color until Coil finishes loading the image.
                request.placeholder(ColorDrawable(Color.parseColor(primaryColorString)))
                imageLoader.enqueue(request.build())
            }
            holder.binding.galleryImg.setOnClickListener {
                onItemClick?.invoke(imgUrl)
            }
            holder.binding.imageOptions.setOnClickListener {
                // Passes the position rather than the URL, and the sheet reads the record again
                // when the user picks an option.
                openImageOptionsDialog(bucketName,position)
            }
        }

        /**
         * Zero while the list is null, so the grid can be bound before any load assigns it.
         */
        override fun getItemCount() = transferRecordMaps?.size?: 0

    }

    /**
     * Binds one card per subfolder name in folderData, tinted with the primary color; a tap
     * reports the name to the navigation handler set in initData.
     */
    inner class FolderAdapter : RecyclerView.Adapter<FolderAdapter.MyViewHolder>() {
        var onItemClick: ((String) -> Unit)? = null
        inner class MyViewHolder(val binding: FolderItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(
                FolderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // The stroke and background are reapplied on every bind because recycled cards keep
            // whatever was set before.
            holder.binding.folderName.text = folderData?.get(position)
            holder.binding.parentCardView.setStrokeColor(Color.parseColor(primaryColorString))
            val colorDrawable: Drawable = ColorDrawable(Color.parseColor(primaryColorString))
            holder.binding.colorLayout.background=colorDrawable
            holder.binding.root.setOnClickListener {
                // The name is read again at click time, and an empty string is passed if the
                // position no longer exists.
                onItemClick?.invoke(folderData?.get(position)?:"")
            }
        }

        override fun getItemCount() = folderData?.size?: 0
    }

    /**
     * The text and image are set on every call, including when hiding, so the layout is always
     * filled in before it becomes visible.
     */
    fun showEmptyScreen(showEmpty: Boolean=true) {
        binding.emptyLayout.emptyLayout.visibility = if (showEmpty) View.VISIBLE else View.GONE
        binding.emptyLayout.emptyText.text = "Oops! It seems there are no images yet. Please try again later."
        binding.emptyLayout.emptyImage.setImageResource(R.drawable.empty_gallery)
    }

    private fun showErrorMsg() {

    }

}
