package com.example.gpscamera

import android.app.job.JobScheduler
import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.example.gpscamera.databinding.ActivityMainBinding
import com.example.gpscamera.inappupdate.InAppUpdate
import com.example.gpscamera.interfaces.CameratoActivityListener
import com.example.gpscamera.interfaces.RecyclerViewListener
import com.example.gpscamera.utils.GpsUtils

class MainActivity : AppCompatActivity(), CameratoActivityListener, RecyclerViewListener {

    var binding: ActivityMainBinding? = null
    private var ristrictDuplicateAngle = 0f
    private var isGPS = false
    private var mInAppUpdate: InAppUpdate? = null
    /**
     * Both margins stay null until set, and the branches that use them skip them while they are
     * null.
     */
    private var margin_top: Int? = null
    private var margin_bottom: Int? = null



    
    /**
     * This function animates the rotation and position of the address container and the
     * location permission dialog based on the given angle.
     *
     * @param angle The target rotation in degrees. Nothing is done if it equals the last
     * applied angle.
     */
    private fun animateLocationStripRotation(angle: Float) {
        val metrics = DisplayMetrics()
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)
        val params = (binding?.adressContainerParent?.layoutParams as RelativeLayout.LayoutParams)
        val params2 = (binding?.noLocationPermissionDialog?.layoutParams as RelativeLayout.LayoutParams)
        // The height is read before the duplicate check, but the width is read only inside it.
        // Both are 0 until the view has been laid out.
        val h = binding?.adressContainerParent?.height?.toFloat()
        var w: Float? = null
        var hDialog:Float? = null
        var wDialog:Float? = null
        // Repeated calls with the same angle are skipped. The field starts at 0f, so a first call
        // with 0 does nothing.
        if(this.ristrictDuplicateAngle!=angle) {
            w = binding?.adressContainerParent?.width?.toFloat()
            hDialog = binding?.noLocationPermissionDialog?.height?.toFloat()
            wDialog = binding?.noLocationPermissionDialog?.width?.toFloat()
            // The angle must match exactly. Any other value, including 0 or -90, falls into the
            // else branch.
            when (angle.toDouble()) {
                90.0 -> {
                    params.addRule(RelativeLayout.CENTER_IN_PARENT)
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP,0)
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,0)
                    params.addRule(RelativeLayout.ABOVE,0)
                    params.addRule(RelativeLayout.BELOW,0)
                    params.addRule(RelativeLayout.CENTER_VERTICAL,0)
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL,0)

                    binding?.adressContainerParent?.apply {
                        layoutParams=params
                        rotation = 90f
                        // The view rotates about its centre, so this keeps its visual left edge
                        // where the unrotated left edge was. For example, w=1000 and h=200 gives
                        // -400.
                        if (w != null && h != null) translationX = h / 2 - w / 2
                        translationY = 0f
                    }

