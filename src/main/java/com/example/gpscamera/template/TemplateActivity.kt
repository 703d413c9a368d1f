/*
 * Shows the three stamp templates held in GpsUtils and lets the user pick or edit one. Picking one
 * writes GpsUtils.TEMPLATE_SELECTED_STATIC and clears the cached map bitmap. Editing stacks
 * TemplateEditFragment in mainParentContainer, and a back-stack listener redraws every preview
 * once the stack is empty again. Previews take flags, colours and alphas from the templates and
 * their texts from the adressdata entry of AppThemePrefrences.appConfig.
 */
package com.example.gpscamera.template

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.example.gpscamera.AppThemePrefrences
import com.example.gpscamera.R
import com.example.gpscamera.ads.AdHolder
import com.example.gpscamera.ads.AdManager
import com.example.gpscamera.data.AdressData
import com.example.gpscamera.data.EnableLayoutKeys
import com.example.gpscamera.databinding.ActivityTemplateBinding
import com.example.gpscamera.databinding.ItemFirstBinding
import com.example.gpscamera.utils.GpsUtils
import kotlin.jvm.internal.Ref
import java.util.Locale

/**
 * The stamp templates: a preview of each of the three, the active one ticked. Tapping a template
 * makes it the active one; its edit button opens TemplateEditFragment over the screen, and the
 * previews are redrawn when the editor closes. Back returns to the camera, which redraws its
 * stamp from the templates.
 */
class TemplateActivity : AppCompatActivity() {

    var binding: ActivityTemplateBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTemplateBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // The editor changes the templates in place, so each one must exist.
        if (GpsUtils.template1 == null) GpsUtils.template1 = EnableLayoutKeys()
        if (GpsUtils.template2 == null) GpsUtils.template2 = EnableLayoutKeys()
        if (GpsUtils.template3 == null) GpsUtils.template3 = EnableLayoutKeys()

        // The banner container must already be in the content view, hence this runs after
        // setContentView.
        showPreLoadBannerAd()
        refreshPreviews()
        clickListeners()

