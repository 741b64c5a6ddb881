/*
 * Shows the live polls for a page by listening to active poll documents in Firestore and pairing
 * each one with question and answer text from a JSON object held by the view model. Each
 * snapshot's document changes update the shared pollsArr: ADDED appends a poll, MODIFIED replaces
 * its answers and vote counts, and REMOVED deletes it. The inner adapter has no list of its own
 * and reads pollsArr directly. A row shows either a radio-button voting form or a results view
 * with percentages. Its button either submits the checked option through the view model or
 * switches the row back to the form. The Firestore listener is kept in livePollRegistration until
 * onDestroyView removes it.
 */
package com.tortavia.app.ui.features.livepoll

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.ListenerRegistration
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.allmodules.NotificationResponse
import com.tortavia.app.databinding.LivepollPollItemBinding
import com.tortavia.app.databinding.LivepollProgressItemBinding
import com.tortavia.app.databinding.LivepollViewBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.home.HomeActivity
import org.json.JSONObject
import timber.log.Timber

class LivePollFragment : BaseFragment<FeaturesViewModel, LivepollViewBinding>(LivepollViewBinding::inflate) {
    /**
     * One entry per Firestore poll document, where id is the document id. isUserAlreadyVoted
     * decides whether the adapter draws the results view or the voting form.
     */
    data class PollsData(
        var id: String? = null,
        var question: String? = null,
        var answers: ArrayList<AnswersData>? = null,
        var allVotes: Long? = null,
        var isUserAlreadyVoted: Boolean? = null
    )

    /**
     * answerText comes from the JSON object and answerVotes from the document's answers map, with
     * missing votes stored as 0.
     */
    data class AnswersData(
        var answerText: String? = null,
        var answerVotes: Long? = null
    )

    /**
     * pageId and pageTitle come from the fragment's arguments, so each instance keeps its own.
     */
    val pageId get() = requireArguments().getInt("pageId")
    val pageTitle: String get() = requireArguments().getString("pageTitle", "")
    companion object {
        /**
         * The id and title are put in the arguments bundle under the same keys that pageId and
         * pageTitle read back.
         */
        fun newInstance(
            id: Int,
            title: String
        ): LivePollFragment {
            val fragment = LivePollFragment()
            fragment.arguments = bundleOf("pageId" to id, "pageTitle" to title)
            return fragment
        }
    }

    /**
     * Set in getAllLivePollData. While it is null or has no "polls" key, ADDED and MODIFIED
     * changes are ignored.
     */
    var livePollsData: JSONObject? = null
    /**
     * The adapter's getItemCount and onBindViewHolder read this list directly, so any change to it
     * is what the RecyclerView shows on its next bind.
     */
    var pollsArr: ArrayList<PollsData> = arrayListOf()
    var notificationRVList = arrayListOf<NotificationResponse>()
    var adapter = LivePollAdapter()
    /**
     * Replaced in setUpViews with the view model's value before the listener starts, so rows are
     * tinted with the page's primary color.
     */
    var primaryColorString: String = "489FDF"
    var textColorString: String = "489FDF"
    /**
     * Held so the Firestore listener can be removed in onDestroyView and stop writing to a
     * destroyed binding.
     */
    private var livePollRegistration: ListenerRegistration? = null

