/*
 * Hosts the event app's main screen: a navigation drawer built from the event settings' menu
 * items, plus a fragment container that starts on HomeFragment. setUpViews signs in to Firebase,
 * resolves the theme colours, builds the menu, then subscribes to remote module-version updates.
 * Drawer clicks run navigateToModule on an IO coroutine, which records the chosen module and
 * pushes that module's fragment. The inner adapter reads the activity's menuItems, colour strings,
 * currentModule and privateChatCount directly, so any change to them needs notifyDataSetChanged to
 * appear. Version updates compare remote versions with locally cached data and either offer a
 * settings update or delete stale module caches.
 */
package com.tortavia.app.ui.home

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.URLUtil
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.ImageViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.zxing.WriterException
import com.tortavia.app.ClientEventSettings
import com.tortavia.app.R
import com.tortavia.app.core.BaseActivity
import com.tortavia.app.data.model.login.LoginResponse
import com.tortavia.app.data.model.settingsdata.MenuItemsItem
import com.tortavia.app.databinding.ActivityHomeBinding
import com.tortavia.app.databinding.GalleryImageViewBinding
import com.tortavia.app.databinding.RowNavDividerBinding
import com.tortavia.app.databinding.RowNavDrawerBinding
import com.tortavia.app.ui.MainActivity
import com.tortavia.app.ui.features.attendees.AttendeeFragment
import com.tortavia.app.ui.features.bookmark.BookmarkFragment
import com.tortavia.app.ui.features.exhibitors.ExhibitorsFragment
import com.tortavia.app.ui.features.externallink.ExternalLinkFragment
import com.tortavia.app.ui.features.floorplan.FloorPlanFragment
import com.tortavia.app.ui.features.forms.FormFragment
import com.tortavia.app.ui.features.globalsearch.GlobalSearchFragment
import com.tortavia.app.ui.features.googlemap.GoogleMapFragment
import com.tortavia.app.ui.features.intro.IntroFragment
import com.tortavia.app.ui.features.livepoll.LivePollFragment
import com.tortavia.app.ui.features.notes.NotesFragment
import com.tortavia.app.ui.features.notification.NotificationFragment
import com.tortavia.app.ui.features.pages.PagesFragment
import com.tortavia.app.ui.features.photogallery.PhotoGalleryFragment
import com.tortavia.app.ui.features.privatemessage.PrivateChatListFragment
import com.tortavia.app.ui.features.publicchat.PublicChatFragment
import com.tortavia.app.ui.features.schedule.SavedScheduleFragment
import com.tortavia.app.ui.features.schedule.ScheduleFragment
import com.tortavia.app.ui.features.socialwall.SocialWallFragment
import com.tortavia.app.ui.features.speakers.SpeakersFragment
import com.tortavia.app.ui.features.sponsors.SponsorsFragment
import com.tortavia.app.ui.features.weather.WeatherFragment
import com.tortavia.app.ui.login.LoginFragmentHome
import com.tortavia.app.ui.settings.SettingsFragment
import com.tortavia.app.utils.extension.htmlText
import com.tortavia.app.utils.libs.fontawsome.FontAwesomeIcons
import com.tortavia.app.utils.libs.kalert.KAlertDialog
import com.tortavia.app.utils.qrgen.QRGEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

/**
 * Screen state is shared between the activity and its inner adapter: the adapter binds rows
 * straight from menuItems, currentModule, privateChatCount and the colour strings below.
 */
class HomeActivity : BaseActivity<ActivityHomeBinding>(ActivityHomeBinding::inflate) {

    /**
     * Number of back presses at the root within the current 3-second window; 0 means the next
     * press only warns.
     */
    var backpressCounter = 0
    /**
     * Guards prepareUpdateForSpecificModule so the login cache is dropped and users are re-fetched
     * only once per activity instance, however many people-related modules report new versions.
     */
    var isgetUserApiCalled = false
    var privateChatCount = 0
    /**
     * Filtered drawer entries that the adapter shows; addMenu rebuilds this list from the event
     * settings.
     */
    var menuItems: ArrayList<MenuItemsItem> = ArrayList()
    var adapter = NavigationRVAdapter()


    /**
     * Fallback colours, replaced in setUpViews from the event settings before addMenu parses them
     * with Color.parseColor.
     */
    var primaryColorString = "#489FDF"
    var textColorString = "#489FDF"
    var menuBgColorString = "#489FDF"
    var menuTextColorString = "#489FDF"
    var menuTextActiveColorString = "#489FDF"
    var menuDividerColorString = "#489FDF"