        // Fires on every push and pop; only reaching zero, when the last editor closes, triggers a
        // redraw.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                refreshPreviews()
            }
        }
    }

    private fun clickListeners() {
        binding?.backImageview?.setOnClickListener { onBackPressed() }
        binding?.selectFirst?.setOnClickListener { selectTemplate(1) }
        binding?.selectSecond?.setOnClickListener { selectTemplate(2) }
        binding?.selectThird?.setOnClickListener { selectTemplate(3) }
        binding?.editButton?.setOnClickListener { openEditor(1) }
        binding?.editButton2?.setOnClickListener { openEditor(2) }
        binding?.editButton3?.setOnClickListener { openEditor(3) }
    }

    private fun selectTemplate(template: Int) {
        GpsUtils.TEMPLATE_SELECTED_STATIC = template
        // Each template has its own map type, so the map is fetched again for the new one.
        GpsUtils.new_hit_required = true
        GpsUtils.finalMapBitmap = null
        showSelected()
    }

    private fun openEditor(template: Int) {
        // The interstitial is shown only if one is loaded, and the editor is added straight after
        // without waiting for the ad to close.
        if (AdHolder.interstitialAd != null) {
            AdHolder.showInterstitial(this, TemplateAdCallback())
        }
        val fragment = TemplateEditFragment()
        // The editor is told which template, 1 to 3, under the key templateselected.
        fragment.arguments = Bundle().apply { putInt("templateselected", template) }
        // Without a binding there is no container, so nothing opens.
        val containerId = binding?.mainParentContainer?.id ?: return
        // add rather than replace keeps the template screen underneath; addToBackStack lets back
        // and the listener above see the editor close.
        supportFragmentManager.beginTransaction()
            .add(containerId, fragment)
            .addToBackStack(null)
            .commit()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back closes an open editor first; the screen leaves only when the stack is empty.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            // RESULT_OK is sent on every exit, whether or not anything changed.
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun refreshPreviews() {
        val t1 = GpsUtils.template1 ?: EnableLayoutKeys()
        val t2 = GpsUtils.template2 ?: EnableLayoutKeys()
        val t3 = GpsUtils.template3 ?: EnableLayoutKeys()
        // The flags go in the order updatingAdressLayout takes: all five of template 1, then
        // template 2's address, then date-time, plus-code, lat-long and note paired as template 2
        // then 3, and template 3's address last.
        updatingAdressLayout(
            this,
            t1.adressEnable, t1.dataTimeEnable, t1.plusCodeEnable, t1.latLongEnble, t1.noteEnable,
            t2.adressEnable, t2.dataTimeEnable, t3.dataTimeEnable,
            t2.plusCodeEnable, t3.plusCodeEnable,
            t2.latLongEnble, t3.latLongEnble,
            t2.noteEnable, t3.noteEnable,
            t3.adressEnable
        )
        // Template alphas are transparency percentages: 30 gives an opacity of 0.7.
        settingTextAndBgColor(
            t1.bgcolor ?: GpsUtils.BACKGROUNDCOLOR ?: "#212121", t1.textcolor,
            opacity(t1.bgAlpha), opacity(t1.textalpha),
            t2.bgcolor ?: GpsUtils.BACKGROUNDCOLOR ?: "#212121", t2.textcolor,
            opacity(t2.bgAlpha), opacity(t2.textalpha),
            t3.bgcolor ?: GpsUtils.BACKGROUNDCOLOR ?: "#212121", t3.textcolor,
            opacity(t3.bgAlpha), opacity(t3.textalpha)
        )
        // A missing or differently typed entry leaves the preview texts as they were.
        val adressData = AppThemePrefrences.appConfig?.get("adressdata") as? AdressData
        if (adressData != null) {
            fillTexts(binding?.includelayout, adressData, adressData.note1)
            fillTexts(binding?.includelayout2, adressData, adressData.note2)
            fillTexts(binding?.includelayout3, adressData, adressData.note3)
        }
        showSelected()
    }

    /**
     * Converts a transparency percentage into an opacity fraction, boxed in a Ref.ObjectRef for
     * settingTextAndBgColor: 0 gives 1.0 and 100 gives 0.
     */
    private fun opacity(transparency: Float): Ref.ObjectRef<Float> {
        return Ref.ObjectRef<Float>().apply { element = 1f - transparency / 100f }
    }

    private fun fillTexts(layout: ItemFirstBinding?, data: AdressData, note: String?) {
        layout ?: return
        layout.adressHeading.text = data.header
        layout.adressSubheading.text = data.subheading
        layout.latLong.text = getString(R.string.lat) + data.latitude + getString(R.string.long_text) + data.longitude + "°"
        layout.plusCode.text = data.pluscode
        // Date, three spaces, then the time upper-cased in the default locale; for example, 10:30
        // pm becomes 10:30 PM.
        layout.dataTime.text = "${data.date}   ${data.time?.uppercase(Locale.getDefault())}"
        layout.noteText.text = note
    }

    /** Ticks the active template. */
    private fun showSelected() {
        val selected = GpsUtils.TEMPLATE_SELECTED_STATIC
        // Any value other than 1, 2 or 3 hides all three ticks.
        binding?.tempImageSelected1?.visibility = if (selected == 1) View.VISIBLE else View.GONE
        binding?.tempImageSelected2?.visibility = if (selected == 2) View.VISIBLE else View.GONE
        binding?.tempImageSelected3?.visibility = if (selected == 3) View.VISIBLE else View.GONE
        binding?.selected1?.isSelected = selected == 1
        binding?.selected2?.isSelected = selected == 2
        binding?.selected3?.isSelected = selected == 3
    }

    private fun showPreLoadBannerAd() {
        // The container comes from the included banner layout; if it is absent, no banner is
        // requested.
        findViewById<FrameLayout>(R.id.bannerAdContainer)?.let {
            AdManager.instance.showPreloadedBanner(it)
        }
    }
}
