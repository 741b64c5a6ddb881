/*
 * Builds the settings screen: setUpViews colours the toolbar from the client colour, fills the
 * language labels through the view model, and wires taps on the date-format and language rows to
 * action sheets built fresh on each tap. setUpViews reads viewModel, so it relies on onInject
 * having assigned it first. The page number given to newInstance is kept in the companion object
 * rather than on the returned fragment.
 */
package com.tortavia.app.ui.settings

import android.graphics.Color
import com.tortavia.app.ClientEventSettings
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.databinding.ViewSettingsFirstBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.utils.libs.ActionSheet
import com.tortavia.app.utils.libs.datetime.DateTimeUtils
import androidx.lifecycle.ViewModelProvider
import java.util.Date

class InitialSettingsFragment :
    BaseFragment<FeaturesViewModel, ViewSettingsFirstBinding>(ViewSettingsFirstBinding::inflate) {


    var primaryColorString: String = "#489FDF"


    companion object {
        /**
         * Lives in the companion, so one value is shared by every instance; each newInstance call
         * overwrites it, and the last call wins.
         */
        var pageId: Int = 0
        fun newInstance(pageNumber: Int): InitialSettingsFragment {
            val fragm = InitialSettingsFragment()
            pageId = pageNumber
            return fragm
        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onInject() {
        super.onInject()

        // The `!!` throws a NullPointerException if the fragment is not attached to an activity
        // when injection runs.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(FeaturesViewModel::class.java)

    }

    override fun setUpViews() {
        super.setUpViews()

        // Color.parseColor throws IllegalArgumentException if main_color is not a colour string
        // such as "#RRGGBB".
        binding.toolbar.setBackgroundColor(Color.parseColor(ClientEventSettings.main_color))

        // Each label is fetched by key through the view model, with the English wording passed
        // alongside the key.
        binding.languageTitle.text = viewModel.getLocalString(
            "settings_multi_page_language",
            "Language"
        )
        binding.languagetext.text = viewModel.getLocalString(
            "settings_multi_page_select_language",
            "Switch Language"
        )

        binding.toolbarTitle.text = "Settings"
        binding.toolbar.setNavigationIcon(com.tortavia.app.R.drawable.ic_close)
        binding.toolbar.setNavigationOnClickListener {
            // The close icon goes through the back-press dispatcher, so any registered back
            // callbacks handle it exactly as they would a system back press.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.switchFormatLayout.setOnClickListener {
            // The options show the current date and time in three patterns that differ only in the
            // separator: dots, slashes or dashes. Because the sheet is rebuilt on every tap, the
            // sample reflects the moment the row was tapped.
            val connectedActions = ActionSheet.createBuilder(
                requireContext(),
                childFragmentManager
            )
                .setCancelButtonTitle("Cancel")
                .setOtherButtonTitles(
                    DateTimeUtils.formatWithPattern(
                        Date(),
                        "dd.MM.yyyy HH:mm"
                    ), DateTimeUtils.formatWithPattern(Date(), "dd/MM/yyyy HH:mm"),
                    DateTimeUtils.formatWithPattern(
                        Date(), "dd-MM-yyyy HH:mm"
                    )
                ).setListener(object : ActionSheet.ActionSheetListener {
                    override fun onOtherButtonClick(actionSheet: ActionSheet?, index: Int) {
                    }

                    override fun onDismiss(
                        actionSheet: ActionSheet?,
                        byCancel: Boolean,
                    ) {
                    }
                }
                )
            connectedActions.show()
        }
        binding.languageLayout.setOnClickListener {

            // The language sheet offers a single option besides Cancel.
            val connectedActions = ActionSheet.createBuilder(
                requireContext(),
                childFragmentManager
            )
                .setCancelButtonTitle("Cancel")
                .setOtherButtonTitles(
                    "English"
                ).setListener(object : ActionSheet.ActionSheetListener {
                    override fun onOtherButtonClick(actionSheet: ActionSheet?, index: Int) {
                    }

                    override fun onDismiss(
                        actionSheet: ActionSheet?,
                        byCancel: Boolean,
                    ) {
                    }
                }
                )
            connectedActions.show()
        }



        binding.updateEventLayout.setOnClickListener {

        }

    }


    private fun showErrorMsg() {

    }
}
