/*
 * Walks the user through granting camera, location and, below Android 13 (API 33), storage
 * permissions before moving on to OnBoardingActivity. onCreate inflates the layout, reads the
 * current grants and wires the row click listeners. Tapping a row asks the system for that
 * permission, and onRequestPermissionsResult records the answer. The three boolean flags hold the
 * grant state, and updateDoneButtonState copies them into the switches and the done button after
 * every change. A denial opens RoundedCornerAlertBox, and returning from the settings screen
 * through permissionLauncher re-reads all grants.
 */
package com.example.gpscamera

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.example.gpscamera.databinding.ActivityPermissionBinding
import com.example.gpscamera.utils.GpsUtils
import com.example.gpscamera.ads.AdManager

class PermissionActivity : AppCompatActivity() {
    /**
     * Cached grant state, refreshed by checkPerissionGranted and set to true by
     * onRequestPermissionsResult; the switches and the done button are derived from these three
     * flags.
     */
    private var isCameraPermissionGranted = false
    private var isLocationPermissionGranted = false
    private var isStoragePermissionGranted = false
    /**
     * Request codes passed to requestPermissions and to RoundedCornerAlertBox;
     * onRequestPermissionsResult matches on them to know which flag and switch to update.
     */
    val cameraPermissionCode: Int = 101
    val locationPermissionCode: Int = 102
    val storagePermissionCode: Int = 104

    private lateinit var binding: ActivityPermissionBinding

    /**
     * Holds the last denial dialog so invokeCustomDialog can tell whether one is still on screen.
     */
    var roundedCornerAlertBox: Dialog? = null

