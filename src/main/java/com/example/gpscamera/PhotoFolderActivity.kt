/*
 * Hosts a media gallery whose three tabs (all photos, all videos, folders) take turns in one
 * container, with a full-screen viewer that can be added over any of them and a shimmering
 * storage-permission banner above. Tab clicks and the launching intent go through the
 * open*Fragment methods, which replace the container and set the ViewModel's currentFragment; an
 * observer on that value recolours the tab backgrounds. The fragments call back into the activity
 * to report clicks, selection changes and viewer toolbar visibility. onBackPressed picks its step
 * from the fragment now in the container. It uses fromFolder and the saved folder name and path to
 * send the viewer back to the folder it came from. Leaving a list tab shows a shared interstitial
 * ad when one is loaded. Permission state is saved through GpsUtils and checked again on every
 * resume and on return from the settings screen.
 */
package com.example.gpscamera

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.example.gpscamera.ads.AdManager
import com.example.gpscamera.ads.InterstitialSingleton
import com.example.gpscamera.databinding.ActivityFolderBinding
import com.example.gpscamera.enums.FragmentType
import com.example.gpscamera.fragments.AllFolderFragment
import com.example.gpscamera.fragments.AllPhotosFragment
import com.example.gpscamera.fragments.OnViewPagerListener
import com.example.gpscamera.fragments.ViewPagerFragment
import com.example.gpscamera.fragments.photosInFolderFragment
import com.example.gpscamera.interfaces.UpdateSelectedPhotos
import com.example.gpscamera.interfaces.folderClickAdapter
import com.example.gpscamera.utils.DELETEDPHOTOS
import com.example.gpscamera.utils.DELETEDVIDEOS
import com.example.gpscamera.utils.GpsUtils
import com.example.gpscamera.utils.GpsUtils.MediaItem
import com.example.gpscamera.utils.GpsUtils.permissionImage
import com.example.gpscamera.utils.GpsUtils.saveLimitedAccess
import com.example.gpscamera.utils.GpsUtils.saveNoStoragePermission
import com.example.gpscamera.viewmodel.PhotoVideoViewModel
import com.facebook.shimmer.Shimmer

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Fragments call back into this activity through the overridden methods below, so the cached
 * fragment fields are the objects that every selection, refresh and result call reaches.
 */