    override fun onDestroyView() {
        livePollRegistration?.remove()
        livePollRegistration = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onInject() {
        super.onInject()
        // The !! throws if the fragment has no activity at this point.
        viewModelFactory = ViewModelFactory((activity?.application)!!)
        viewModel = ViewModelProvider(this, viewModelFactory).get(FeaturesViewModel::class.java)
    }

    override fun setUpViews() {
        super.setUpViews()
        val tabSetting = viewModel.settingsData
        setUpToolbar(pageTitle, binding.toolbarLayout, tabSetting, true)
        // The color must be set before getAllLivePollData starts the listener, because rows bound
        // from its callbacks parse primaryColorString.
        primaryColorString = viewModel.getPrimaryColor(tabSetting)
        textColorString = viewModel.getTextColor(tabSetting)
        getAllLivePollData()

        // Hides the loading indicator that the VOTE button turns on, once a submit result is
        // posted.
        viewModel.getLivePollSubmitData().observe(this) {
            (activity as? HomeActivity)?.showLoading(false)
        }
    }

    private fun getAllLivePollData() {
        // Starts from an empty list so polls from an earlier setup are not kept, since every
        // current document arrives again as ADDED.
        pollsArr = arrayListOf()
        livePollsData = viewModel.livePollData
        /**
         * livePollsData - is a JSONObject with
         * polls: {
         *      poll_id(key/object): {
         *                            question: question,
         *                            answers: {
         *                                      answer_id(key/object): {
         *                                                               text: answer text,
         *                                                              }
         *                            },
         *      }
         * }
         */
        getDetailsFromFirebase()
    }

    private fun getDetailsFromFirebase() {
        // Only documents with is_active true are matched. The first snapshot reports each of them
        // as ADDED, and later snapshots report only what changed.
        livePollRegistration = viewModel.firebaseRepository.getLivePollRef()
            .whereEqualTo("is_active", true)
            .addSnapshotListener { value, err ->
                if (value != null) {
                    value.documentChanges?.forEach { docChanges ->
                        if (docChanges.type.toString() == "ADDED") {
                            processLivePollDataAndMerge(docChanges)
                        }
                        if (docChanges.type.toString() == "MODIFIED") {
                            updateEditedResponse(docChanges)
                        }
                        if (docChanges.type.toString() == "REMOVED") {
                            Timber.tag("REMOVED").e(docChanges.document.id)
                            // iterate over a copy, the list is modified inside the loop
                            pollsArr.toList().forEach {
                                if (it.id == docChanges.document.id) {
                                    // The index is read before removal so notifyItemRemoved gets
                                    // the row's old position.
                                    val index = pollsArr.indexOf(it)
                                    pollsArr.remove(it)
                                    adapter.notifyItemRemoved(index)
                                }
                            }
                        }
                    }
                }
                // The loading indicator is hidden after every snapshot, whether it succeeded or
                // failed.
                activity?.runOnUiThread {
                    (activity as? HomeActivity)?.showLoading(false)
                }
                // The adapter is attached only once there is at least one poll. Until then an
                // error message or the empty screen is shown instead.
                if (pollsArr.isNotEmpty()) {
                    // Reassigning the adapter on each non-empty snapshot makes the RecyclerView
                    // rebind everything. Polls appended in processLivePollDataAndMerge are added
                    // without a notify call, and this is how they appear.
                    binding.livePollRV.layoutManager = LinearLayoutManager(activity)
                    binding.livePollRV.adapter = adapter
                } else if (err != null) {
                    showErrorMsg()
                } else {
                    showEmptyScreen(pollsArr.isEmpty())
                }
            }
    }

    /**
     * Rebuilds a poll's answers from the JSON answer keys, taking the current votes from the
     * changed document. For example, votes of 3 and 5 give allVotes 8. Any modification marks the
     * poll as voted, so the row switches to the results view.
     */
    private fun updateEditedResponse(docChanges: DocumentChange) {
        val documentToBeUpdated = docChanges.document
        if (livePollsData != null && (livePollsData?.has("polls") == true)) {
            val answerDataList: ArrayList<AnswersData> = ArrayList()

            val pollJsonObject = livePollsData?.optJSONObject("polls")
            val pollFirebaseObject = pollJsonObject?.optJSONObject(documentToBeUpdated.id)
            if (pollFirebaseObject != null && pollFirebaseObject.has("answers")) {
                val pollJsonObjectAnswersObject = pollFirebaseObject.optJSONObject("answers")
                val answerIds = pollJsonObjectAnswersObject?.keys()

                while (answerIds?.hasNext() == true) {
                    val id = answerIds.next()
                    val answerObject = pollJsonObjectAnswersObject.optJSONObject(id)
                    val answerText = answerObject?.optString("text")
                    // The document's answers field must be a map with an entry for every JSON
                    // answer id. A missing entry makes the HashMap cast throw.
                    val votesAnswer = (
                        (documentToBeUpdated.get("answers") as HashMap<*, *>)[id] as HashMap<*, *>
                        )["votes"] as? Long
                    answerDataList.add(AnswersData(answerText, votesAnswer ?: 0L))
                }
                val pollDataList = pollsArr
                val size = pollDataList.size
                // Every entry with a matching id is updated, and each is rebound through
                // notifyItemChanged.
                for (i in 0 until size) {
                    if (pollDataList[i].id == documentToBeUpdated.id) {
                        val data = pollDataList[i]
                        data.answers = answerDataList
                        data.allVotes = answerDataList.sumOf { it.answerVotes ?: 0L }
                        data.isUserAlreadyVoted = true
                        pollsArr[i] = data
                        adapter.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    /**
     * Builds a new poll from an ADDED document, taking the question and answer texts from the JSON
     * and the votes and voter lists from Firestore. If the JSON has no answers for this document
     * id, no poll is added.
     */
    private fun processLivePollDataAndMerge(docChanges: DocumentChange) {
        var question = ""
        if (livePollsData != null && livePollsData?.has("polls") == true) {
            val answerDataList: ArrayList<AnswersData> = ArrayList()
            val documentToBeUpdated = docChanges.document
            val pollJsonObject = livePollsData?.optJSONObject("polls")
            val pollFirebaseObject = pollJsonObject?.optJSONObject(documentToBeUpdated.id)
            if (pollFirebaseObject != null && pollFirebaseObject.has("question")) {
                question = pollFirebaseObject.optString("question") // question calculate.
                Timber.tag("Question").e(question)
            }

            if (pollFirebaseObject != null && pollFirebaseObject.has("answers")) {
                val pollJsonObjectAnswersObject = pollFirebaseObject.optJSONObject("answers")
                val answerIds = pollJsonObjectAnswersObject?.keys()
                var allVotes = 0L
                var userVoted = false

                while (answerIds?.hasNext() == true) {
                    val id = answerIds.next()
                    val answerObject = pollJsonObjectAnswersObject.optJSONObject(id)
                    val answerText = answerObject?.optString("text")
                    val answersMap = documentToBeUpdated["answers"] as HashMap<*, *>
                    val votesAnswer = (
                        answersMap[id] as HashMap<*, *>
                        )["votes"] as? Long // for each possible answer from json mapping the votes in firebase.
                    // allVotes is summed while iterating, so it matches the total of the stored
                    // answerVotes.
                    allVotes += votesAnswer ?: 0L

                    val users = (
                        answersMap[id.toString()] as HashMap<*, *>
                        )["users"] as? ArrayList<*> // for each possible answer from json mapping the users in firebase.
                    // Voter ids are compared as Long. If userId is not numeric, toLongOrNull gives
                    // null and the user counts as not voted on this answer.
                    if (users?.contains(viewModel.userId.toLongOrNull()) == true) {
                        userVoted = true
                    }
                    answerDataList.add(AnswersData(answerText, votesAnswer ?: 0L))
                }
                pollsArr.add(PollsData(documentToBeUpdated.id, question, answerDataList, allVotes, userVoted))

                Timber.tag("POLSARR").e(pollsArr.toString())
                // Hides the empty layout once at least one poll has been added.
                showEmptyScreen(pollsArr.isEmpty())
            }
        }
    }

    private fun showErrorMsg() {
        showSnackBar("Unable to load live polls, please try again later")
    }

    /**
     * Sets the text and image on every call, but only shows the layout when isEmpty is true.
     */
    private fun showEmptyScreen(isEmpty: Boolean) {
        binding.emptyLayout.emptyText.text = "Live Poll is coming soon, please check back later!"
        binding.emptyLayout.emptyLayout.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.emptyLayout.emptyImage.setImageResource(R.drawable.empty_livepoll)
    }

    /**
     * An inner class, so it shares pollsArr, viewModel and primaryColorString with the fragment.
     */
    inner class LivePollAdapter() :
        RecyclerView.Adapter<LivePollAdapter.MyViewHolder>() {

        var onItemClick: ((NotificationResponse) -> Unit)? = null

        inner class MyViewHolder(val binding: LivepollPollItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(
                LivepollPollItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

        override fun getItemCount(): Int {
            return pollsArr.size
        }

        /**
         * Builds one of two layouts for each bind. Recycled holders keep the views from their
         * previous poll, which is why both branches clear their container first.
         */
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val data = pollsArr[position]
            holder.binding.pollQuestion.text = data.question
            if (data.isUserAlreadyVoted == true) {
                holder.binding.voteButton.text = "EDIT RESPONSE"
                holder.binding.allVotesText.text = "All ${data.allVotes}"

                holder.binding.radioGroup.visibility = View.GONE
                holder.binding.allVotesText.visibility = View.VISIBLE
                holder.binding.pollResultLinearLayout.visibility = View.VISIBLE
                holder.binding.pollResultLinearLayout.removeAllViews()
                data.answers?.forEach { answer ->

                    val pb = LivepollProgressItemBinding.inflate(LayoutInflater.from(requireContext()))
                    pb.pollAnswer.text = answer.answerText
                    // calc for percentage for answer with votes

                    val votes = answer.answerVotes?.toDouble() ?: 0.0
                    // Percentages are truncated. 3 of 8 votes gives 37.5, which becomes 37. With
                    // allVotes 0 or null the division is 0/0, which is NaN, and toInt turns that
                    // into 0.
                    val percentage = ((votes.div(data.allVotes?.toDouble() ?: 0.0)).times(100)).toInt()
                    pb.voteProgressBar.progress = percentage
                    pb.voteProgressBar.progressTintList =
                        ColorStateList.valueOf(Color.parseColor(primaryColorString))
                    pb.votedPercentage.text = percentage.toString() + "%"
                    holder.binding.pollResultLinearLayout.addView(pb.root)
                }
            } else {
                holder.binding.voteButton.text = "VOTE"

                holder.binding.radioGroup.visibility = View.VISIBLE
                holder.binding.allVotesText.visibility = View.GONE
                holder.binding.pollResultLinearLayout.visibility = View.GONE

                // Clears the selection before removing the old buttons, so a choice from a
                // recycled row is not carried into this poll.
                holder.binding.radioGroup.clearCheck()
                holder.binding.radioGroup.removeAllViews()
                var index = 1
                data.answers?.forEach { answer ->
                    val radioButton = RadioButton(requireContext())
                    radioButton.text = answer.answerText
                    // Button ids start at 1 and follow the JSON key order. The checked id sent in
                    // submitPoll is therefore this 1-based position, for example 3 for the third
                    // answer.
                    radioButton.id = index
                    radioButton.buttonTintList =
                        ColorStateList.valueOf(Color.parseColor(primaryColorString))
                    index++
                    holder.binding.radioGroup.addView(radioButton)
                }
            }
            // The action is chosen by the button's current text, which onBindViewHolder set from
            // isUserAlreadyVoted.
            holder.binding.voteButton.setOnClickListener {
                // The position is read at click time because the list can shift through removals
                // after this row was bound.
                val currentPosition = holder.adapterPosition
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // from poll question
                if ((holder.binding.voteButton.text.toString() == "VOTE")) {
                    (activity as? HomeActivity)?.showLoading(true)
                    // submit
                    if ((holder.binding.radioGroup.checkedRadioButtonId) != -1) {
                        // The poll is marked voted before the submit, but the row is not rebound
                        // here.
                        pollsArr[currentPosition].isUserAlreadyVoted = true
                        // submit poll result
                        pollsArr[currentPosition].let { submitPoll(it.id ?: "", holder.binding.radioGroup.checkedRadioButtonId) }
                    } else {
                        // Without a choice nothing is submitted, and the loading indicator turned
                        // on above is turned off again.
                        showSnackBar("Please choose one of the options")
                        (activity as? HomeActivity)?.showLoading(false)
                    }
                } else {
                    // EDIT RESPONSE only switches the row back to the voting form; no request is
                    // sent.
                    pollsArr[currentPosition].isUserAlreadyVoted = false
                    notifyItemChanged(currentPosition)
                }
            }
        }

        /**
         * Passes the poll's document id and the 1-based option id to the view model. A poll with a
         * null id is sent as an empty string.
         */
        private fun submitPoll(pollID: String, checkedRadioButtonId: Int) {
            Timber.tag("Submitted").e("pollID" + pollID + " checkedId" + checkedRadioButtonId)
            viewModel.singleAppSendLivePollForm(pollID, checkedRadioButtonId)
        }
    }
}