    /**
     * Both launchers are registered in onCreate, before the activity is started, as the Activity
     * Result API requires; their callbacks re-run checkPerissionGranted.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Intent>
    private lateinit var locationEnableLauncher: ActivityResultLauncher<Intent>

    /**
     * Registered at construction, which the Activity Result API allows because the activity is not
     * yet started.
     */
    private val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            // the result is ignored
        }

    /**
     * Re-reads the real grant state from the system for all three permission groups and then
     * refreshes the UI, so it is also the path taken after returning from settings.
     */
    private fun checkPerissionGranted() {
        isCameraPermissionGranted = isPermissionGranted(GpsUtils.permissionCamera);
        isLocationPermissionGranted = isPermissionGranted(GpsUtils.getPermissionLocation());
        isStoragePermissionGranted = isPermissionGranted(GpsUtils.permissionImage);
        updateDoneButtonState()
    }

    private fun clickListerner() {
            binding.apply {

                cameraContainer.setOnClickListener {
                    requestPermission(
                        GpsUtils.permissionCamera,
                        cameraPermissionCheckBox,
                        cameraPermissionCode
                    )
                }

                locationPermissionContainer.setOnClickListener {
                    requestPermission(
                        GpsUtils.getPermissionLocation(),
                        locationPermissionCheckBox,
                        locationPermissionCode
                    )
                }

                storagePermissionContainer.setOnClickListener {
                    requestPermission(
                        GpsUtils.permissionImage,
                        storagePermissionCheckBox,
                        storagePermissionCode
                    )
                }
                // Repeats the condition used by updateDoneButtonState, so a tap only navigates
                // when every required flag is true; finish() keeps this screen off the back stack.
                doneButtonBackground.setOnClickListener {

                    // On API 33 and later the storage row is hidden, so storage is not required.
                    if (VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if(isCameraPermissionGranted == true && isLocationPermissionGranted==true)
                        {
                            val intent = Intent(this@PermissionActivity,OnBoardingActivity::class.java)
                            startActivity(intent)
                            finish()
                        }
                    } else  {
                        if(isCameraPermissionGranted == true && isLocationPermissionGranted==true && isStoragePermissionGranted==true)
                        {
                            val intent = Intent(this@PermissionActivity,OnBoardingActivity::class.java)
                            startActivity(intent)
                            finish()
                        }
                    }
                }
            }

    }

    /**
     * Shows a non-cancelable denial dialog for the given request code.
     */
    private fun invokeCustomDialog(permissionCode:Int) {
        // Returns early if a dialog is already visible, so several denials in a row do not stack
        // dialogs.
        if (roundedCornerAlertBox != null && roundedCornerAlertBox?.isShowing == true) {
            return
        }

            // Any exception from creating or showing the dialog is caught, and then no dialog is
            // shown.
            try {
                roundedCornerAlertBox  =  RoundedCornerAlertBox(this@PermissionActivity, permissionCode)
                roundedCornerAlertBox!!.setCancelable(false)
                roundedCornerAlertBox?.show()
            } catch (e: Exception) {
            }

    }

    /**
     * Takes an array of one or two permission names and reads index 0 unconditionally, so it needs
     * at least one entry. The result is true when the first permission is granted. Otherwise a
     * two-entry array gives the second entry's state, and any other size gives false. For example,
     * two entries with the first denied and the second granted yield true.
     */
    private fun isPermissionGranted(permissions: Array<String>): Boolean {
        return if (ContextCompat.checkSelfPermission(
                this,
                permissions[0]
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            true
        } else if (permissions.size == 2) {
            ContextCompat.checkSelfPermission(this, permissions[1]) == PackageManager.PERMISSION_GRANTED
        } else {
            false
        }
    }

    private fun notificationPermission() {
        if (VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }
    /**
     * Opens this app's system details page; permissionLauncher's callback re-checks all grants
     * when the user comes back.
     */
    fun openSetting() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts("package", applicationContext.packageName, null)
        intent.data = uri
        permissionLauncher.launch(intent)
    }

    /**
     * Asks the system only for a permission group not yet granted; the answer arrives in
     * onRequestPermissionsResult under requestCode.
     */
    private fun requestPermission(
        permissionType: Array<String>,
        checkBox: SwitchCompat,
        requestCode: Int,
    ) {
        if (!isPermissionGranted(permissionType)) {
            ActivityCompat.requestPermissions(this@PermissionActivity, permissionType, requestCode)
        } else {
            // Already granted, so no system prompt appears and only the switch is turned on.
            checkBox.isChecked = true
        }
    }

    /**
     * Writes the flags into the three switches and enables the done button only when every
     * permission required at this API level is granted, then swaps its background drawable to
     * match.
     */
    private fun updateDoneButtonState() {

        binding.cameraPermissionCheckBox.isChecked = isCameraPermissionGranted == true
        binding.locationPermissionCheckBox.isChecked = isLocationPermissionGranted
        binding.storagePermissionCheckBox.isChecked = isStoragePermissionGranted

        var enableDoneButton = when
        {
            VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU ->
            { isCameraPermissionGranted == true && isLocationPermissionGranted }
            else ->
            { isCameraPermissionGranted == true && isLocationPermissionGranted && isStoragePermissionGranted }
        }
        binding.doneButton.isEnabled = enableDoneButton
        if (enableDoneButton) {
            binding.doneButtonBackground.setBackgroundResource(R.drawable.rectangle_round_corner_tabs_blue)
        } else {
            binding.doneButtonBackground.setBackgroundResource(R.drawable.rectangle_round)
        }
    }


    /**
     * binding must be inflated before checkPerissionGranted runs, because updateDoneButtonState
     * writes into its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Below API 33 the storage row is shown and required; from API 33 on it is hidden along
        // with its divider.
        if (VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding.storagePermissionContainer.visibility = View.GONE
            binding.emptyViewLine.visibility = View.GONE
        } else  {
            binding.storagePermissionContainer.visibility = View.VISIBLE
            binding.emptyViewLine.visibility = View.VISIBLE
        }

        showPreLoadBannerAd()
        checkPerissionGranted()

        permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                checkPerissionGranted()
            }

        locationEnableLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                checkPerissionGranted()
            }

        clickListerner()
    }

    /**
     * Reads only grantResults[0] and, for a two-result answer, grantResults[1]. If the first entry
     * is granted, the flag for the matching code is set. If there are exactly two results and only
     * the second is granted, storage is marked granted with limited access. Anything else turns
     * the switch off and shows the denial dialog. For example, a storage answer of [DENIED,
     * GRANTED] sets isStoragePermissionGranted and saves limited_access as true.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Permission granted
            if (requestCode == cameraPermissionCode) {
                isCameraPermissionGranted = true
                binding.cameraPermissionCheckBox.isChecked = isCameraPermissionGranted == true
            } else if (requestCode == locationPermissionCode) {
                isLocationPermissionGranted = true
                binding.locationPermissionCheckBox.isChecked = isLocationPermissionGranted
            } else if (requestCode == storagePermissionCode) {
                isStoragePermissionGranted = true
                binding.storagePermissionCheckBox.isChecked = isStoragePermissionGranted
                // Full storage grant, so the limited-access preference is set to false.
                saveLimitedAccess(this,false)
            }
        } else if (grantResults.size == 2 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            // Limited access Permission granted
           if (requestCode == storagePermissionCode) {
                // In this branch only the storage code changes state; other codes fall through to
                // the UI refresh unchanged.
                isStoragePermissionGranted = true
               saveLimitedAccess(this,true)
                binding. storagePermissionCheckBox.isChecked = isStoragePermissionGranted
            }
        } else {
            // Permission denied
            if (requestCode == cameraPermissionCode) {
                binding.cameraPermissionCheckBox.isChecked = false
                invokeCustomDialog(cameraPermissionCode)
            } else if (requestCode == locationPermissionCode) {
                binding.locationPermissionCheckBox.isChecked = false
                invokeCustomDialog(locationPermissionCode)
            } else if (requestCode == storagePermissionCode) {
                binding.storagePermissionCheckBox.isChecked = false
                invokeCustomDialog(storagePermissionCode)
            }
        }

        // Recomputes the done button from the flags after any of the three outcomes.
        updateDoneButtonState()

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Stores the flag under "limited_access" in the private "MyPreferences" file; apply() writes
     * it to disk asynchronously.
     */
    fun saveLimitedAccess(context: Context, value: Boolean) {
        val sharedPreferences =
            context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean("limited_access", value)
        editor.apply()
    }

    /**
     * findViewById returns null when the layout has no bannerAdContainer, and then no ad is shown.
     */
    fun showPreLoadBannerAd() {
        //load the banner ad into its container
        val adContainer = findViewById<FrameLayout>(R.id.bannerAdContainer)
        if (null != adContainer) {
            AdManager.instance.showPreloadedBanner(adContainer)
        }
    }
}