                    params2.addRule(RelativeLayout.CENTER_IN_PARENT)
                    params2.addRule(RelativeLayout.ALIGN_PARENT_TOP,0)
                    params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,0)
                    params2.addRule(RelativeLayout.ABOVE,0)
                    params2.addRule(RelativeLayout.BELOW,0)
                    params2.addRule(RelativeLayout.CENTER_VERTICAL,0)
                    params2.addRule(RelativeLayout.CENTER_HORIZONTAL,0)
                    binding?.noLocationPermissionDialog?.apply {
                        layoutParams=params2
                        rotation = 90f
                        if (wDialog != null && hDialog != null) translationX = hDialog / 2 - wDialog / 2
                        translationY = 0f
                    }

                }
                180.0 -> {

                    binding?.adressContainerParent?.let { v ->
                        params.addRule(RelativeLayout.ABOVE,0)
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,0)
                        params2.addRule(RelativeLayout.ABOVE,0)
                        params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,0)

                        v.layoutParams = params
                        binding?.noLocationPermissionDialog?.layoutParams = params2


                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE)
                        params2.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE)

                        v.layoutParams = params
                        binding?.noLocationPermissionDialog?.layoutParams = params2

                        val paramsdimension = v.layoutParams as ViewGroup.MarginLayoutParams
                        val paramsWarring = v.layoutParams as ViewGroup.MarginLayoutParams
                        // The top margin is only changed once it has been set. Until then the
                        // previous margin stays.
                        if(getMargin_top()!=null) {
                            paramsdimension.topMargin = getMargin_top()!!
                            paramsWarring.topMargin = getMargin_top()!!
                        }
                        v.layoutParams = paramsdimension
                        binding?.noLocationPermissionDialog?.layoutParams = paramsWarring
                        animateItemRotationAndPosition(v, angle, 0f, 0f)
                        binding?.noLocationPermissionDialog?.let { animateItemRotationAndPosition(it, angle, 0f, 0f) }
                    }

                }
                270.0 -> {

                    params.addRule(RelativeLayout.CENTER_IN_PARENT)
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP,0)
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,0)
                    params.addRule(RelativeLayout.ABOVE,0)
                    params.addRule(RelativeLayout.BELOW,0)
                    params.addRule(RelativeLayout.CENTER_VERTICAL,0)
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL,0)

                    params2.addRule(RelativeLayout.CENTER_IN_PARENT)
                    params2.addRule(RelativeLayout.ALIGN_PARENT_TOP,0)
                    params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,0)
                    params2.addRule(RelativeLayout.ABOVE,0)
                    params2.addRule(RelativeLayout.BELOW,0)
                    params2.addRule(RelativeLayout.CENTER_VERTICAL,0)
                    params2.addRule(RelativeLayout.CENTER_HORIZONTAL,0)

                    binding?.adressContainerParent?.apply {
                        layoutParams = params
                        rotation = -90f
                        // This is the mirror of the 90° case. For example, w=1000 and h=200 gives
                        // +400, which keeps the visual right edge in place.
                        if (w != null && h != null) translationX = w / 2 - h / 2
                        translationY = 0f
                    }
                    binding?.noLocationPermissionDialog?.apply {
                        layoutParams = params2
                        rotation = -90f
                        if (wDialog != null && hDialog != null) translationX = wDialog / 2 - hDialog / 2
                        translationY = 0f
                    }

                }
                else -> {
                    binding?.adressContainerParent?.let { v ->
                        params.addRule(RelativeLayout.ABOVE,0)
                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP,0)
                        params2.addRule(RelativeLayout.ABOVE,0)
                        params2.addRule(RelativeLayout.ALIGN_PARENT_TOP,0)
                        v.layoutParams = params
                        binding?.noLocationPermissionDialog?.layoutParams = params2
                        // The bottom margin comes from the height of llParentComabined. That
                        // height is null if the view is absent and 0 before layout.
                        setMargin_bottom(binding?.llParentComabined?.height)

                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE)
                        params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE)
                        v.layoutParams = params
                        binding?.noLocationPermissionDialog?.layoutParams = params2
                        val paramsdimension = v.layoutParams as ViewGroup.MarginLayoutParams
                        val paramsWarring = v.layoutParams as ViewGroup.MarginLayoutParams
                        // This resets any top margin left over from the 180° branch.
                        paramsWarring.topMargin = 0
                        paramsdimension.topMargin = 0
                        // A null bottom margin leaves the existing bottom margin unchanged.
                        if(getMargin_bottom()!=null) {
                            paramsdimension.bottomMargin = getMargin_bottom()!!
                            paramsWarring.bottomMargin = getMargin_bottom()!!
                        }

                        v.layoutParams = paramsdimension
                        binding?.noLocationPermissionDialog?.layoutParams = paramsWarring
                        animateItemRotationAndPosition(v, angle, 0f, 0f)
                        binding?.noLocationPermissionDialog?.let { animateItemRotationAndPosition(it, angle, 0f, 0f) }
                    }

                }
            }

            // The angle is recorded only after the layout change, so the next call with the same
            // angle returns early.
            this.ristrictDuplicateAngle=angle
        }
    }



    /**
     * The function checks if a certain amount of time has passed since the last app update, and if so,
     * initiates a new update check.
     *
     * @param APP_UPDATE_TIME The APP_UPDATE_TIME parameter is the interval in hours at which the
     * app should check for updates. It represents the time duration between two consecutive update
     * checks. A value of zero or less disables the check.
     */
    private fun appUpdateTimeFun(APP_UPDATE_TIME: Long) {

        //In App Update
        val appUpdateTime =
            GpsUtils.getLongSharedPreference(this@MainActivity, "APP_UPDATE_TIME", 0L)
        // The stored time is written, but the local value is still 0. The elapsed time below is
        // therefore the whole epoch, so the first call runs a check whenever the interval is
        // positive.
        if (appUpdateTime == 0L){
            GpsUtils.setLongSharedPreference(this, "APP_UPDATE_TIME", System.currentTimeMillis())
        }

        val inAppUpdateTime = System.currentTimeMillis() - appUpdateTime
        // This converts hours to milliseconds with Long arithmetic. For example, 24 gives
        // 86,400,000.
        if(APP_UPDATE_TIME>0&&inAppUpdateTime >= APP_UPDATE_TIME * 60 * 60 *
            1000) {
            mInAppUpdate = InAppUpdate(this@MainActivity)
            // The timestamp is reset before checkUpdate, so the next check waits a full interval
            // whatever the result.
            GpsUtils.setLongSharedPreference(
                this, "APP_UPDATE_TIME", System.currentTimeMillis()
            )
            mInAppUpdate?.checkUpdate()
        }

    }




    private fun cancelJobSchedulerService()
    {
        // Any exception from cancelling is ignored. cancelAll removes every job this app has
        // scheduled.
        try {
            (getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).cancelAll()

        } catch (ex: Exception) {

        }
    }

    companion object {

        /**
         * This companion function can write the private isGPS field of the given instance.
         */
        private fun checkLocationEnable(mActivity: MainActivity, isGPS: Boolean) {


            if (isGPS) {
                // onCreateCode runs only when GPS is on. It still sees the previous isGPS value,
                // which is assigned only afterwards.
                mActivity.onCreateCode()
            }

            mActivity.isGPS = isGPS


        }

    }

}
