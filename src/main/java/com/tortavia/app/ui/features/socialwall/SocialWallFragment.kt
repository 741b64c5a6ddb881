/*
 * Shows a three-page social wall (post list, add post, bookmarks) as a custom tab strip kept in
 * sync with a ViewPager. setUpViews builds the toolbar, whose three-dot menu has one option that
 * opens the profile screen, then inflates one custom tab view per icon in tabList and links tab
 * selection and page changes both ways. Theme colors come from the view model's settings data and
 * tint the tab indicator. Other screens can call addBookmarkNumber to show a count on the third
 * tab, or changeViewPager to return to the first page.
 */
package com.tortavia.app.ui.features.socialwall

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.firebase.firestore.DocumentSnapshot
import com.google.gson.Gson
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.login.UserData
import com.tortavia.app.databinding.BookmarkTabItemBinding
import com.tortavia.app.databinding.ViewSocialwallBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.settings.ProfileFragment
import com.tortavia.app.utils.libs.ActionSheet
import org.json.JSONArray

class SocialWallFragment :
    BaseFragment<FeaturesViewModel, ViewSocialwallBinding>(ViewSocialwallBinding::inflate) {
    /**
     * Drawable ids whose order sets tab positions; setUpViews appends to this list.
     */
    var tabList = ArrayList<Int>()
    var alphabetArr: ArrayList<String> = ArrayList()
    /**
     * Falls back to an empty title when the key is absent; requireArguments throws if the fragment
     * was created without an arguments bundle.
     */
    val pageTitle: String get() = requireArguments().getString("pageTitle", "")
    /**
     * getInt yields 0 when the key is absent.
     */
    val pageId get() = requireArguments().getInt("pageId")
    companion object {
        // The id and title are stored in the fragment's arguments, so each instance keeps its own
        // toolbar title.
        fun newInstance(id: Int, title: String): SocialWallFragment {
            val args = SocialWallFragment()
            args.arguments = bundleOf("pageId" to id, "pageTitle" to title)
            return args
        }
    }
    var attendeeRVList = java.util.ArrayList<DocumentSnapshot>()
    override fun onResume() {
        super.onResume()
    }
    override fun onInject() {
        super.onInject()
        // The provider is scoped to this fragment, so the view model lives as long as the fragment
        // does.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel =
            ViewModelProvider(this, viewModelFactory)[FeaturesViewModel::class.java]
    }


    /**
     * Default hex value without a leading '#'; setUpViews replaces it from the settings before it
     * is parsed.
     */
    var primaryColorString = "489FDF"
    var textColorString = "489FDF"


    var userData = arrayListOf<UserData>()
    override fun setUpViews() {
        super.setUpViews()
        val settingData = viewModel.settingsData
        setUpToolbar(
            pageTitle,
            binding.toolbarLayout,
            settingData, showMenu = true, showNotification = true
        )
        // Must run before the tab loop below, which parses primaryColorString for the indicator
        // color.
        primaryColorString = viewModel.getPrimaryColor(settingData)
        textColorString = viewModel.getTextColor(settingData)
        binding.toolbarLayout.searchIcon.setImageResource(R.drawable.fa_three_dots)
        binding.toolbarLayout.searchIcon.setOnClickListener {
            ActionSheet
                .createBuilder(requireContext(), childFragmentManager)
                .setCancelButtonTitle("Cancel")
                .setOtherButtonTitles("Edit Profile")
                .setListener(object :
                    ActionSheet.ActionSheetListener {
                    override fun onOtherButtonClick(
                        actionSheet: ActionSheet,
                        index: Int
                    ) {
                        // Index 0 is the first and only other-button title, "Edit Profile".
                        if (index == 0) {
                            navigateFromHome(ProfileFragment(), "SocialWall",false)
                        }
                    }

                    override fun onDismiss(
                        actionSheet: ActionSheet,
                        isCancel: Boolean
                    ) {
                    }
                })
                .show()
        }

        tabList.add(R.drawable.ic_home)
        tabList.add(R.drawable.fa_plus_circle)
        tabList.add(R.drawable.fa_bookmark_fill)

        // Tab i shows tabList[i], so position 2 is the bookmark tab, matching PageAdapter's
        // position 2 and the getTabAt(2) in addBookmarkNumber.
        for (i in 0 until tabList.count()) {
            // attachToRoot is false because the view is handed to the tab through setCustomView
            // rather than added to the TabLayout directly.
            val bookmarkTabItemBinding = BookmarkTabItemBinding.inflate(
                LayoutInflater.from(context),
                binding.socialWallTab,
                false
            )
            bookmarkTabItemBinding.imgIcon.setImageResource(tabList[i])
            bookmarkTabItemBinding.tabTitle.setVisibility(View.GONE)
            // Only the bookmark tab shows a counter
            bookmarkTabItemBinding.tabNumber.setVisibility(if (i == 2) View.VISIBLE else View.GONE)
            // Sets the same color on every pass; Color.parseColor throws IllegalArgumentException
            // if the string is not a valid color.
            binding.socialWallTab.setSelectedTabIndicatorColor(Color.parseColor(primaryColorString))
            val newTab: TabLayout.Tab = binding.socialWallTab.newTab().setCustomView(bookmarkTabItemBinding.root)
            binding.socialWallTab.addTab(newTab)
        }

        binding.socialViewPager.setAdapter(
            PageAdapter(
                childFragmentManager
            )
        )

        // Paired with the page listener below: a page change selects its tab, and the tab
        // selection then sets the pager to that same position.
        binding.socialWallTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding.socialViewPager.setCurrentItem(tab?.getPosition() ?: 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        binding.socialViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                binding.socialWallTab.getTabAt(position)?.select()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // A limit of 2 with three pages keeps every page alive from any position; the call is
        // posted to run on a later turn of the message queue.
        binding.socialViewPager.post(
            Runnable {
                binding.socialViewPager.setOffscreenPageLimit(2)
            })
    }


    /**
     * Collects every entry of allUsersData except the "is_deleted_items" and "version" keys into a
     * JSON array, e.g. keys a, version, b give [a, b], then has Gson map it to UserData and
     * appends the result to userData without clearing it.
     */
    private fun processUserData() {
        val element = viewModel.allUsersData
        val jsonArray = JSONArray()
        val iterator: Iterator<String>? = element?.keys()
        while (iterator != null) {
            if (!iterator.hasNext()) break
            val next = iterator.next()
            if (next == "is_deleted_items" || next == "version") {
                continue
            }
            if (element != null) {
                if (element.has(next)) {
                    jsonArray.put(element.optJSONObject(next))
                }
            }
        }
        val userDataNew: Array<UserData>
        // Gson fills UserData fields by matching JSON names; an empty array yields an empty list.
        val tList = Gson().fromJson(jsonArray.toString(), Array<UserData>::class.java)
        userDataNew = tList.toList().toTypedArray()
        val list = userDataNew.toList()
        userData.addAll(list)
    }

    private fun showErrorMsg() {
    }

    /**
     * Always returns to page 0, the post list, whatever value is passed.
     */
    fun changeViewPager(int: Int) {
        binding.socialViewPager.currentItem = 0
    }

    fun addBookmarkNumber(count: Int) {
        // The safe calls make this do nothing if the tab or its custom view is missing.
        binding.socialWallTab.getTabAt(2)?.customView?.findViewById<AppCompatTextView>(R.id.tabNumber)?.text = "$count"
    }

    /**
     * Each getItem call builds a new page fragment; the state adapter saves and restores page
     * state when the pager drops and recreates pages.
     */
    inner class PageAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return 3
        }

        override fun getItem(position: Int): Fragment {
            // getCount is 3, so the else branch is reached only for positions outside 0 to 2.
            return when(position){
                0 -> SocialWallList()
                1 -> SocialAddPost()
                2 -> SocialBookmarkList()
                else -> SocialAddPost()
            }
        }
    }

}
