/*
 * Shows the settings screen and the rate-us dialog. SettingActivity wires its rows to a privacy
 * policy fragment, app sharing and the rating dialog, and preloads an interstitial ad into
 * InterstitialSingleton on creation. A back press shows that ad first when one is held. Dismissing
 * the ad calls onBackPressed again, which then finds the singleton cleared and goes back normally.
 * showRateUsDialogue, an extension on any Activity, plays a timed star animation and then lets the
 * user pick one to five stars. One to three stars lead to a feedback form sent through
 * GpsUtils.sendFeedBack, and four or five open the app's store page.
 */
package com.example.gpscamera

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.example.gpscamera.ads.InterstitialSingleton
import com.example.gpscamera.databinding.ActivitySettingBinding
import com.example.gpscamera.fragments.PrivacyPolicy
import com.example.gpscamera.utils.GpsUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.util.Date
import java.util.TimerTask

class SettingActivity : BaseActivity() {
    private var binding: ActivitySettingBinding? = null
    /**
     * A local copy of the ad. The singleton, not this field, is what onBackPressed checks.
     */
    private var mInterstitialAd: InterstitialAd? = null
    private fun loadInterstitial() {
        val adRequest = AdRequest.Builder().build()
        // Loading is skipped while the singleton already holds an ad, so that ad is reused instead
        // of requested again.
        if (InterstitialSingleton.mInterstitialAd == null) {
            InterstitialAd.load(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // On failure the singleton stays null, so back presses go straight to the
                        // normal behavior.
                        mInterstitialAd = null
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        mInterstitialAd = interstitialAd
                        // Publishing the ad to the singleton is what makes onBackPressed show it.
                        InterstitialSingleton.setInterstitial(mInterstitialAd)
                    }
                })
        }
    }

    /**
     * The dismissal callback clears the singleton before calling onBackPressed, so the second pass
     * reaches super.onBackPressed instead of showing the ad again.
     */
    private fun showInterstitial() {
        mInterstitialAd = InterstitialSingleton.mInterstitialAd
        mInterstitialAd?.show(this)
        mInterstitialAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                InterstitialSingleton.mInterstitialAd = null
                onBackPressed()
            }
        })
    }

    /**
     * Example: with an ad loaded, the first back press shows it. Closing the ad re-enters here
     * with the singleton null, and the screen goes back.
     */
    override fun onBackPressed() {
        if (InterstitialSingleton.mInterstitialAd != null) {
            showInterstitial()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(
            layoutInflater
        )
        setContentView(binding?.root)

        binding?.backIcon?.setOnClickListener {
            // Routed through onBackPressed so the back icon also shows a held ad first.
            onBackPressed()
        }

        binding?.privacyPolicyClick?.setOnClickListener {
            val fragment = PrivacyPolicy()
            val fragmentManager: FragmentManager = supportFragmentManager
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.setting_container, fragment)
            // The back stack entry lets a back press, after any ad, pop the policy fragment
            // instead of leaving the screen.
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }

        binding?.shareAppClick?.setOnClickListener {
            GpsUtils.shareApp(this)
        }

        binding?.rateUsClick?.setOnClickListener {
            showRateUsDialogue();
        }

        // The ad arrives asynchronously and is used only if it has loaded before the user goes
        // back.
        loadInterstitial()

    }
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return super.onCreateView(name, context, attrs)
    }
}

