/*
 * Runs the Google Play in-app update flow for one activity. It asks Play for update info, checks a
 * remotely configured version against the installed version code, shows a bottom sheet about the
 * update, and then starts an immediate or a flexible Play update depending on a remote
 * force-update flag. The fields appUpdateManager, installStateUpdatedListener and forceUpdate are
 * set by checkForAppUpdate or checkForAppUpdateForCancel, and workingUpdate and the unregister
 * helper expect them to be set already. When Play reports the download as finished, the listener
 * either relaunches MainActivity (forced) or offers a restart dialog and a snackbar that call
 * completeUpdate. The host activity must forward onActivityResult here so that a declined flow can
 * be handled.
 */
package com.example.gpscamera.inappupdate

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.IntentSender.SendIntentException
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.example.gpscamera.MainActivity
import com.example.gpscamera.R
import com.example.gpscamera.RemoteConfig
import com.example.gpscamera.ads.AdManager
import com.example.gpscamera.d
import com.example.gpscamera.databinding.InAppUpdateBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.ixrovel.themelibrary.AppUpdateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity is nullable, and most methods do nothing when it is null. It is used as the
 * context, as the host for dialogs and snackbars, and as the activity passed to the Play update
 * flow.
 */
class InAppUpdate(
    val activity: AppCompatActivity?

) {
    /**
     * A new listener is created by each check. It is registered with the manager only in
     * workingUpdate and removed by unregisterInstallStateUpdListener, which needs both this field
     * and appUpdateManager to be non-null.
     */
    private var installStateUpdatedListener: InstallStateUpdatedListener? = null

    // in app update
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Read from RemoteConfig at the start of every check. True selects the IMMEDIATE flow and a
     * relaunch once the download is done; false selects the FLEXIBLE flow with a restart dialog
     * and snackbar. The listener reads this field when it fires, so a later check can change which
     * branch a pending download takes.
     */
    internal var forceUpdate = false


    /**
     * Checks the Play Store for an available update and shows the update bottom sheet when there is one
     */
    private fun checkForAppUpdate() {
        activity?.let {
            forceUpdate =  RemoteConfig.getForceUpdate(it)
            "checkForAppUpdate:000 $forceUpdate".d()
            // The manager and listener are stored in fields before the info task completes,
            // because workingUpdate registers this listener only later, when the user taps Upgrade
            // in the sheet.
            appUpdateManager = AppUpdateManagerFactory.create(it)
            val task = appUpdateManager?.appUpdateInfo
            installStateUpdatedListener = InstallStateUpdatedListener { state ->
                if (state.installStatus() == InstallStatus.DOWNLOADED) { // SHOW POP UP ON TOP OF THE APP WHEN UPDATE IS COMPLETED --------------------
                    "checkForAppUpdate:00  $forceUpdate".d()
                    // Every branch below touches views or starts an activity, so it runs on the
                    // main dispatcher.
                    CoroutineScope(Dispatchers.Main).launch {
                        // On the forced branch MainActivity is relaunched with clear-task flags,
                        // the banner is shown again and the listener is removed.
                        if (forceUpdate){
                            restartAppWithDelay()
                            resumeBannerAd()
                            unregisterInstallStateUpdListener()
                        }else{
                            // On the non-forced branch both a restart dialog and a snackbar
                            // appear, and the button on either one calls completeUpdate.
                            showCustomDialog()
                            popupSnackBarForCompleteUpdateAndUnregister()
                        }
                    }
                }
            }
            // Only UPDATE_AVAILABLE goes further, and updateBottomSheet still gates the sheet on
            // the remote version. Any other availability state does nothing here.
            task?.addOnSuccessListener { appUpdateInfo ->

                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateManager!= null && installStateUpdatedListener!=null) {

                    updateBottomSheet(appUpdateInfo)
                }
            }
        }
    }




    /**
     * Re-check used after a forced update is closed or declined. Unlike checkForAppUpdate, it
     * skips the bottom sheet and the remote version comparison and goes straight to workingUpdate,
     * so the Play flow starts again. Its forced download branch does not resume the banner.
     */
    internal fun checkForAppUpdateForCancel() {
        activity?.let {
            // The previous check's listener goes before this check registers its own.
            unregisterInstallStateUpdListener()
            forceUpdate =  RemoteConfig.getForceUpdate(it)
            appUpdateManager = AppUpdateManagerFactory.create(it)
            val task = appUpdateManager?.appUpdateInfo
            installStateUpdatedListener = InstallStateUpdatedListener { state ->
                if (state.installStatus() == InstallStatus.DOWNLOADED) { // SHOW POP UP ON TOP OF THE APP WHEN UPDATE IS COMPLETED --------------------
                    "checkForAppUpdate:00 $forceUpdate".d()
                    uiThread {
                        if (forceUpdate){
                            restartAppWithDelay()
                            unregisterInstallStateUpdListener()
                        }else{
                            showCustomDialog()
                            popupSnackBarForCompleteUpdateAndUnregister()
                        }
                    }
                }
            }
            task?.addOnSuccessListener { appUpdateInfo ->

                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateManager!= null && installStateUpdatedListener!=null) {

                    // workingUpdate registers the listener created just above with the new manager
                    // before it starts the flow.
                    workingUpdate(appUpdateInfo)
                }
            }
        }
    }

    /**
     * Code, checks for Download install status, update availability. If everything OK call popupSnackBarForCompleteUpdateAndUnregister else nothing
     */
    private fun checkNewAppVersionState() {

        if (activity!=null) {
            try {
                // Reuses the manager from an earlier check and does nothing if none exists yet. It
                // picks up a download that finished while no listener was watching (installStatus
                // DOWNLOADED) and shows the same dialog and snackbar as the listener.
                appUpdateManager?.let {
                    val task = it.appUpdateInfo

                    task?.addOnSuccessListener { appUpdateInfo ->
                        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                            showCustomDialog()
                            popupSnackBarForCompleteUpdateAndUnregister()
                        }

                        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {

                        }
                    }
                }
            } catch (e: Exception) {
                Exception("ERROR IN APP UPDATE " + e.message)
            }
        }
    }

 /**
  * Returns the installed version code as a Double so it can be compared with the remote
  * app_version. On failure it returns 0.0, so any positive remote version then counts as newer.
  */
 private   fun findCurrentVersion(activity: AppCompatActivity): Double {
        var currentVersion = 0.0
        try {
            val pInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
            // longVersionCode is used on API 28 and above; older devices read the int versionCode.
            // For example, code 42 becomes 42.0.
            currentVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pInfo.longVersionCode.toDouble()
            } else {
                pInfo.versionCode.toDouble()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            ("findCurrentVersion: Error -> " + exception.message).d()
        }
        return currentVersion
    }

    /**
     * Hides the banner container and pauses the shared banner while the restart prompt is showing;
     * resumeBannerAd undoes both.
     */
    private fun pauseBannerAd() {
        val adView = activity?.findViewById<FrameLayout>(com.example.gpscamera.R.id.bannerAdContainer)
        adView?.visibility = View.GONE  // Hide the ad view
        val bannerAd = AdManager.instance.bannerAd()
        bannerAd?.pause()

    }

    /**
     * This Function give PopUp message on SnackBar on the Top of App
     * This Code have a bug. UnRegister is call before complete update is perform. Make it sure that update complete should be hit and unRegister after that
     */
    internal fun popupSnackBarForCompleteUpdateAndUnregister() {

        // Pausing touches views, so it is queued on the main dispatcher, because this method is
        // also reached from Play task callbacks.
        CoroutineScope(Dispatchers.Main).launch {
            pauseBannerAd()
        }
        activity?.let { hostActivity ->

            try {
                activity.let {

                    uiThread {

                        try {
                            // If the activity is not alive, the downloaded update is completed at
                            // once without any prompt.
                            if (getActivityIsAlive(activity)){
                                val snackbar =
                                    Snackbar.make(activity.findViewById(com.example.gpscamera.R.id.snackUpate), hostActivity.getString(com.example.gpscamera.R.string.update_complete), Snackbar.LENGTH_INDEFINITE)
                                // The Restart action installs the downloaded update and brings the
                                // banner back.
                                snackbar.setAction(hostActivity.getString(com.example.gpscamera.R.string.restart)) {
                                    appUpdateManager?.completeUpdate()
                                    resumeBannerAd()
                                }
                                snackbar.view.setBackgroundColor(ContextCompat.getColor(hostActivity, com.example.gpscamera.R.color.gray))
                                snackbar.setActionTextColor(  ContextCompat.getColor(hostActivity, com.example.gpscamera.R.color.light_blue_A200))
                                snackbar.show()
                                unregisterInstallStateUpdListener()
                            }else{
                                appUpdateManager?.completeUpdate()
                            }
                       }catch (e:Exception){
                            ("popupSnackBarForCompleteUpdateAndUnregister:0 " + e.message).d()
                        }
                    }

                }
            }catch (e:Exception){
                ("popupSnackBarForCompleteUpdateAndUnregister:1 " + e.message).d()
            }
            "popupSnackBarForCompleteUpdateAndUnregister:3 $activity".d()
        }



    }

    /**
     * Starts MainActivity right away with CLEAR_TOP and CLEAR_TASK, which replaces the current
     * task stack with a fresh MainActivity. No delay is applied here.
     */
    internal fun restartAppWithDelay() {
        activity?.let {
            val intent = Intent(activity, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            it.startActivity(intent)
        }
    }


    internal fun resumeBannerAd() {

        val adView = activity?.findViewById<FrameLayout>(com.example.gpscamera.R.id.bannerAdContainer)
        adView?.visibility = View.VISIBLE  // Ensure the ad view is visible
        val bannerAd = AdManager.instance.bannerAd()
        bannerAd?.resume()
    }

    /**
     * This is a Flexible update
     * @param appUpdateInfo the update info that says whether an update is available
     */
    private fun startAppUpdateFlexible(appUpdateInfo: AppUpdateInfo) {
        // The request code REQ_CODE_VERSION_UPDATE sends the result to the first branch of
        // onActivityResult. A SendIntentException means the flow could not start, so the listener
        // is removed; other exceptions are swallowed.
        try {
            if (appUpdateManager != null) {

                activity?.let {
                    appUpdateManager?.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        it,
                        REQ_CODE_VERSION_UPDATE
                    )
                }
            }
        } catch (e: SendIntentException) {
            e.printStackTrace()
            unregisterInstallStateUpdListener()
        } catch (e:Exception){

        }
    }
    /**
     * This is a Immediate update
     * @param appUpdateInfo the update info that says whether an update is available
     */
    private fun startAppUpdateImmediate(appUpdateInfo: AppUpdateInfo) {
        // Same as the flexible start, but with IMMEDIATE and REQ_CODE_VERSION_UPDATE_IMMEDIATE, so
        // a decline reaches the re-check branch of onActivityResult.
        try {
            if (appUpdateManager != null) {
                activity?.let {
                    appUpdateManager?.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        it,
                        REQ_CODE_VERSION_UPDATE_IMMEDIATE
                    )
                }
            }
        } catch (e: SendIntentException) {
            ("startAppUpdateImmediate:0 " + e.message).d()
            e.printStackTrace()
            unregisterInstallStateUpdListener()
        }catch (e:Exception){
            ("startAppUpdateImmediate:1 " + e.message).d()
        }
    }

    /**
     * This code unregister Play Store listener to check update and current update is complete or not
     */
    private fun unregisterInstallStateUpdListener() {
        // Does nothing unless both the listener and the manager exist. Neither field is cleared
        // afterwards.
        if (installStateUpdatedListener!= null){
            if (appUpdateManager != null) {
                installStateUpdatedListener?.let { appUpdateManager!!.unregisterListener(it) }

            }
        }
    }

    /**
     * Fetches the remote sheet JSON and the installed version on IO, then switches to Main to
     * build the UI. The sheet is shown only when app_version is present and strictly greater than
     * the installed code. For example, remote 43 against installed 42 shows it, and 42 against 42
     * does not.
     */
    private fun updateBottomSheet(appUpdateInfo: AppUpdateInfo){

            if (activity!=null) {

                CoroutineScope(Dispatchers.IO).launch {

                    val json = RemoteConfig.updateSheetJson(activity)
                    val currentVersion = findCurrentVersion(activity)
                    "updateBottomSheet:json $activity $currentVersion $json".d()

                    withContext(Dispatchers.Main) {
                        if (json?.app_version != null) {

                            "updateBottomSheetTest:0 ${json.app_version ?: 0} $currentVersion".d()

                            if ((json.app_version ?: 0) > currentVersion) {
                                updateBottomSheetShow(
                                    appUpdateInfo ,
                                    json
                                )
                            }
                        }

                    }

                }

            }


    }

    /**
     * Builds the bottom sheet from AppUpdateData. The version name and both headings are always
     * shown, and each optional sub-heading row is hidden when its text is null or empty.
     */
    internal fun updateBottomSheetShow(appUpdateInfo: AppUpdateInfo,data:AppUpdateData) {
        if (activity!=null) {

            val binding =InAppUpdateBottomSheetBinding.inflate(LayoutInflater.from(activity))

            val dialog = BottomSheetDialog(activity, com.example.gpscamera.R.style.TransparentBottomSheetDialog)
            dialog.setContentView(binding.root)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()

            binding.currentVersion.text=data.app_version_name
            binding.text1.text=data.main_heading
            binding.text2.text=data.sub_heading
            binding.text3.text=data.sub_head1
            binding.text4.text=data.sub_head2
            binding.text5.text=data.sub_head3
            binding.text6.text=data.sub_head4

            if (data.sub_head1.isNullOrEmpty()){
                binding.llText3.visibility = View.GONE
            }
            if (data.sub_head2.isNullOrEmpty()){
                binding.llText4.visibility = View.GONE
            }
            if (data.sub_head3.isNullOrEmpty()){
                binding.llText5.visibility = View.GONE
            }
            if (data.sub_head4.isNullOrEmpty()){
                binding.llText6.visibility = View.GONE
            }

            // Upgrade dismisses the sheet first, then registers the listener and starts the Play
            // flow through workingUpdate.
            binding.upgradeNow.setOnClickListener {
                dialog.dismiss()
                workingUpdate(appUpdateInfo)
            }
            // Closing a forced-update sheet with the cross passes a block to updateRequired that
            // runs checkForAppUpdateForCancel on IO. A non-forced sheet is simply dismissed.
            binding.crossSheet.setOnClickListener {
                if (forceUpdate) {
                    activity.updateRequired {
                        CoroutineScope(Dispatchers.IO).launch {
                            checkForAppUpdateForCancel()
                        }
                    }
                }
                dialog.dismiss()
            }
            // Cancelling by back press or an outside touch is handled exactly like the cross
            // button.
            dialog.setOnCancelListener {
                if (forceUpdate) {
                    activity.updateRequired {
                        CoroutineScope(Dispatchers.IO).launch {
                            checkForAppUpdateForCancel()
                        }
                    }
                }
                dialog.dismiss()
            }

        }
    }

    /**
     * Shows the same sheet without any AppUpdateInfo, so Upgrade only dismisses it and starts no
     * update. The close and cancel handling matches updateBottomSheetShow.
     */
    internal fun updateBottomSheetShowTest(
       data:AppUpdateData
    ) {
        "updateBottomSheet:ina $activity".d()
        if (activity!=null){

            val binding = InAppUpdateBottomSheetBinding.inflate(LayoutInflater.from(activity))


            val dialog = BottomSheetDialog(activity, com.example.gpscamera.R.style.TransparentBottomSheetDialog)
            dialog.setContentView(binding.root)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()

            binding.currentVersion.text=data.app_version_name
            binding.text1.text=data.main_heading
            binding.text2.text=data.sub_heading
            binding.text3.text=data.sub_head1
            binding.text4.text=data.sub_head2
            binding.text5.text=data.sub_head3
            binding.text6.text=data.sub_head4


            if (data.sub_head1.isNullOrEmpty()){
                binding.llText3.visibility = View.GONE
            }
            if (data.sub_head2.isNullOrEmpty()){
                binding.llText4.visibility = View.GONE
            }
            if (data.sub_head3.isNullOrEmpty()){
                binding.llText5.visibility = View.GONE
            }
            if (data.sub_head4.isNullOrEmpty()){
                binding.llText6.visibility = View.GONE
            }

            binding.upgradeNow.setOnClickListener {
                dialog.dismiss()



            }
            binding.crossSheet.setOnClickListener {
                "updateBottomSheetShowTest:0 $forceUpdate".d()
                if (forceUpdate){
                    activity.updateRequired {
                        CoroutineScope(Dispatchers.IO).launch {
                            checkForAppUpdateForCancel()
                        }
                    }
                }

                dialog.dismiss()
            }
            dialog.setOnCancelListener {
                "updateBottomSheetShowTest:1 $forceUpdate".d()
                if (forceUpdate){
                    activity.updateRequired {
                        CoroutineScope(Dispatchers.IO).launch {
                            checkForAppUpdateForCancel()
                        }
                    }
                }
                dialog.dismiss()
            }

        }



    }


    /**
     * The host activity must call this from its own onActivityResult. Any result other than
     * RESULT_OK counts as declined.
     */
    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
    ) {
        "onActivityResult:iaup $requestCode".d()
        when (requestCode) {
            // A declined flexible update only removes the listener, so no further download state
            // is heard.
            REQ_CODE_VERSION_UPDATE -> if (resultCode != RESULT_OK) {

                unregisterInstallStateUpdListener()
            }

            // For a declined forced update, the re-check is handed to updateRequired and the
            // current listener is removed right away. The re-check builds and later registers a
            // listener of its own.
            REQ_CODE_VERSION_UPDATE_IMMEDIATE -> if (resultCode != RESULT_OK) {
                if (activity!=null) {
                    activity.updateRequired {
                        CoroutineScope(Dispatchers.IO).launch {
                            checkForAppUpdateForCancel()
                        }
                    }
                }

                unregisterInstallStateUpdListener()
            }
        }
    }

    /**
     * Applies the same version gate as updateBottomSheet but needs no Play info, and shows the
     * test sheet instead.
     */
    fun updateBottomSheetTest() {
        if (activity!=null) {

            CoroutineScope(Dispatchers.IO).launch {

                val json = RemoteConfig.updateSheetJson(activity)
                val currentVersion = findCurrentVersion(activity)
                "updateBottomSheet:json $activity $currentVersion $json".d()

                withContext(Dispatchers.Main) {
                    if (json?.app_version != null) {

                        "updateBottomSheetTest:0 ${json.app_version ?: 0} $currentVersion".d()

                        if ((json.app_version ?: 0) > currentVersion) {
                            updateBottomSheetShowTest( json)
                        }
                    }

                }

            }

        }


    }

    /**
     * Custom dialog with Ok btn and text message
     */
    internal fun showCustomDialog() {

        // Builds and shows the dialog on Main. OK calls completeUpdate, which installs the
        // downloaded update; the cancel icon only dismisses the dialog and leaves the download
        // pending.
        CoroutineScope(Dispatchers.Main).launch {
            if (activity!=null) {
                // Inflate the custom layout
                val view = LayoutInflater.from(activity).inflate(R.layout.restart_dialog, null)

                // Build the dialog
                val dialog = android.app.AlertDialog.Builder(activity, com.example.gpscamera.R.style.CustomAlertDialogTheme)
                    .setView(view)
                    .setCancelable(true)
                    .create()

                // Set up the buttons
                val cancelButton = view.findViewById<ImageView>(R.id.cancelButton)
                val okButton = view.findViewById<Button>(R.id.okButton)

                cancelButton.setOnClickListener {
                    dialog.dismiss()
                }

                okButton.setOnClickListener {
                   appUpdateManager?.completeUpdate()
                    dialog.dismiss()
                }


                // Show the dialog
                dialog.show()

            }
        }

    }




    /**
     * Public entry point for the normal flow. It creates the manager that newVersionUpdate and
     * workingUpdate depend on.
     */
    fun checkUpdate(){
        checkForAppUpdate()
    }

    /**
     * Runs the downloaded-state check from an IO coroutine. It has no effect until checkUpdate or
     * a re-check has created a manager.
     */
    fun newVersionUpdate(){
        CoroutineScope(Dispatchers.IO).launch {
            if (activity!=null) {

                checkNewAppVersionState()

            }
        }
    }

 /**
  * Registers the stored listener before starting the flow, so that progress and the DOWNLOADED
  * state reach it. The listener must already have been set by a check, because the !! throws
  * otherwise.
  */
 fun workingUpdate(appUpdateInfo: AppUpdateInfo){
     CoroutineScope(Dispatchers.IO).launch {

         if (appUpdateManager!= null){
             appUpdateManager!!.registerListener(installStateUpdatedListener!!)
         }
         // Forced updates use the IMMEDIATE flow with code 825; all others use the FLEXIBLE flow
         // with code 824.
         if (forceUpdate){
             "checkForAppUpdate:02 $appUpdateInfo $forceUpdate".d()
             startAppUpdateImmediate(appUpdateInfo)
         }
         else{
             startAppUpdateFlexible(appUpdateInfo)
         }

     }

}
    /**
     * The two request codes tell the flexible and immediate flows apart in onActivityResult.
     */
    companion object{
        private const val REQ_CODE_VERSION_UPDATE = 824
        private const val REQ_CODE_VERSION_UPDATE_IMMEDIATE = 825
        private const val IN_APP_UPDATE_TIME = "IN_APP_UPDATE_TIME"
    }


}
