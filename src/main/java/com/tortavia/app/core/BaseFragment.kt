package com.tortavia.app.core

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.tortavia.app.ClientEventSettings
import com.tortavia.app.R
import com.tortavia.app.data.model.settingsdata.SingleAppEventResponse
import com.tortavia.app.databinding.ToolbarLayoutBinding

/**
 * Base for every screen. onCreateView inflates the binding; onViewCreated calls onInject, where
 * the screen builds viewModelFactory and viewModel, then setUpViews.
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    lateinit var binding: VB
    lateinit var viewModel: VM
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInject()
        setUpViews()
    }

    open fun onInject() {}

    open fun setUpViews() {}

    /**
     * Opens a screen in the activity's container (both activities name it containerFragment).
     * A tag puts the step on the back stack under that name. replace false adds the screen over
     * the current one, which stays alive underneath (settings, forgot password, register and
     * the filter go back to it).
     */
    fun navigateTo(fragment: Fragment, tag: String? = null, replace: Boolean = true) {
        (activity as? BaseActivity<*>)?.commitFragment(R.id.containerFragment, fragment, tag, replace)
    }

    /**
     * Opens a screen from a HomeActivity screen. Without a tag the back stack is cleared first,
     * as the drawer's home entry does. cacheIt false adds the screen over the current one, as
     * the drawer adds its modules; true replaces it.
     */
    fun navigateFromHome(fragment: Fragment, tag: String? = null, cacheIt: Boolean = true) {
        val host = activity as? BaseActivity<*> ?: return
        if (tag == null) {
            host.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        host.commitFragment(R.id.containerFragment, fragment, tag, cacheIt)
    }

    fun showSnackBar(message: String?) {
        if (message == null || !isAdded) return
        val parent = activity?.findViewById<View>(android.R.id.content) ?: view ?: return
        Snackbar.make(parent, message, Snackbar.LENGTH_LONG).show()
    }

    fun hideKeyboard() {
        val target = activity?.currentFocus ?: view ?: return
        val imm = target.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(target.windowToken, 0)
    }

    /**
     * Sets up an included toolbar: title, the event's colours (home_data holds bare hex), the
     * back/close icon (icon 0 = back arrow) that goes back, and the right-hand icon. progress
     * shows the back/close icon; every search/menu flag shows the right-hand icon, whose image
     * and click the screen sets itself. showAvatar keeps the chat partner's picture slots.
     */
    fun setUpToolbar(
        title: String,
        toolbarLayout: ToolbarLayoutBinding,
        settingsData: SingleAppEventResponse?,
        progress: Boolean = true,
        icon: Int = 0,
        showSearch: Boolean = false,
        isShowSearch: Boolean = false,
        isShowSearchVisible: Boolean = false,
        hasSearch: Boolean = false,
        showAvatar: Boolean = false,
        showMenu: Boolean = false,
        showNotification: Boolean = false
    ) {
        val primary = parseColor(settingsData?.home_data?.primary?.let { "#$it" }, ClientEventSettings.main_color)
        val text = parseColor(settingsData?.home_data?.button_text_primary?.let { "#$it" }, "#FFFFFF")
        toolbarLayout.toolbarTitle.text = title
        toolbarLayout.toolbarTitle.setTextColor(text)
        toolbarLayout.toolbar.setBackgroundColor(primary)
        if (progress) {
            toolbarLayout.toolbar.setNavigationIcon(if (icon != 0) icon else R.drawable.ic_arrow_back)
            toolbarLayout.toolbar.navigationIcon?.setColorFilter(text, PorterDuff.Mode.SRC_ATOP)
            toolbarLayout.toolbar.setNavigationOnClickListener {
                hideKeyboard()
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        } else {
            toolbarLayout.toolbar.navigationIcon = null
        }
        val rightIcon = showSearch || isShowSearch || isShowSearchVisible || hasSearch || showMenu || showNotification
        toolbarLayout.searchIcon.visibility = if (rightIcon) View.VISIBLE else View.GONE
        ImageViewCompat.setImageTintList(toolbarLayout.searchIcon, ColorStateList.valueOf(text))
        if (showAvatar) {
            toolbarLayout.chatterAvatar.text =
                title.split(" ").filter { it.isNotBlank() }.take(2).joinToString("") { it.take(1).uppercase() }
        } else {
            toolbarLayout.chatterPic.visibility = View.GONE
            toolbarLayout.chatterAvatar.visibility = View.GONE
        }
    }

    private fun parseColor(color: String?, fallback: String): Int =
        try {
            Color.parseColor(color ?: fallback)
        } catch (e: IllegalArgumentException) {
            Color.parseColor(fallback)
        }
}