fun Activity.showRateUsDialogue() {
    // The chosen star count, 0 until a star is tapped. The star listeners capture and update it,
    // and the positive button reads it.
    var ratingStar = 0
    val viewDialog = LayoutInflater.from(this).inflate(R.layout.rating_screen, null)
    val builder = AlertDialog.Builder(this)
    builder.setView(viewDialog)
    val dialog = builder.create()
    // A transparent window background leaves only the inflated layout's own drawing visible.
    dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
    dialog.setContentView(viewDialog)
    dialog.show()
    dialog.setCanceledOnTouchOutside(false)
    val cancel = dialog.findViewById<ImageView>(R.id.cancelLayerButton)
    cancel!!.setOnClickListener { dialog.dismiss() }
    val smile = dialog.findViewById<ImageView>(R.id.smile)
    val sliderText = dialog.findViewById<TextView>(R.id.txtHeading)
    val txtHeading2 = dialog.findViewById<TextView>(R.id.txtHeading2)
    val askQuestionTxt = dialog.findViewById<TextView>(R.id.a)
    val starOne = dialog.findViewById<ImageView>(R.id.star_1)
    val starTwo = dialog.findViewById<ImageView>(R.id.star_2)
    val starThree = dialog.findViewById<ImageView>(R.id.star_3)
    val starFour = dialog.findViewById<ImageView>(R.id.star_4)
    val starFive = dialog.findViewById<ImageView>(R.id.star_5)
    val starRowLayout = dialog.findViewById<LinearLayout>(R.id.star_5_l)
    // A one-element array lets the timer task advance a tick count that is kept across its runs.
    val tick = intArrayOf(0)
    val outAnimation: AlphaAnimation
    outAnimation = AlphaAnimation(1.0f, 0.5f)
    outAnimation.duration = 400
    // Greys out and fades the stars one after another
    val timerTask = object : TimerTask() {
        // Runs on the Timer's background thread, so view changes are posted to the UI thread, and
        // only while the activity is alive.
        override fun run() {
             if (GpsUtils.getActivityIsAlive(this@showRateUsDialogue)) {
                this@showRateUsDialogue.runOnUiThread {
                    // Tick 0 only advances the counter. Ticks 1 to 5 grey out and fade stars one
                    // to five, and later ticks only increment.
                    if (tick[0] != 0) {
                        if (tick[0] == 1) {
                            starOne!!.setImageResource(R.drawable.star_grey)
                            starOne.startAnimation(outAnimation)
                        } else if (tick[0] == 2) {
                            starTwo!!.setImageResource(R.drawable.star_grey)
                            starTwo.startAnimation(outAnimation)
                        } else if (tick[0] == 3) {
                            starThree!!.setImageResource(R.drawable.star_grey)
                            starThree.startAnimation(outAnimation)
                        } else if (tick[0] == 4) {
                            starFour!!.setImageResource(R.drawable.star_grey)
                            starFour.startAnimation(outAnimation)
                        } else if (tick[0] == 5) {
                            starFive!!.setImageResource(R.drawable.star_grey)
                            starFive.startAnimation(outAnimation)
                        }
                    }
                    tick[0]++
                }
            }
        }
    }
    val timer = java.util.Timer()
    // The first run is immediate, then one every 300 ms, so star one greys at about 300 ms and
    // star five at about 1500 ms.
    timer.schedule(timerTask, Date(), 300)
    val hideStarRowHandler = Handler()
    // At 1800 ms, after the fifth star has greyed, the whole row is hidden.
    hideStarRowHandler.postDelayed({ starRowLayout!!.visibility = View.GONE }, 1800)
    val showStarRowHandler = Handler()
    // At 2800 ms the row reappears, fading from half to full opacity over 400 ms.
    showStarRowHandler.postDelayed({
        val animation: AlphaAnimation
        animation = AlphaAnimation(0.5f, 1.0f)
        animation.duration = 400
        starRowLayout!!.visibility = View.VISIBLE
        starRowLayout.startAnimation(animation)
    }, 2800)
    // At 3000 ms the heading and the face switch to the happy state.
    Handler().postDelayed({
        sliderText!!.text = this@showRateUsDialogue.getString(R.string.loved_it)
        smile!!.setImageResource(R.drawable.feedback_happy)
    }, 3000)
    val ratingPositiveButton = dialog.findViewById<Button>(R.id.rating_positive_button)
    // This is always true here because no listener has run yet. The button starts styled as
    // disabled but is still clickable.
    if (ratingStar == 0) {
        ratingPositiveButton!!.setBackgroundResource(R.drawable.rateus_button_disable)
        ratingPositiveButton.setTextColor(resources.getColor(R.color.grey100))
    }
    // Each star listener sets all five images, so the stars up to the tapped one are yellow and
    // the rest grey. It also records ratingStar and updates the heading, face and button text to
    // match.
    starOne!!.setOnClickListener {
        
        ratingStar = 1
        starOne.setImageResource(R.drawable.star_yellow)
        starTwo!!.setImageResource(R.drawable.star_grey)
        starThree!!.setImageResource(R.drawable.star_grey)
        starFour!!.setImageResource(R.drawable.star_grey)
        starFive!!.setImageResource(R.drawable.star_grey)
        sliderText!!.text = this@showRateUsDialogue.getString(R.string.hated_it)
        sliderText.visibility = View.VISIBLE
        ratingPositiveButton!!.setBackgroundResource(R.drawable.rateus_button)
        smile!!.setImageResource(R.drawable.feedback_img_1)
        ratingPositiveButton.text = this@showRateUsDialogue.getString(R.string.feedback)
        txtHeading2!!.text = this@showRateUsDialogue.getString(R.string.let_us_know_how_can_we_meet_your_expectations)
    }
    starTwo!!.setOnClickListener {
        starOne.setImageResource(R.drawable.star_yellow)
        starTwo.setImageResource(R.drawable.star_yellow)
        starThree!!.setImageResource(R.drawable.star_grey)
        starFour!!.setImageResource(R.drawable.star_grey)
        starFive!!.setImageResource(R.drawable.star_grey)
        ratingStar = 2
        sliderText!!.text = this@showRateUsDialogue.getString(R.string.disliked_it)
        sliderText.visibility = View.VISIBLE
        ratingPositiveButton!!.setBackgroundResource(R.drawable.rateus_button)
        smile!!.setImageResource(R.drawable.feedback_img_2)
        ratingPositiveButton.text = this@showRateUsDialogue.getString(R.string.feedback)
        txtHeading2!!.text = this@showRateUsDialogue.getString(R.string.let_us_know_how_can_we_meet_your_expectations)
    }
    starThree!!.setOnClickListener {
        starOne.setImageResource(R.drawable.star_yellow)
        starTwo.setImageResource(R.drawable.star_yellow)
        starThree.setImageResource(R.drawable.star_yellow)
        starFour!!.setImageResource(R.drawable.star_grey)
        starFive!!.setImageResource(R.drawable.star_grey)
        ratingStar = 3
        sliderText!!.visibility = View.VISIBLE
        ratingPositiveButton!!.setBackgroundResource(R.drawable.rateus_button)
        smile!!.setImageResource(R.drawable.feedback_img_3)
        sliderText.text = this@showRateUsDialogue.getString(R.string.its_ok)
        ratingPositiveButton.text = this@showRateUsDialogue.getString(R.string.feedback)
        txtHeading2!!.text = this@showRateUsDialogue.getString(R.string.let_us_know_how_can_we_meet_your_expectations)
    }
    // Four and five also show the first layer and hide the feedback form, undoing the switch the
    // positive button makes for ratings below four.
    starFour!!.setOnClickListener {
        starOne.setImageResource(R.drawable.star_yellow)
        starTwo.setImageResource(R.drawable.star_yellow)
        starThree.setImageResource(R.drawable.star_yellow)
        starFour.setImageResource(R.drawable.star_yellow)
        starFive!!.setImageResource(R.drawable.star_grey)
        ratingStar = 4
        smile!!.setImageResource(R.drawable.feedback_img_4)
        sliderText!!.text = this@showRateUsDialogue.getString(R.string.liked_it)
        sliderText.visibility = View.VISIBLE
        (viewDialog.findViewById<View>(R.id.firstlayer)).visibility = View.VISIBLE
        (viewDialog.findViewById<View>(R.id.secondfeedbackLayer)).visibility = View.GONE
        ratingPositiveButton!!.setBackgroundResource(R.drawable.rateus_button)
        ratingPositiveButton.text = this@showRateUsDialogue.getString(R.string.feedback)
        txtHeading2!!.text = this@showRateUsDialogue.getString(R.string.how_can_we_achieve_5_stars_please_share_feedback)
    }
    starFive!!.setOnClickListener {
        starOne.setImageResource(R.drawable.star_yellow)
        starTwo.setImageResource(R.drawable.star_yellow)
        starThree.setImageResource(R.drawable.star_yellow)
        starFour.setImageResource(R.drawable.star_yellow)
        starFive.setImageResource(R.drawable.star_yellow)
        ratingStar = 5
        smile!!.setImageResource(R.drawable.feedback_img_5)
        (viewDialog.findViewById<View>(R.id.firstlayer)).visibility = View.VISIBLE
        (viewDialog.findViewById<View>(R.id.secondfeedbackLayer)).visibility = View.GONE
        sliderText!!.visibility = View.VISIBLE
        ratingPositiveButton!!.setBackgroundResource(R.drawable.rateus_button)
        txtHeading2!!.text = this@showRateUsDialogue.getString(R.string.thank_you_show_some_love_on_Google_play)
        // Only five stars relabel the button to rate us, though four stars also lead to the store.
        ratingPositiveButton.text = this@showRateUsDialogue.getString(R.string.rate_us)
    }
    val feedBackLayout = viewDialog.findViewById<View>(R.id.feedback_button)
    val feedback = viewDialog.findViewById<AppCompatEditText>(R.id.feedbackEditText)
    // The feedback needs at least two characters. "a" is ignored and the dialog stays open, while
    // "ok" is sent with the app version and device configuration appended.
    feedBackLayout.setOnClickListener {
        if (feedback != null && (!TextUtils.isEmpty(feedback.text.toString()))) {
            if (feedback.text!!.length > 1) {
                GpsUtils.sendFeedBack(this, "GeoStamp : GPS photo geotagging- Feedback"
                        , "feedback@app.example"
                        , "\n" + feedback.text.toString() + "\n\n App version " + GpsUtils.getAppVersionName(applicationContext) + "\n" + GpsUtils.getDeviceConfiguration())
                if (dialog.isShowing) dialog.dismiss()
            }
        }
    }
    // Ratings 1 to 3 swap the first layer for the feedback form. Ratings 4 and 5 dismiss the
    // dialog and open the store page for this package. With no star chosen, the click changes
    // nothing.
    ratingPositiveButton!!.setOnClickListener {
        try {
            if (ratingStar == 0) {
            } else if (ratingStar < 4) {
                (viewDialog.findViewById<View>(R.id.firstlayer)).visibility = View.GONE
                (viewDialog.findViewById<View>(R.id.secondfeedbackLayer)).visibility = View.VISIBLE
            } else {
                dialog.dismiss()
                val storeIntent = Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                this@showRateUsDialogue.startActivity(storeIntent)
            }
        } catch (e: Exception) {
            // Any exception from the branches above leads to one more attempt to open the store
            // page, and failures of that attempt are swallowed.
            try {
                val storeIntent = Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                this@showRateUsDialogue.startActivity(storeIntent)
            } catch (anfe: ActivityNotFoundException) {
            } catch (e: java.lang.Exception) {
            }
        }
    }
    // show() is reached only while the activity is not finishing.
    if (!this@showRateUsDialogue.isFinishing)
        dialog.show()
}
