package com.tortavia.app.core

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.ImageLoader
import com.google.android.material.snackbar.Snackbar
import com.tortavia.app.MainViewModel
import com.tortavia.app.core.feedback.ApplicationToaster
import com.tortavia.app.core.feedback.Toaster

/**
 * Base for the two activities. onCreate gives Coil the app's HTTP client, inflates the binding,
 * sets it as the content view, creates the shared MainViewModel and then calls setUpViews.
 */
abstract class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) :
    AppCompatActivity() {

    lateinit var binding: VB
    lateinit var viewModel: MainViewModel
    val toaster: Toaster by lazy { ApplicationToaster(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Coil.setImageLoader(ImageLoader.Builder(applicationContext).okHttpClient(BaseDataSource.client).build())
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, ViewModelFactory(application)).get(MainViewModel::class.java)
        setUpViews()
    }

    abstract fun setUpViews()

    fun replaceFragmentBase(containerId: Int, fragment: Fragment, backstackName: String?) {
        commitFragment(containerId, fragment, backstackName, true)
    }

    fun addFragmentBase(containerId: Int, fragment: Fragment, backstackName: String?) {
        commitFragment(containerId, fragment, backstackName, false)
    }

    /**
     * Only a named transaction goes on the back stack: the activities add their first screen
     * with no name, so back at that screen leaves instead of showing an empty container.
     */
    fun commitFragment(containerId: Int, fragment: Fragment, backstackName: String?, replace: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        if (replace) {
            transaction.replace(containerId, fragment, backstackName)
        } else {
            transaction.add(containerId, fragment, backstackName)
        }
        if (backstackName != null) {
            transaction.addToBackStack(backstackName)
        }
        transaction.commitAllowingStateLoss()
    }

    fun showSnackBar(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }
}