    /**
     * Module name of the highlighted drawer row; it starts as "home" so the home entry is
     * highlighted at launch, and navigateToModule updates it.
     */
    var currentModule = "home"

    /**
     * Order matters here: the colour strings must be resolved before changeStatusBarColor and
     * addMenu, because both parse them into colours.
     */
    override fun setUpViews() {
        setDrawerEnabled(true)
        // HomeFragment is added without a back-stack name, so it stays as the root that back
        // presses return to.
        addFragment(HomeFragment())

        // A stored auth token selects token sign-in; an empty stored value falls back to anonymous
        // Firebase sign-in.
        if (viewModel.preferenceRepository.getStringValue("MB_user_firebase_auth_token").isNotEmpty()) {
            Timber.tag("Firebase Signing").w("Trying with token")
            viewModel.firebaseRepository.firebaseSignInUserWithToken(viewModel.preferenceRepository.getStringValue("MB_user_firebase_auth_token"))
        } else {
            Timber.tag("Firebase Signing").w("Trying anonymously")
            viewModel.firebaseRepository.firebaseSigniInAnonymously()
        }
        binding.switchtext.text = viewModel.getEventString("app_menu_header_change_event_btn", "Switch")
        binding.loginText.text = viewModel.getEventString("app_menu_header_login_btn", "Login")
        val settingsData = viewModel.settingsData
        val global_time_format = settingsData?.global_time_format
        val global_date_format = settingsData?.global_date_format
        // Date and time formats from the settings are passed on even when null, leaving the view
        // model to choose its defaults.
        viewModel.setDateAndTimeFormat(global_date_format, global_time_format)
        primaryColorString = viewModel.getPrimaryColor(settingsData)
        textColorString = viewModel.getTextColor(settingsData)
        menuBgColorString = viewModel.getMenuBgColor(settingsData)
        menuTextColorString = viewModel.getMenuTextColor(settingsData)
        menuTextActiveColorString = viewModel.getMenuTextActiveColor(settingsData)
        menuDividerColorString = viewModel.getMenuDividerColor(settingsData)
        changeStatusBarColor(primaryColorString)

        addMenu()


        // Back handling: a non-empty fragment back stack is popped first; only at the root does
        // the double-press-to-exit rule apply.
        onBackPressedDispatcher.addCallback(this@HomeActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack()
                    } else {
                        // First root press shows a toast and sets the counter to 1; a second press
                        // within 3000 ms finishes the activity, and after that the posted reset
                        // returns the counter to 0.
                        if (backpressCounter == 0) {
                            toaster.show("Press again to exit")
                            backpressCounter++
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({ backpressCounter = 0 }, 3000)
                        } else if (backpressCounter > 0) {
                            finish()
                        }
                    }
                }
            })

        // Drawer rows close the drawer and navigate on an IO coroutine, because navigateToModule
        // is suspending and switches to Main itself for UI work.
        adapter.onItemClick = {
            closeDrawer()
            lifecycleScope.launch(Dispatchers.IO) {
                // navigateToModule sets currentModule and then rebinds the menu, so the tapped row
                // becomes the highlighted one.
                navigateToModule(it)
            }
        }

        // Subscribes to the update document for the current event code; the callback runs each
        // time the remote data arrives.
        viewModel.firebaseRepository.getUpdaterRef(
            viewModel.preferenceRepository.getStringValue(
                "MB_current_event_code"
            )
        ) {
            // Every entry except "for_users" is treated as an update record; its value must be a
            // map, or the cast below throws ClassCastException.
            val hasMap = it.data
            hasMap?.forEach { singleData ->
                if (hasMap.isNotEmpty()) {
                    if (singleData.key.toString() != "for_users") {
                        val singleUpdate = hasMap[singleData.key] as HashMap<String, *>
                        // Each record is expected to hold "moduleToUpdate" and "version" keys,
                        // which checkModuleVersion reads with getValue.
                        checkModuleVersion(singleUpdate)
                    }
                }
            }
        }

    }


    /**
     * Requests all users with params {"users":"0"} and then redraws the drawer header's name and
     * photo from viewModel.userData.
     */
    private fun callGetAllUsersApi() {
        val params = JSONObject()
        params.accumulate("users", "0")
        viewModel.getAllUsers(params)
        val userData = viewModel.userData
        // The header views are touched on the UI thread because this runs from the IO coroutine
        // started in checkModuleVersion.
        runOnUiThread {
            binding.userName.text = "${userData?.user_data?.first_name} ${userData?.user_data?.last_name}"
            binding.userIcon.load(userData?.user_data?.photo) {
                placeholder(R.drawable.ic_user_circle)
                error(R.drawable.ic_user_circle)
            }
        }

        // The flag is set back to true by prepareUpdateForSpecificModule right after this call, so
        // the reset here does not reopen the guard.
        isgetUserApiCalled = false
    }

    /**
     * Compares a remote update record with local data. For event settings it offers an update
     * dialog; for any other module it deletes the module's cache when the remote version is newer.
     * Map.getValue throws NoSuchElementException if "moduleToUpdate" or "version" is absent.
     */
    private fun checkModuleVersion(value: HashMap<String, *>) {
        val moduleToUpdate = value.getValue("moduleToUpdate") as? String
        if (moduleToUpdate == "eventSettings") {
            val dataClass = viewModel.settingsData
            // The remote version arrives as a String and is parsed with toIntOrNull; an
            // unparseable remote value becomes null here and 0 in the comparison below.
            if (dataClass?.version != null && dataClass.version != (value.getValue("version") as? String)?.toIntOrNull()) {
                // A popup appears only when the remote version is strictly greater; for example
                // remote "7" against local 5 prompts, while remote "4" against local 5 only logs.
                if (((value.getValue("version") as? String)?.toIntOrNull() ?: 0) > (dataClass.version ?: 0)) {
                    Timber.tag("MODULE VER SETTING")
                        .e("$moduleToUpdate local ver=>${dataClass.version ?: 0} greater than FB=>${(value.getValue("version") as? String)?.toIntOrNull() ?: 0}, Show POPUP")

                    // The dialog is built on the UI thread because the Firebase callback may
                    // arrive off it; any exception thrown while building it is reported to
                    // Crashlytics instead of crashing.
                    try {
                        runOnUiThread {
                            KAlertDialog(this@HomeActivity, 0)
                                .setTitleText("There is a new version")
                                .setContentText("Do you want to update it now?")
                                .confirmButtonColor(R.color.white)
                                .setConfirmClickListener(
                                    "Update",
                                    R.color.black
                                ) { kAlertDialog: KAlertDialog ->
                                    showLoading(true)
                                    kAlertDialog.dismiss()
                                    // Confirming shows the loading overlay and runs
                                    // applyModuleUpdate off the main thread with the module name,
                                    // here "eventSettings".
                                    lifecycleScope.launch(Dispatchers.IO) {
                                        applyModuleUpdate(moduleToUpdate)
                                    }
                                }
                                .setCancelClickListener(
                                    "Later",
                                    R.color.black
                                ) { kAlertDialog: KAlertDialog ->
                                    kAlertDialog.dismiss()
                                }?.show()
                        }
                    } catch (ex: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                }else{
                    Timber.tag("MODULE VER")
                        .e("$moduleToUpdate has latest version FB:${(value.getValue("version") as? String)?.toIntOrNull() ?: 0} == local:${dataClass.version ?: 0}")

                }
            }else{
                Timber.tag("MODULE VER")
                    .e("$moduleToUpdate has latest version FB:${(value.getValue("version") as? String)?.toIntOrNull() ?: 0} == local:${dataClass?.version ?: 0}")

            }
        } else {

            // Non-settings modules read their cached JSON on an IO coroutine; a null result or a
            // missing or null "version" field leaves the cache untouched.
            lifecycleScope.launch(Dispatchers.IO){
                val jsonObject = viewModel.getModuleData(moduleToUpdate)

                if (jsonObject != null) {
                    if (jsonObject.has("version") && !jsonObject.isNull("version")) {
                        // Equal version strings mean up to date; otherwise the integer forms
                        // decide, with a non-numeric remote value counting as 0.
                        if (jsonObject.optString("version") == (value.getValue("version") as? String)) {
                            Timber.tag("MODULE VER")
                                .e("$moduleToUpdate has latest version FB:${(value.getValue("version") as? String)?.toIntOrNull() ?: 0} == local:${jsonObject.optInt("version")}")
                        } else {
                            // Example: remote "12" against cached version 9 gives 12 > 9, so the
                            // module's cache file is deleted and will be rebuilt from the server.
                            if (((value.getValue("version") as? String)?.toIntOrNull() ?: 0) > jsonObject.optInt("version")) {
                                Timber.tag("MODULE VER")
                                    .e("$moduleToUpdate local ver=>${jsonObject.optInt("version")} greater than FB=>${(value.getValue("version") as? String)?.toIntOrNull() ?: 0}, Deleting...")
                                prepareUpdateForSpecificModule(moduleToUpdate)
                            } else {
                                Timber.tag("MODULE VER")
                                    .e("$moduleToUpdate has latest version FB:${(value.getValue("version") as? String)?.toIntOrNull() ?: 0} == local:${jsonObject.optInt("version")}")
                            }
                        }
                    }
                }

            }
        }
    }


    /**
     * Loads the given module's cached data through the passed activity's view model and returns
     * nothing.
     */
    private suspend fun checkModuleVersionDelete(activity: HomeActivity, moduleToUpdate: String?) {
        activity.viewModel.getModuleData(moduleToUpdate)
    }

    /**
     * Deletes the cached file for a module whose remote version is newer. For speakers, sponsors,
     * attendees and exhibitors it first drops logindata.json and re-fetches users, but only on the
     * first such call.
     */
    fun prepareUpdateForSpecificModule(moduleToUpdate: String?) {
        when (moduleToUpdate) {
            "speakers", "sponsors", "attendees", "exhibitors" -> {
                if (!isgetUserApiCalled) {
                    viewModel.cacheManager.deleteFile("logindata.json")
                    callGetAllUsersApi()
                }
                // Set after the first people-related module, so a later one, such as "sponsors"
                // after "speakers", skips the user re-fetch and only deletes its own file.
                isgetUserApiCalled = true
            }
        }
        // The module's cache file name comes from the view model; the file is deleted for every
        // module, including those matched above.
        val fileNameOfModule = viewModel.getFileNameOfModule(moduleToUpdate)
        viewModel.cacheManager.deleteFile(fileNameOfModule)

    }

    /**
     * Color.parseColor throws IllegalArgumentException for strings it cannot parse, so callers
     * pass "#RRGGBB"-style values.
     */
    fun changeStatusBarColor(mainColor: String) {
        // This window flag is needed for statusBarColor to take effect.
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
// finally change the color
        window?.statusBarColor = Color.parseColor(mainColor)
    }

    /**
     * The settings action is consumed by returning true without further work; other items go to
     * the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_settings -> {
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * LOCK_MODE_LOCKED_CLOSED keeps the drawer shut and ignores swipes; unlocked allows both swipe
     * and programmatic opening.
     */
    fun setDrawerEnabled(enabled: Boolean) {
        val lockMode =
            if (enabled) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        binding.drawerLayout.setDrawerLockMode(lockMode)
    }

    /**
     * Both helpers target the single fragment container; a non-null backstackName makes the
     * transaction poppable by the back callback.
     */
    fun replaceFragment(fragment: Fragment, backstackName: String? = null) {
        replaceFragmentBase(binding.containerFragment.id, fragment, backstackName)
    }

    fun addFragment(fragment: Fragment, backstackName: String? = null) {
        addFragmentBase(binding.containerFragment.id, fragment, backstackName)
    }

    override fun onResume() {
        super.onResume()

    }




    /**
     * Rebuilds the drawer: filters the settings' menu items, attaches the adapter, fills the
     * header for a signed-in or signed-out user, applies colours and registers the push token.
     */
    fun addMenu() {
        // Clearing first keeps repeated calls from duplicating entries.
        menuItems.clear()
        val settingsData = viewModel.settingsData
        for (item in 0 until (settingsData?.menuItems?.size ?: 0)) {
                val menuItem = settingsData?.menuItems?.get(item)
                // leadGeneration and contactScanner entries never appear in the drawer;
                // password-protected entries appear only when a user id is stored.
                if (menuItem != null && menuItem.module != "leadGeneration" && menuItem.module != "contactScanner") {
                    if (menuItem.password_protected == 1) {
                        if (viewModel.preferenceRepository.getStringValue("MB_user_id").isNotEmpty()) {
                            menuItems.add(menuItem)
                        }
                    } else {
                        menuItems.add(menuItem)
                    }
                }
        }
        // The layout manager and adapter are reassigned on every call; notifyDataSetChanged then
        // rebinds rows from the refreshed menuItems.
        binding.navigationRv.layoutManager = LinearLayoutManager(this)
        binding.navigationRv.setHasFixedSize(true)
        binding.navigationRv.setBackgroundColor(Color.parseColor(menuBgColorString))
        binding.navigationRv.adapter = adapter
        adapter.notifyDataSetChanged()


        // Signed-in state is judged only by a non-empty stored user id.
        val isLoggedIn = viewModel.preferenceRepository.getStringValue("MB_user_id").isNotEmpty()

        if (isLoggedIn) {
            binding.userNameLayout.visibility = View.VISIBLE
            binding.LoginLayout.visibility = View.GONE
            val userDetails: LoginResponse? = viewModel.userData
            binding.userName.text = "${userDetails?.user_data?.first_name} ${userDetails?.user_data?.last_name}"

            binding.userIcon.load(userDetails?.user_data?.photo) {
                placeholder(R.drawable.ic_user_circle)
                error(R.drawable.ic_user_circle)
            }
        } else {
            binding.userNameLayout.visibility = View.GONE
            binding.LoginLayout.visibility = View.VISIBLE
            // Signed-out users get a login entry that replaces the current fragment instead of
            // adding one on top.
            binding.LoginLayout.setOnClickListener {
                closeDrawer()
                replaceFragment(LoginFragmentHome())
            }
        }

        binding.userNameLayout.setBackgroundColor(Color.parseColor(primaryColorString))
        binding.LoginLayout.setBackgroundColor(Color.parseColor(primaryColorString))
        // Switching events clears the session and restarts at MainActivity through
        // switchToEventCode.
        binding.switchLayout.setOnClickListener {
            binding.drawerLayout.closeDrawer(Gravity.LEFT)
            switchToEventCode()
        }
        // A non-empty header image hides the text title; otherwise the event title is shown over a
        // primary-coloured cover.
        if (settingsData?.home_data?.header_img?.isNotEmpty() == true) {
            binding.eventTitleTempNav.visibility = View.GONE
            binding.coverImage.visibility = View.VISIBLE
            binding.coverImage.load(settingsData.home_data?.header_img)
        } else {
            binding.eventTitleTempNav.visibility = View.VISIBLE
            binding.eventTitleTempNav.text = settingsData?.home_data?.title
            binding.eventTitleTempNav.setTextColor(Color.parseColor(textColorString))
            binding.coverImage.setBackgroundColor(Color.parseColor(primaryColorString))
        }
        binding.userName.setTextColor(Color.parseColor(textColorString))
        ImageViewCompat.setImageTintList(binding.qrIcon,
            ColorStateList.valueOf(Color.parseColor(textColorString)))
        // The QR icon appears if any of the four scanning flags equals 1; all others, including
        // null, hide it.
        binding.qrIcon.visibility = if (settingsData?.has_onsite_scanning == 1 || settingsData?.has_onsite_session_scanning == 1 || settingsData?.has_lead_generation_scanning == 1 || settingsData?.has_contact_scanning == 1) View.VISIBLE else View.GONE
        binding.poweredByTV.setTextColor(Color.parseColor(primaryColorString))
        binding.infoIcon.imageTintList =
            ColorStateList.valueOf(Color.parseColor(primaryColorString))
        // Tapping the QR icon opens a full-screen code holding the current event and user
        // identifiers.
        binding.qrIcon.setOnClickListener { openQrDialog() }
        // The user header opens settings on top of the current screen, under the "Home" back-stack
        // name.
        binding.userNameLayout.setOnClickListener {
            binding.drawerLayout.closeDrawer(Gravity.LEFT)
            addFragment(SettingsFragment(),"Home")
        }
        // The link is checked with URLUtil before use; an invalid one only produces a snackbar.
        binding.poweredByLayout.setOnClickListener {
            if (URLUtil.isValidUrl("https://www.poweredby.example/")) {
                binding.drawerLayout.closeDrawer(Gravity.LEFT)
                addFragment(
                    ExternalLinkFragment.newInstance(
                        "https://www.poweredby.example/",
                        "Event Suite"
                    ),"Home"
                )
            } else {
                showSnackBar("Invalid powered by link")
            }
        }
        // Registers the push token with the current event and user. A failed token task is dropped
        // without retry.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@OnCompleteListener
                }

                // Get new FCM registration token
                val token = task.result
                // Event and user identifiers are read from preferences when the token arrives, so
                // they reflect the values stored at that moment.
                val eventId =
                    viewModel.preferenceRepository.getStringValue("MB_current_event_id")
                val eventCode =
                    viewModel.preferenceRepository.getStringValue("MB_current_event_code")
                val eventType =
                    viewModel.preferenceRepository.getStringValue("MB_current_event_type")
                val userId =
                    viewModel.preferenceRepository.getStringValue("MB_user_id")

                viewModel.sendRegIdToServer(
                    token,
                    eventId,
                    eventCode,
                    eventType,
                    userId
                )

            })
    }


    /**
     * Shows a full-screen dialog with a 500-pixel QR code encoding the current event and user
     * identifiers.
     */
    private fun openQrDialog() {
        val dialog = Dialog(
            this,
            android.R.style.Theme_Black_NoTitleBar_Fullscreen
        )
        // This local binding shadows the activity's binding, so inside this method it refers only
        // to the dialog layout.
        val binding = GalleryImageViewBinding.inflate(LayoutInflater.from(this))
        binding.closeIcon.setOnClickListener { dialog.dismiss() }

        // Pairs are joined with "@@@", for example event id 12, code "ABC" and user 7 give
        // "eventid:12@@@eventcode:ABC@@@eventinc:<settings url>@@@userid:7".
        val metadata = "eventid:${viewModel.preferenceRepository.getStringValue("MB_current_event_id")}@@@"
            .plus("eventcode:${viewModel.preferenceRepository.getStringValue("MB_current_event_code")}@@@")
            .plus("eventinc:${viewModel.preferenceRepository.getStringValue("MB_main_settings_url")}@@@")
            .plus("userid:${viewModel.preferenceRepository.getStringValue("MB_user_id")}")


        val widthSquare = 500
        val qrgEncoder = QRGEncoder(metadata, null, "TEXT_TYPE", widthSquare)
        // If encoding throws WriterException it is logged and the dialog still opens without an
        // image.
        try {
            val bitmap = qrgEncoder.bitmap
            binding.postImage.load(bitmap)
        } catch (e: WriterException) {
            Timber.tag("Tag").e(e.toString())
        }

        dialog.setContentView(binding.root)
        dialog.show()
    }

    /**
     * Ends the current event session: removes the stored auth, user and event keys, clears the
     * cache, signs out of Firebase and returns to MainActivity.
     */
    fun switchToEventCode() {
        viewModel.preferenceRepository.remove("MB_user_firebase_auth_token")
        viewModel.preferenceRepository.remove("MB_user_id")
        viewModel.preferenceRepository.remove("MB_current_event_id")
        viewModel.preferenceRepository.remove("MB_current_event_code")
        viewModel.preferenceRepository.remove("MB_current_event_type")
        viewModel.preferenceRepository.remove("MB_is_intro_shown")
        viewModel.preferenceRepository.remove("MB_azure_sso_url")
        viewModel.cacheManager.deleteCacheFile()
        viewModel.firebaseRepository.firebaseSignOut()
        // The status bar returns to the client's default colour before the next screen starts,
        // since the event's colour no longer applies.
        changeStatusBarColor(ClientEventSettings.main_color)
        // finish() removes this activity, so back from MainActivity does not return to the old
        // event.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

 /**
  * Inner so it can read the activity's menuItems, colours, currentModule and privateChatCount; it
  * keeps no data of its own.
  */
 inner   class NavigationRVAdapter :
        androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

        /**
         * Set by setUpViews; rows call it with the tapped menu item.
         */
        var onItemClick: ((MenuItemsItem) -> Unit)? = null
        /**
         * Rows whose module is "menudivider" use the divider layout; every other row uses the
         * standard item layout.
         */
        val VIEW_TYPE_DIVIDER = 1
        val VIEW_TYPE_ITEM = 2

        inner class MyViewHolder(val binding: RowNavDrawerBinding) :
            androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

        inner class DividerViewHolder(val binding: RowNavDividerBinding) :
            androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)



        override fun getItemViewType(position: Int): Int {
            return if (menuItems[position].module == "menudivider") {
                VIEW_TYPE_DIVIDER
            } else {
                VIEW_TYPE_ITEM
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
            return if (viewType == VIEW_TYPE_DIVIDER) {
                val view = RowNavDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DividerViewHolder(view)
            } else {
                val itemView = RowNavDrawerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return MyViewHolder(itemView)
            }
        }

        /**
         * Dividers get the divider colour and the item's title; standard rows get badge,
         * highlight, icon, title and a click listener.
         */
        override fun onBindViewHolder(
            holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
            position: Int
        ) {
            if (holder is DividerViewHolder) {
                holder.binding.dividerLineOne.setBackgroundColor(Color.parseColor(menuDividerColorString))
                holder.binding.dividerLineTwo.setBackgroundColor(Color.parseColor(menuDividerColorString))
                holder.binding.dividerTitle.setTextColor(Color.parseColor(menuDividerColorString))
                holder.binding.dividerTitle.text = menuItems[position].title
            }
            if (holder is MyViewHolder) {
                // Only the privatechat row can show a badge, and only while privateChatCount is
                // non-zero; for example a count of 3 shows "3" on a primary-coloured background.
                if ((menuItems[position].module ?: "") == "privatechat") {
                    holder.binding.badgeCountLayout.visibility = if (privateChatCount != 0) View.VISIBLE else View.GONE
                    holder.binding.bgImageView.setBackgroundColor(Color.parseColor(primaryColorString))
                    holder.binding.menuCount.text = privateChatCount.toString()
                } else {
                    holder.binding.badgeCountLayout.visibility = View.GONE
                }
                // The row matching currentModule uses the active colour for icon and text; all
                // others use the normal menu text colour.
                if (currentModule == menuItems[position].module) {
                    ImageViewCompat.setImageTintList(holder.binding.navigationIcon,
                        ColorStateList.valueOf(Color.parseColor(menuTextActiveColorString)))
                    holder.binding.navigationTitle.setTextColor(Color.parseColor(menuTextActiveColorString))
                } else {
                    ImageViewCompat.setImageTintList(holder.binding.navigationIcon,
                        ColorStateList.valueOf(Color.parseColor(menuTextColorString)))
                    holder.binding.navigationTitle.setTextColor(Color.parseColor(menuTextColorString))
                }
                holder.binding.navigationIcon.load(viewModel.getFAIcons(menuItems[position].fa_icon ?: "") )
                holder.binding.navigationTitle.htmlText(menuItems[position].title ?: "")
                // The listener captures the bound position, so after menuItems changes, rows must
                // be rebound, as notifyDataSetChanged does, to keep clicks matching their items.
                holder.binding.root.setOnClickListener {
                    onItemClick?.invoke(menuItems[position])
                }
            }
        }

        override fun getItemCount(): Int = menuItems.size
    }


    /**
     * Maps an icon class string to an icon by substring, testing in order and taking the first
     * match; for example "fa-users" matches "users" and gives fa_user, while an unmatched string
     * gives fa_edit.
     */
    private fun findFAIcons(faIcon: String): FontAwesomeIcons {
        return when {
            faIcon.contains("fa-edit") -> FontAwesomeIcons.fa_edit
            faIcon.contains("calendar") -> FontAwesomeIcons.fa_calendar
            faIcon.contains("bus") -> FontAwesomeIcons.fa_bus
            faIcon.contains("hotel") -> FontAwesomeIcons.fa_hotel
            faIcon.contains("users") -> FontAwesomeIcons.fa_user
            faIcon.contains("comment-lines") -> FontAwesomeIcons.fa_comment
            faIcon.contains("bell") -> FontAwesomeIcons.fa_bell
            faIcon.contains("thermometer") -> FontAwesomeIcons.fa_tachometer
            faIcon.contains("user-circle") -> FontAwesomeIcons.fa_users
            faIcon.contains("list") -> FontAwesomeIcons.fa_list
            faIcon.contains("wifi") -> FontAwesomeIcons.fa_wifi
            else -> FontAwesomeIcons.fa_edit
        }
    }

    fun showDrawer() {
        binding.drawerLayout.openDrawer(Gravity.LEFT)
    }

    fun closeDrawer() {
        binding.drawerLayout.closeDrawer(Gravity.LEFT)
    }

    /**
     * Called from an IO coroutine. UI updates are switched to Main, then the module's fragment is
     * added under the "Home" back-stack name so back returns to the previous screen.
     */
    suspend fun navigateToModule(menuItem: MenuItemsItem) {
        println("Menu item: $menuItem")
        // currentModule is set before the rebind below so the tapped row is drawn as active; a
        // null module stores "" and returns right after the loading overlay is shown.
        currentModule = menuItem.module?:""
        withContext(Dispatchers.Main){
            adapter.notifyDataSetChanged()
            showLoading(true)
        }
        // Only introductionSlides and externallink hide the loading overlay here; every other
        // branch leaves it visible.
        when (menuItem.module?: return) {
            "speakers" -> addFragment(SpeakersFragment.newInstance(menuItem.id ?: 0, menuItem.title ?: ""),"Home")
            "introductionSlides" -> {
                withContext(Dispatchers.Main){
                    showLoading(false)
                }
                addFragment(IntroFragment.newInstance(1, "HOME",menuItem.title ?: ""),"Home")
            }
            "sponsors" -> addFragment(SponsorsFragment.newInstance(menuItem.id ?: 0, menuItem.title ?: ""),"Home")
            "floorplans" -> addFragment(FloorPlanFragment.newInstance(menuItem.id ?: 0, menuItem.title ?: ""),"Home")
            "externallink" -> {
                withContext(Dispatchers.Main){
                    showLoading(false)
                }
                addFragment(ExternalLinkFragment.newInstance(menuItem.link ?: "",menuItem.title ?: ""),"Home")
            }
            "schedule" -> addFragment(ScheduleFragment.newInstance(menuItem.id ?: 0, menuItem.title ?: ""),"Home")
            "attendees" -> addFragment(AttendeeFragment.newInstance(menuItem.id ?: 0, menuItem.title ?: ""),"Home")
            "myschedule" -> addFragment(SavedScheduleFragment.newInstance(menuItem.id ?: 0, false, menuItem.title ?: ""),"Home")
            "photogallery" -> addFragment(PhotoGalleryFragment.newInstance(menuItem.id ?: 0, menuItem.title ?: ""),"Home")
            "map" -> addFragment(GoogleMapFragment.newInstance(menuItem.id ?: 0, menuItem.title ?: ""),"Home")
            "home" -> {
                // Popping everything inclusively empties the back stack, and replacing with a
                // fresh HomeFragment makes home the root again.
                supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                replaceFragment(HomeFragment()) }

            "forms" -> addFragment(FormFragment.newInstance(menuItem.id ?: 0, menuItem.title ?: ""),"Home")
            "pages" -> addFragment(PagesFragment.newInstance(menuItem.id ?: 0, menuItem.title ?: ""),"Home")
            "globalsearch" -> addFragment(GlobalSearchFragment.newInstance(menuItem.id ?: 0, menuItem.title ?: ""),"Home")
            "weather" -> addFragment(WeatherFragment.newInstance(menuItem.id ?: 0, menuItem.title ?: ""),"Home")
            "notifications" -> addFragment(NotificationFragment.newInstance(menuItem.id ?: 0, menuItem.title ?: ""),"Home")
            "livepoll" -> addFragment(LivePollFragment.newInstance(menuItem.id ?: 0, menuItem.title ?: ""),"Home")
            "mybookmarks" -> addFragment(BookmarkFragment.newInstance(-1, menuItem.title ?: ""),"Home")
            "mynotes" -> addFragment(NotesFragment.newInstance(menuItem.id ?: 0, menuItem.title ?: ""),"Home")
            "activityfeed" -> addFragment(SocialWallFragment.newInstance(menuItem.id ?: 0, menuItem.title ?: ""),"Home")
            "publicchat" -> addFragment(PublicChatFragment.newInstance(menuItem.id ?: 0, menuItem.title ?: ""),"Home")
            "exhibitors" -> addFragment(ExhibitorsFragment.newInstance(menuItem.id ?: 0, menuItem.title ?: ""),"Home")
            "privatechat" -> addFragment(PrivateChatListFragment.newInstance(menuItem.id ?: 0, menuItem.title ?: ""),"Home")
        }
    }

    /**
     * Toggles the shared loading overlay; callers on background threads switch to Main before
     * calling it.
     */
    fun showLoading(value: Boolean){
        binding.loadingLayout.rootLoadingLayout.visibility = if (value) View.VISIBLE else View.GONE
    }

    /**
     * Stores the unread private chat count and rebinds every row so the privatechat badge updates.
     */
    fun addPrivateChatBadge(chatCount: Int) {
        privateChatCount = chatCount
        adapter.notifyDataSetChanged()
    }

    /**
     * Returns true so an options menu is shown, with nothing inflated into it here.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
}
