/*
 * Displays the floor-plan image for one page. setUpViews looks up the page id from the arguments
 * in the view model's floor-plan JSON and walks from the page object to json_data, then image,
 * then url, loading that url with Coil. Any missing or empty step on that path falls back to the
 * same empty-state layout. Pinch gestures on the image go through a ScaleGestureDetector to
 * ScaleListener, which keeps one running scale factor and applies it to the image. The fragment
 * also declares a notification list adapter that reads notificationRVList and primaryColorString.
 */
package com.tortavia.app.ui.features.floorplan

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.ScaleGestureDetector.SimpleOnScaleGestureListener
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.allmodules.NotificationResponse
import com.tortavia.app.databinding.FloorplanViewBinding
import com.tortavia.app.databinding.NotificationItemBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.home.HomeActivity
import org.json.JSONObject
import java.util.ArrayList
import kotlin.math.max
import kotlin.math.min

class FloorPlanFragment : BaseFragment<FeaturesViewModel, FloorplanViewBinding>(FloorplanViewBinding::inflate) {

    var alphabetArr = ArrayList<String>()
    var notificationRVList = ArrayList<NotificationResponse>()
    var adapter = AttendeeAdapter()

    var primaryColorString = "489FDF"
    var textColorString = "489FDF"

    var isEyeSlashIcon = false
    private var scaleGestureDetector: ScaleGestureDetector? = null
    /**
     * Running product of the pinch scale factors, which ScaleListener keeps between 0.1 and 10;
     * 1.0 means the image is unscaled.
     */
    private var mScaleFactor = 1.0f

    override fun onInject() {
        super.onInject()
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(this, viewModelFactory).get(FeaturesViewModel::class.java)
    }

    override fun setUpViews() {
        super.setUpViews()
        val settingsData = viewModel.settingsData
        setUpToolbar(pageTitle, binding.toolbarLayout, settingsData, true)

        primaryColorString = viewModel.getPrimaryColor(settingsData)
        textColorString = viewModel.getTextColor(settingsData)

        // get data of current page
        val floorPlanData = viewModel.getFloorPlanData()
        // Page keys are the page id as a string, so pageId 12 looks up "12".
        if (floorPlanData.has(pageId.toString())) {
            val pageObject = floorPlanData.optJSONObject(pageId.toString())
            // An empty page object is treated the same as a missing one.
            if (pageObject != null && pageObject.length() > 0) {
                // json_data holds a JSON document as a string, so it is parsed a second time
                // below; optString gives an empty string when the key is absent.
                val jsonData = pageObject.optString("json_data")
                if (jsonData != "") {
                    // json_data that is not a JSON object counts as one without an image.
                    val dataJson = runCatching { JSONObject(jsonData) }.getOrDefault(JSONObject())
                    if(dataJson.has("image")) {
                        val imageJson = dataJson.optJSONObject("image")
                        // optJSONObject returns null when image is not an object, so a string or
                        // array value also ends in the empty screen.
                        if(imageJson != null && imageJson.has("url")) {
                            val imageUrl = imageJson.optString("url")

                            // The image view is left visible here; only the fallback branches hide
                            // it.
                            binding.floorPlanImage.load(imageUrl)

                        } else {
                            showEmptyScreen()
                        }
                    } else {
                        showEmptyScreen()
                    }
                } else {
                    showEmptyScreen()
                }
            } else {
                showEmptyScreen()
            }
        } else {
            showEmptyScreen()
        }

        (activity as? HomeActivity)?.showLoading(false)

        // The detector is created anew on each setUpViews call. The listener returns true, so the
        // image consumes every touch, but only scale gestures change anything.
        scaleGestureDetector = ScaleGestureDetector(requireContext(), ScaleListener());
        binding.floorPlanImage.setOnTouchListener { view, motionEvent ->
            scaleGestureDetector?.onTouchEvent(motionEvent)
            true
        }
    }


    override fun onResume() {
        super.onResume()
    }


    private fun showEmptyScreen() {
        binding.emptyLayout.emptyText.text = "Floor Plan is coming soon, please check back later!"
        binding.emptyLayout.emptyLayout.visibility = View.VISIBLE
        binding.emptyLayout.emptyImage.setImageResource(R.drawable.empty_livepoll)
        binding.floorPlanImage.visibility = View.GONE
    }


    inner class AttendeeAdapter: RecyclerView.Adapter<AttendeeAdapter.MyViewHolder>() {

        /**
         * Callers set this to react to row taps; while it is null, a tap does nothing.
         */
        var onItemClick: ((NotificationResponse) -> Unit)? = null

        inner class MyViewHolder(val binding: NotificationItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

            // region data
            holder.binding.notificationTitle.text = notificationRVList[position].title
            holder.binding.profilePic.load(R.drawable.ic_circle_bg)
            holder.binding.alphabet.text = notificationRVList[position].date
            holder.binding.notificationDesc.text = notificationRVList[position].text
            holder.binding.notificationTime.text = notificationRVList[position].time

            holder.binding.profileAlphabet.visibility = View.VISIBLE
            // primaryColorString is parsed on every bind, so by then it must be a value that
            // Color.parseColor accepts.
            ImageViewCompat.setImageTintList(holder.binding.profilePic, ColorStateList.valueOf(Color.parseColor(primaryColorString)))
            // endregion

            holder.binding.root.setOnClickListener {
                // position is captured when the row is bound, so the click reports the item that
                // was at that index at bind time.
                onItemClick?.invoke(notificationRVList[position])
            }

            // The date header shows only on the first row of each run of equal dates: the dates A,
            // A, B show it on rows 0 and 2. Both branches set visibility because recycled holders
            // keep their last value.
            if (position > 0 && notificationRVList[position - 1].date == notificationRVList[position].date) {
                holder.binding.alphabet.visibility = View.GONE
            }else {
                holder.binding.alphabet.visibility = View.VISIBLE
            }
        }

        override fun getItemCount(): Int {
            return notificationRVList.size
        }
    }

    private fun showErrorMsg() {
    }

    inner class ScaleListener : SimpleOnScaleGestureListener() {
        override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
            // The factors multiply, so pinches of 1.5 and then 2.0 give 3.0. A product of 12 is
            // clamped to 10, and 0.05 is raised to 0.1.
            mScaleFactor *= scaleGestureDetector.scaleFactor
            mScaleFactor = max(0.1f, min(mScaleFactor, 10.0f))
            // scaleX and scaleY change only how the view is drawn around its pivot, not its layout
            // size.
            binding.floorPlanImage.scaleX = mScaleFactor
            binding.floorPlanImage.scaleY = mScaleFactor
            return true
        }
    }

    /**
     * getInt returns 0 when the key is absent, so such an instance looks up page "0".
     */
    val pageId get() = requireArguments().getInt("pageId")
    val pageTitle: String get() = requireArguments().getString("pageTitle", "")

    companion object {
        /**
         * pageId and pageTitle go into the fragment's arguments, so each instance keeps its own.
         */
        fun  newInstance(id: Int, title: String) : FloorPlanFragment {
            return FloorPlanFragment().apply { arguments = bundleOf("pageId" to id, "pageTitle" to title) }
        }
    }
}