class PhotoFolderActivity : BaseActivity(), folderClickAdapter, UpdateSelectedPhotos,
    OnViewPagerListener {

    /**
     * Assigned in onCreate and launched only by openSetting; its callback ignores the returned
     * data and checks the grant again, because the settings screen reports nothing back.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Intent>
    /**
     * Shared by storagePermission and editPhotoAccess; onRequestPermissionsResult updates the
     * saved permission flags only for results carrying this code.
     */
    private val storagePermissionCode = 104

    /**
     * Nullable, so every view access below goes through safe calls and quietly does nothing when
     * it is null.
     */
    private var binding: ActivityFolderBinding? = null
    /**
     * Set when a folder's contents are opened, so back from the viewer returns to that folder
     * instead of All Photos; cleared by the All Photos tab and at the end of every other
     * onBackPressed.
     */
    private var fromFolder = false
    /**
     * Name and path of the folder last opened by folderItemClicked; onBackPressed passes them back
     * in to return from the viewer.
     */
    private var currentfolder: String = ""
    private var currentfolderPath: String = ""


    /**
     * Each fragment is created lazily the first time its tab opens and is then reused, so a tab
     * keeps its state and select-all or refresh calls reach that same instance; each stays null
     * until first opened.
     */
    private var photosInFolderFragment: photosInFolderFragment? = null
    private var allPhotosFragment: AllPhotosFragment? = null
    private var allFolderFragment: AllFolderFragment? = null
    private var viewPagerFragment: ViewPagerFragment? = null
    private var allVideoFragment: AllVideoFragment? = null

    /**
     * Set only in onCreate, and only when the launching intent carries "show_last_photo".
     */
    var firstTime = false

    /**
     * Cleared by the banner's cross button; after that showPermissionLayout does nothing for the
     * life of this activity, while hidePermissionLayout still works.
     */
    private var isPermissionVisible = true

    /**
     * Remembers the last tab picked so that a granted permission result can reopen that same tab.
     */
    enum class SelectedFileType {
        PHOTO, VIDEO, FOLDER
    }

    private var selectedFileType = SelectedFileType.PHOTO
    private var viewModel: PhotoVideoViewModel? = null

    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Read from a preference that defaults to true, so the first launch ever asks for storage
     * access; onCreate then writes false, so the prompt shows once.
     */
    private var newStorageUser: Boolean = false
    /**
     * Holds the fragment key from the launching intent; it is only written.
     */
    private var currentFragment: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFolderBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // On the first launch the preference is cleared before the request, so a second onCreate
        // does not prompt again. Later launches only show the banner when limited access was saved
        // earlier.
        newStorageUser = GpsUtils.GetBooleanSharedPreference(
            this, "new_storage_user", true
        )
        if (intent != null && intent.hasExtra("show_last_photo")) {
            // The inner test repeats the outer one, so firstTime becomes true whenever the extra
            // is present, whatever its value.
            firstTime = intent.hasExtra("show_last_photo")
        }
        if (newStorageUser) {
            GpsUtils.SetBooleanSharedPreference(
                this, "new_storage_user", false
            )
            storagePermission()
        } else {
            if (getLimitedAccess(this)) {
                showPermissionLayout()
            } else {
                binding?.permissionLayout?.visibility = View.GONE
            }
        }
        // Registered in onCreate, as registerForActivityResult must be called before the activity
        // starts.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                hasPermissions(this, GpsUtils.permissionImage)
            }

        binding?.allowButton?.setOnClickListener {
            openSetting()
        }
        binding?.crossPermission?.setOnClickListener {
            isPermissionVisible = false
            hidePermissionLayout()
        }

        viewModel = ViewModelProvider(this).get(PhotoVideoViewModel::class.java)
        // FRAGMENT_ONE highlights the photos tab, FRAGMENT_TWO the videos tab and FRAGMENT_THREE
        // the folders tab in blue; the other two turn gray. The value is set by the open*Fragment
        // methods.
        viewModel?.currentFragment?.observe(this, Observer {

            when (it) {

                FragmentType.FRAGMENT_ONE -> {
                    binding?.allPhotos?.setBackgroundResource(R.drawable.rectangle_round_corner_tabs_blue)
                    binding?.allFolders?.setBackgroundResource(R.drawable.rectangle_round_corner_tabs_gray)
                    binding?.allVideo?.setBackgroundResource(R.drawable.rectangle_round_corner_tabs_gray)
                }
                FragmentType.FRAGMENT_TWO -> {
                    binding?.allVideo?.setBackgroundResource(R.drawable.rectangle_round_corner_tabs_blue)
                    binding?.allPhotos?.setBackgroundResource(R.drawable.rectangle_round_corner_tabs_gray)
                    binding?.allFolders?.setBackgroundResource(R.drawable.rectangle_round_corner_tabs_gray)

                }
                FragmentType.FRAGMENT_THREE -> {
                    binding?.allFolders?.setBackgroundResource(R.drawable.rectangle_round_corner_tabs_blue)
                    binding?.allPhotos?.setBackgroundResource(R.drawable.rectangle_round_corner_tabs_gray)
                    binding?.allVideo?.setBackgroundResource(R.drawable.rectangle_round_corner_tabs_gray)
                }
            }
        })
        // The keys "fragment1" to "fragment3" map to the photos, videos and folders tabs; any
        // other key, or no extra, opens nothing here.
        intent.getStringExtra("FRAGMENT_TO_OPEN")?.let {
            openFragment(it)
        }


        // Enters selection mode. It first clears the selection in every cached fragment, then
        // shows the selection toolbar through updateselectALl(true) and unchecks select-all.
        binding?.manage?.setOnClickListener(View.OnClickListener
        {
            // Only the open-folder list is checked for being empty. An empty list shows a toast
            // and stays out of selection mode; a null photosUri fails the test and falls through.
            if (photosInFolderFragment != null && photosInFolderFragment!!.isAdded) {
                if (photosInFolderFragment?.photosUri != null && photosInFolderFragment?.photosUri?.size!! <= 0) {
                    Toast.makeText(PhotoFolderActivity@ this, "No item ", Toast.LENGTH_SHORT).show()
                    return@OnClickListener
                }
            }
            allFolderFragment?.selectAllItems(false)
            allPhotosFragment?.selectAllItems(false)
            allVideoFragment?.selectAllItems(false)
            photosInFolderFragment?.selectAllItems(false)
            updateselectALl(true)
            binding?.selectAllCheckbox?.setChecked(false)
        })
        // Brings the tab bar back and hides the viewer toolbar, then lets onBackPressed close the
        // viewer and reopen the folder or All Photos.
        binding?.backAllPhoto?.setOnClickListener(View.OnClickListener
        {
            binding?.tabContainer?.visibility = View.VISIBLE
            binding?.viewToolbar?.visibility = View.GONE
            onBackPressed()
        })
        binding?.backIconViewer?.setOnClickListener {
            binding?.backAllPhoto?.performClick()
        }

        binding?.allPhotos?.setOnClickListener { // Open AllPhotosFragment
            selectedFileType = SelectedFileType.PHOTO
            // The folder is left, so back from the viewer returns to All Photos.
            fromFolder = false
            openPhotosFragment()
        }

        // fromFolder is left as it is here; only the All Photos tab clears it.
        binding?.allFolders?.setOnClickListener { // Open AllFoldersFragment
            selectedFileType = SelectedFileType.FOLDER
            openFolderFragment()
        }

        binding?.allVideo?.setOnClickListener { // Open AllVideosFragment
            selectedFileType = SelectedFileType.VIDEO
            openVideoFragment()
        }

        binding?.checkboxContainerClick?.setOnClickListener(View.OnClickListener
        {
            // Inverts the checkbox: unchecked becomes true and checked becomes false. The new
            // value goes to whichever list is on top; any other top fragment, the viewer included,
            // falls to the folder list.
            val isSelect: Boolean = if (binding?.selectAllCheckbox?.isChecked() == false) {
                true
            } else {
                false
            }
            binding?.selectAllCheckbox?.setChecked(isSelect)
            if (supportFragmentManager.findFragmentById(R.id.container) is AllPhotosFragment) {
                allPhotosFragment?.selectAllItems(isSelect)
            } else if (supportFragmentManager.findFragmentById(R.id.container) is photosInFolderFragment) {
                photosInFolderFragment?.selectAllItems(isSelect)
            } else if (supportFragmentManager.findFragmentById(R.id.container) is AllVideoFragment) {
                allVideoFragment?.selectAllItems(isSelect)
            } else {
                allFolderFragment?.selectAllItems(isSelect)
            }
        })

        //back layout
        binding?.backIcon?.setOnClickListener { onBackPressed() }
        binding?.backIcon2?.setOnClickListener { onBackPressed() }
        // Shows a preloaded banner, then starts loading the shared interstitial that onBackPressed
        // may later show.
        showPreLoadBannerAd()
        loadInterstitial()
    }

    /**
     * Checks the grant on every resume, so a change made in system settings updates the banner and
     * reloads the lists. The shimmer restarts here and stops in onPause only while the banner is
     * visible.
     */
    override fun onResume() {
        super.onResume()
        hasPermissions(this, GpsUtils.permissionImage)
        val binding = binding
        if (binding != null && binding.permissionLayout.visibility == View.VISIBLE) {
            binding.permissionLayout.startShimmer()
        }
    }

    override fun onPause() {
        super.onPause()
        val binding = binding
        if (binding != null && binding.permissionLayout.visibility == View.VISIBLE) {
            binding.permissionLayout.stopShimmer()
        }
    }

    /**
     * Opens this package's app-details settings page through permissionLauncher, so returning from
     * it runs hasPermissions.
     */
    private fun openSetting() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", applicationContext.packageName, null)
        intent.data = uri
        permissionLauncher.launch(intent)
    }

    /**
     * Sorts the grant into three outcomes. Full access (permissions[0] granted) hides the banner,
     * clears both flags and reloads. Limited access (a three-entry array with permissions[1]
     * granted) saves limited, reloads and shows the banner. Anything else saves both limited and
     * no-permission and shows the banner. An array of one or two entries never reaches the limited
     * test, and an empty array throws on index 0.
     */
    private fun hasPermissions(context: Context, permissions: Array<String>) {
        if (ContextCompat.checkSelfPermission(context, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            hidePermissionLayout()
            saveLimitedAccess(this, false)
            saveNoStoragePermission(this, false)
            getAllPhotosAfterDelete()
        } else if (permissions.size == 3 && ContextCompat.checkSelfPermission(
                context,
                permissions[1]
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            saveLimitedAccess(this, true)
            saveNoStoragePermission(this, false)
            getAllPhotosAfterDelete()
            showPermissionLayout()
        } else {
            saveLimitedAccess(this, true)
            saveNoStoragePermission(this, true)
            showPermissionLayout()
        }
    }


    /**
     * Same test as hasPermissions without side effects; it counts the limited grant as granted, so
     * requestPermission skips the dialog in that case too.
     */
    private fun isPermissionGranted(permission: Array<String>): Boolean {
        return if (ContextCompat.checkSelfPermission(this, permission[0]) == PackageManager.PERMISSION_GRANTED) {
            //Permission is granted
            true
        } else {
            //Permission is not granted
            permission.size == 3 && ContextCompat.checkSelfPermission(
                this,
                permission[1]
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Loads only when the singleton holds no ad, so one loaded ad is shared. A failed load leaves
     * both references empty, and this activity tries only once, from onCreate.
     */
    private fun loadInterstitial() {
        if (InterstitialSingleton.mInterstitialAd == null) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    InterstitialSingleton.setInterstitial(mInterstitialAd)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    mInterstitialAd = null
                }
            })
        }
    }

    /**
     * Chooses the step from the fragment on top of the container; the viewer is added over a list,
     * so it is the one found. A list in selection mode, meaning bottom_visible or the selection
     * toolbar showing, only leaves selection. Otherwise the folder contents go back to the folder
     * list, the viewer returns to its source, and the three tabs show a loaded interstitial or
     * finish through super.
     */
    override fun onBackPressed() {

        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment is photosInFolderFragment) {
            if (((photosInFolderFragment?.bottom_visible == true)
                        || (binding?.customToolbar?.visibility == View.VISIBLE))
            ) {
                photosInFolderFragment?.backpressed()
                // The banner is shown first and hasPermissions then hides it again when full
                // access is granted, so it ends up matching the current grant.
                showPermissionLayout()
                hasPermissions(this, GpsUtils.permissionImage)
            } else {
                openFolderFragment()
            }
            binding?.tabContainer?.visibility = View.VISIBLE
            binding?.viewToolbar?.visibility = View.GONE
            binding?.customToolbar?.visibility = View.GONE
        } else if (fragment is ViewPagerFragment) {
            if (getLimitedAccess(this)) {
                showPermissionLayout()
            }
            binding?.tabContainer?.visibility = View.VISIBLE
            binding?.viewToolbar?.visibility = View.GONE
            if (fromFolder) {
                // The viewer is the top fragment, so folderItemClicked does run its replace, which
                // removes the viewer and puts the cached folder list back. Returning here keeps
                // fromFolder true, as folderItemClicked set it.
                folderItemClicked(currentfolderPath, currentfolder)
                // The folder stays the viewer's source for its next photo.
                return
            } else {
                // The top fragment is the viewer, not AllPhotosFragment, so the replace runs and
                // removes the viewer.
                openPhotosFragment()
            }
        } else if (fragment is AllPhotosFragment) {
            if (((allPhotosFragment?.bottom_visible == true)
                        || (binding?.customToolbar?.visibility == View.VISIBLE))
            ) {
                allPhotosFragment?.backpressed()
            } else {
                // With an ad loaded the activity stays open; showInterstitial calls onBackPressed
                // again once the ad is dismissed.
                if (InterstitialSingleton.mInterstitialAd != null) {
                    showInterstitial()
                } else {
                    super.onBackPressed()
                }
            }
            binding?.tabContainer?.visibility = View.VISIBLE
            binding?.viewToolbar?.visibility = View.GONE
            binding?.customToolbar?.visibility = View.GONE
        } else if (fragment is AllFolderFragment) {
            if (((allFolderFragment?.bottom_visible == true)
                        || (binding?.customToolbar?.visibility == View.VISIBLE))
            ) {
                allFolderFragment?.backpressed()
            } else {
                if (InterstitialSingleton.mInterstitialAd != null) {
                    showInterstitial()
                } else {
                    super.onBackPressed()
                }
            }
            binding?.tabContainer?.visibility = View.VISIBLE
            binding?.viewToolbar?.visibility = View.GONE
            binding?.customToolbar?.visibility = View.GONE
        } else if (fragment is AllVideoFragment) {
            if (((allVideoFragment?.bottom_visible == true)
                        || (binding?.customToolbar?.visibility == View.VISIBLE))
            ) {
                allVideoFragment?.backpressed()
            } else {
                if (InterstitialSingleton.mInterstitialAd != null) {
                    showInterstitial()
                } else {
                    super.onBackPressed()
                }
            }
            binding?.tabContainer?.visibility = View.VISIBLE
            binding?.viewToolbar?.visibility = View.GONE
            binding?.customToolbar?.visibility = View.GONE
        }
        // Runs after every branch except the one that reopens a folder.
        fromFolder = false
    }

    /**
     * Copies the shared ad and shows it. On dismissal both references are cleared before
     * onBackPressed is called again, so that second pass finds no ad and reaches
     * super.onBackPressed unless selection mode is on. No new ad is loaded afterwards.
     */
    private fun showInterstitial() {
        mInterstitialAd = InterstitialSingleton.mInterstitialAd
        if (mInterstitialAd != null) {
            mInterstitialAd!!.show(PhotoFolderActivity@ this)
            mInterstitialAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {

                override fun onAdDismissedFullScreenContent() {
                    InterstitialSingleton.mInterstitialAd = null
                    mInterstitialAd = null
                    this@PhotoFolderActivity.onBackPressed()
                }

            })
        }
    }


    /**
     * With null photos the previously created viewer is added again; if none exists, the
     * dereference throws and the catch means nothing opens.
     */
    override fun photoclicked(photos: ArrayList<MediaItem>?, position: Int) {
        try {
            // Tabs are hidden and the viewer toolbar is shown before the fragment is added.
            binding?.tabContainer?.visibility = View.GONE
            binding?.viewToolbar?.visibility = View.VISIBLE
            if (photos != null) {
                // A fresh viewer is built for each non-null list, holding that list and the start
                // index.
                viewPagerFragment = ViewPagerFragment()
                viewPagerFragment!!.photos = photos
                viewPagerFragment!!.position = position
            }
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            // add rather than replace keeps the list fragment and its scroll and selection state
            // underneath. No back-stack entry is made, so back reaches onBackPressed, which
            // removes the viewer with a replace.
            fragmentTransaction.add(R.id.container, viewPagerFragment!!)
            fragmentTransaction.commit()
        } catch (e: Exception) {
        }
    }

    /**
     * The checkbox mirrors the fragment's own report of whether every item is selected.
     */
    override fun updateselectedColor(allSelected: Boolean) {
        binding?.selectAllCheckbox?.setChecked(allSelected)
    }

    /**
     * Does nothing while the folder contents are already on top, so the saved name and path change
     * only when the folder list is actually swapped in.
     */
    override fun folderItemClicked(folderpath: String, foldername: String) {
        if (supportFragmentManager.findFragmentById(R.id.container) !is photosInFolderFragment) {
            if (photosInFolderFragment == null) {
                photosInFolderFragment = photosInFolderFragment()
            }
            photosInFolderFragment?.updateSelectedphoto = this
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.container, photosInFolderFragment!!)
            try {
                // Once the state is saved, a plain commit would throw, so the replace is committed
                // allowing state loss instead.
                if ((supportFragmentManager.isStateSaved)) {
                    transaction.commitAllowingStateLoss()
                } else {
                    transaction.commit()
                }
            } catch (e: Exception) {
            }

            // Recorded after the commit so that back from the viewer can return to this folder.
            currentfolder = foldername
            currentfolderPath = folderpath
            fromFolder = true
        }
    }

    override fun openMainActivity() {
        finish()
    }

    /**
     * Refreshes only one list: the photos list when it exists, or else the videos list; the folder
     * fragments are not refreshed here.
     */
    fun getAllPhotosAfterDelete() {
        if (allPhotosFragment != null) {
            allPhotosFragment!!.getPhotosFromFolder(this)
        } else if (allVideoFragment != null) {
            allVideoFragment?.fetchResult()
        }
    }

    /**
     * true shows the selection toolbar in place of the tabs, false restores the tabs; the viewer
     * toolbar is hidden either way.
     */
    override fun updateselectALl(selectionMode: Boolean) {
        binding?.customToolbar?.visibility = if (selectionMode) View.VISIBLE else View.GONE
        binding?.tabContainer?.visibility = if (selectionMode) View.GONE else View.VISIBLE
        binding?.viewToolbar?.visibility = View.GONE
    }

    override fun updateselected(selectedCount: Int) {}
    override fun foldername(foldername: String) {}

    /**
     * Reads the limited_access flag from "MyPreferences", which is false when it was never
     * written.
     */
    private fun getLimitedAccess(context: Context): Boolean {
        val sharedPreferences = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean("limited_access", false)
    }


    /**
     * Delete confirmations arrive here. On RESULT_OK a photo delete reaches the photos, folders,
     * folder-contents and viewer fragments, and a video delete reaches the videos, folders and
     * folder-contents fragments. The videos fragment gets both of its callbacks. Other codes and
     * results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            DELETEDPHOTOS -> if (resultCode == RESULT_OK) {
                allPhotosFragment?.ActivityResult()
                allFolderFragment?.onActivityResult(requestCode, resultCode, data)
                photosInFolderFragment?.ActivityResult()
                viewPagerFragment?.onActivityResult(requestCode, resultCode, data)
            }

            DELETEDVIDEOS -> if (resultCode == RESULT_OK) {
                allVideoFragment?.ActivityResult()
                allFolderFragment?.onActivityResult(requestCode, resultCode, data)
                allVideoFragment?.onActivityResult(requestCode, resultCode, data)
                photosInFolderFragment?.ActivityResult()
            }
        }
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode, permissions, grantResults
        )
        // An empty result, as from a cancelled dialog, skips to the last branch. Full grant
        // reopens the tab in selectedFileType whatever the request code; only the storage code
        // updates the flags and hides the banner.
        if ((grantResults.size > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            if (requestCode == storagePermissionCode) {
                saveLimitedAccess(this, false)
                saveNoStoragePermission(this, false)
                binding?.permissionLayout?.visibility = View.GONE
            }
            when (selectedFileType) {
                SelectedFileType.PHOTO -> openPhotosFragment()
                SelectedFileType.VIDEO -> openVideoFragment()
                else -> openFolderFragment()
            }
        } else if ((grantResults.size == 3) && (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
            if (requestCode == storagePermissionCode) {
                saveLimitedAccess(this, true)
                saveNoStoragePermission(this, false)
                //Permission is granted partially
                showPermissionLayout()
            }
        } else if ((grantResults.size == 3) && (grantResults[2] == PackageManager.PERMISSION_GRANTED)) {
            if (requestCode == storagePermissionCode) {
                saveLimitedAccess(this, false)
                saveNoStoragePermission(this, false)
                showPermissionLayout()
            }
        } else {
            if (requestCode == storagePermissionCode) {
                saveLimitedAccess(this, true)
                saveNoStoragePermission(this, true)
                showPermissionLayout()
            }
        }
    }

    /**
     * Runs only for a first-time user, and requestPermission then skips the dialog when access
     * already exists.
     */
    private fun storagePermission() {
        if (newStorageUser) {
            requestPermission(GpsUtils.permissionImage, storagePermissionCode)
        }
    }

    private fun requestPermission(permission: Array<String>, requestCode: Int) {
        if (!isPermissionGranted(permission)) {
            ActivityCompat.requestPermissions(
                this, permission, requestCode
            )
        }
    }

    /**
     * Does nothing when the photos list is already on top. The ViewModel value is set before the
     * swap so the tab colours change at once; exceptions are swallowed, so a failed commit leaves
     * the container unchanged.
     */
    private fun openPhotosFragment() {
        try {
            if (supportFragmentManager.findFragmentById(R.id.container) !is AllPhotosFragment) {
                viewModel?.currentFragment?.value = FragmentType.FRAGMENT_ONE
                if (allPhotosFragment == null) {
                    allPhotosFragment = AllPhotosFragment()
                    // The callback is attached only on creation, which is enough because the
                    // instance is reused.
                    allPhotosFragment!!.updateSelectedPhoto = this
                }
                val transaction = supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

                allPhotosFragment?.let { transaction.replace(R.id.container, it) }?.commit()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Same steps as openPhotosFragment, for the videos tab and FRAGMENT_TWO.
     */
    private fun openVideoFragment() {
        try {
            if (supportFragmentManager.findFragmentById(R.id.container) !is AllVideoFragment) {
                viewModel?.currentFragment?.value = FragmentType.FRAGMENT_TWO
                if (allVideoFragment == null) {
                    allVideoFragment = AllVideoFragment()
                    allVideoFragment!!.updateSelectedPhoto = this
                }
                val transaction = supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

                allVideoFragment?.let { transaction.replace(R.id.container, it) }?.commit()
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Same steps for the folders tab, but with no try, so a failed commit is not caught here;
     * newInstance receives this activity for both of its parameters.
     */
    private fun openFolderFragment() {
        if (supportFragmentManager.findFragmentById(R.id.container) !is AllFolderFragment) {
            viewModel?.currentFragment?.value = FragmentType.FRAGMENT_THREE
            if (allFolderFragment == null) {
                allFolderFragment = AllFolderFragment.newInstance(this, this)
            }
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

            transaction.replace(R.id.container, allFolderFragment!!).commit()
        }
    }

    /**
     * Stores the key, then opens the matching tab; unknown keys open nothing.
     */
    private fun openFragment(fragmentToOpen: String) {
        currentFragment = fragmentToOpen
        when (fragmentToOpen) {
            "fragment1" -> { // Open your first fragment
                openPhotosFragment()
            }

            "fragment2" -> { // Open your second fragment
                openVideoFragment()
            }

            "fragment3" -> { // Open your third fragment
                openFolderFragment()
            }
        }
    }


    /**
     * The viewer calls this to show or hide its toolbar.
     */
    override fun onHideShow(isShow: Boolean) {
        binding?.viewToolbar?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Layouts without the banner container simply show no banner.
     */
    fun showPreLoadBannerAd() {
        val bannerContainer = findViewById<FrameLayout>(R.id.bannerAdContainer)
        if (bannerContainer != null) {
            AdManager.instance.showPreloadedBanner(bannerContainer)
        }
    }

    /**
     * Asks again even when access is already granted, unlike requestPermission; the answer arrives
     * in onRequestPermissionsResult under the storage code.
     */
    fun editPhotoAccess() {
        ActivityCompat.requestPermissions(this, permissionImage, storagePermissionCode)
    }

    /**
     * runOnUiThread lets this be called off the main thread; on the main thread it runs at once,
     * which keeps the order of calls in onBackPressed.
     */
    fun hidePermissionLayout() {
        runOnUiThread {
            binding?.permissionLayout?.visibility = View.GONE
            binding?.permissionLayout?.stopShimmer()
        }
    }

    /**
     * Builds a new three-second, left-to-right alpha shimmer on every call, but only while the
     * user has not closed the banner.
     */
    fun showPermissionLayout() {
        runOnUiThread {
            if (isPermissionVisible) {
                binding?.permissionLayout?.visibility = View.VISIBLE
                val shimmer = Shimmer.AlphaHighlightBuilder().setDuration(3000).setBaseAlpha(0.7f).setHighlightAlpha(1.0f).setDirection(Shimmer.Direction.LEFT_TO_RIGHT).setAutoStart(true).build()
                binding?.permissionLayout?.setShimmer(shimmer)
                binding?.permissionLayout?.startShimmer()
            }
        }
    }
}
