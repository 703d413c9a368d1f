/*
 * Lets the user edit one of three stamp templates held in GpsUtils (template1, template2,
 * template3) while a preview inside demoLayout shows the result. templateNumber comes from the
 * fragment arguments. Value 1 picks template1 and 2 picks template2. Any other value, null
 * included, falls to template3, except in the note code, which only handles 1, 2 and 3.
 * onViewCreated binds the controls and fills the settings rows and the preview from the template
 * and from the address record kept in AppThemePrefrences. Every control, bottom sheet and the note
 * dialog writes straight into the shared template object and then repaints the matching part of
 * the preview; a map type change on the active template also sets GpsUtils.new_hit_required and
 * clears GpsUtils.finalMapBitmap.
 */
package com.example.gpscamera.template

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.example.gpscamera.AppThemePrefrences
import com.example.gpscamera.R
import com.example.gpscamera.adapter.ColorGridAdapter
import com.example.gpscamera.data.AdressData
import com.example.gpscamera.databinding.FragmentEditTemplateBinding
import com.example.gpscamera.utils.GpsUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Holds no template settings of its own beyond the current colour strings and the position label.
 * Every setting lives in the GpsUtils template objects, so each edit lands there at once and there
 * is no separate save step.
 */
class TemplateEditFragment : Fragment() {

    /**
     * Set from the "templateselected" argument. Every when on it sends 1 and 2 to template1 and
     * template2 and all other values to template3, except the note branches, which act only on 1
     * to 3.
     */
    var templateNumber: Int? = null
    /**
     * Palette shared by both colour grids, as #RRGGBB strings for Color.parseColor. An index from
     * either grid is looked up in this one list, so index 12 gives "#333333" for text and for
     * background alike.
     */
    private val textColorList = listOf(
        "#2B63E4", "#2BE496", "#D132D1", "#E42B40", "#E44F2B",
        "#E4AB2B", "#12E8BF", "#E42B79", "#E4E42B", "#38D132",
        "#B22BE4", "#2BD6E4", "#333333", "#FFFFFF"

    )
    /**
     * At construction the fragment is not yet attached, so context is null and the literal is
     * used. settingStampPosition overwrites this with the localized label in listerner, before any
     * position sheet can open.
     */
    private var topselected = context?.getString(R.string.bottom) ?: "Bottom"
    /**
     * Address record read once when the fragment is built; it feeds the preview and the note row.
     * showRoundedCornerAlertBox reloads it and edits its notes in place, and the note callbacks
     * read the edited notes from here.
     */
    var adressData =
        AppThemePrefrences.appConfig?.get("adressdata") as? AdressData
    /**
     * Last chosen background colour. settingTextAndBgColor loads it from the template, the
     * background grid replaces it, and the background seek bar repaints with it.
     */
    var currentSelectedBackgroundColor = "#FFFFFF"
    /**
     * Last chosen text colour. settingTextAndBgColor loads it, the text grid replaces it, and the
     * text seek bar reapplies it on every change.
     */
    var currentSelectedTextColor = "#333333"

    /**
     * Set in onCreateView. Every access goes through ?., so a call made while there is no view
     * does nothing.
     */
    var binding: FragmentEditTemplateBinding? = null
    /**
     * Fills the settings rows from the current template and attaches the click and switch
     * listeners. onViewCreated runs it first, before settingTextAndBgColor, settingColorAdapter
     * and setLayout.
     */
    private fun listerner() {
        // Runs first so topselected already holds the localized label that
        // stampPositionBottomSheet compares against.
        settingStampPosition()
        binding?.stampSizeParent?.setOnClickListener {
            context?.let { fragmentContext ->
                stampSizeBottomSheet(
                    fragmentContext
                )
            }
        }
        binding?.stampPositionParent?.setOnClickListener {
            context?.let { fragmentContext ->
                stampPositionBottomSheet(
                    fragmentContext
                )
            }
        }
        // A null template or map type shows the text "null" here. settingMapSelected, called right
        // after, replaces it with the localized name when the stored value is one it knows.
        binding?.mapTypeSelected?.text =
            when (templateNumber) {
                1 -> {
                    "${GpsUtils.template1?.mapType}"
                }

                2 -> {
                    "${GpsUtils.template2?.mapType}"
                }

                else -> {
                    "${GpsUtils.template3?.mapType}"
                }
            }
        settingMapSelected()
        binding?.mapTypeSwitch?.setOnClickListener {
            context?.let { fragmentContext -> mapTypeBottomSheet(context = fragmentContext) }
        }

        // Nothing needs saving on the way out, because every change has already been written into
        // the template object.
        binding?.backImageview?.setOnClickListener {
            activity?.onBackPressed()

        }

        // One try covers every binding below. An exception at any point skips all the bindings
        // after it, with nothing reported.
        try {
            when (templateNumber) {
                1 -> {
                    // isChecked is set before the listener is attached, so loading the stored flag
                    // neither writes it back nor touches the preview. updatingAdressLayout sets
                    // the preview's first visibility instead.
                    binding?.adressSwitch?.isChecked = GpsUtils.template1?.adressEnable == true
                }

                2 -> {
                    binding?.adressSwitch?.isChecked = GpsUtils.template2?.adressEnable == true
                }

                else -> {
                    binding?.adressSwitch?.isChecked = GpsUtils.template3?.adressEnable == true
                }
            }
            // Each toggle writes the flag into the template and shows or hides the matching
            // preview rows at once. The address flag drives both the heading and the subheading.
            binding?.adressSwitch?.setOnCheckedChangeListener { _, isChecked ->
                when (templateNumber) {
                    1 -> {
                        GpsUtils.template1?.adressEnable = isChecked
                    }

                    2 -> {
                        GpsUtils.template2?.adressEnable = isChecked
                    }


                    else -> {
                        GpsUtils.template3?.adressEnable = isChecked
                    }
                }
                val visible = if (isChecked) View.VISIBLE else View.GONE
                binding?.demoLayout?.adressHeading?.visibility = visible
                binding?.demoLayout?.adressSubheading?.visibility = visible
            }


            // Same load-then-listen order for the date and time flag, which drives the dataTime
            // preview row.
            when (templateNumber) {
                1 -> {
                    binding?.dateTimeSwitch?.isChecked = GpsUtils.template1?.dataTimeEnable == true
                }

                2 -> {
                    binding?.dateTimeSwitch?.isChecked = GpsUtils.template2?.dataTimeEnable == true
                }

                else -> {
                    binding?.dateTimeSwitch?.isChecked = GpsUtils.template3?.dataTimeEnable == true
                }
            }
            binding?.dateTimeSwitch?.setOnCheckedChangeListener { _, isChecked ->
                when (templateNumber) {
                    1 -> {
                        GpsUtils.template1?.dataTimeEnable = isChecked
                    }

                    2 -> {
                        GpsUtils.template2?.dataTimeEnable = isChecked
                    }

                    else -> {
                        GpsUtils.template3?.dataTimeEnable = isChecked
                    }
                }
                binding?.demoLayout?.dataTime?.visibility =
                    if (isChecked) View.VISIBLE else View.GONE

            }
            // Same pattern for the plus code flag and its preview row.
            when (templateNumber) {
                1 -> {
                    binding?.plusCodeSwitch?.isChecked = GpsUtils.template1?.plusCodeEnable == true
                }

                2 -> {
                    binding?.plusCodeSwitch?.isChecked = GpsUtils.template2?.plusCodeEnable == true
                }

                else -> {
                    binding?.plusCodeSwitch?.isChecked = GpsUtils.template3?.plusCodeEnable == true
                }
            }
            binding?.plusCodeSwitch?.setOnCheckedChangeListener { _, isChecked ->
                when (templateNumber) {
                    1 -> {
                        GpsUtils.template1?.plusCodeEnable = isChecked
                    }

                    2 -> {
                        GpsUtils.template2?.plusCodeEnable = isChecked
                    }

                    else -> {
                        GpsUtils.template3?.plusCodeEnable = isChecked
                    }
                }
                binding?.demoLayout?.plusCode?.visibility =
                    if (isChecked) View.VISIBLE else View.GONE

            }
            // Same pattern for the latitude and longitude flag; the template field is spelled
            // latLongEnble.
            when (templateNumber) {
                1 -> {
                    binding?.latLongSwitch?.isChecked = GpsUtils.template1?.latLongEnble == true
                }

                2 -> {
                    binding?.latLongSwitch?.isChecked = GpsUtils.template2?.latLongEnble == true
                }

                else -> {
                    binding?.latLongSwitch?.isChecked = GpsUtils.template3?.latLongEnble == true
                }
            }
            binding?.latLongSwitch?.setOnCheckedChangeListener { _, isChecked ->
                when (templateNumber) {
                    1 -> {
                        GpsUtils.template1?.latLongEnble = isChecked
                    }

                    2 -> {
                        GpsUtils.template2?.latLongEnble = isChecked
                    }

                    else -> {
                        GpsUtils.template3?.latLongEnble = isChecked
                    }
                }
                binding?.demoLayout?.latLong?.visibility =
                    if (isChecked) View.VISIBLE else View.GONE

            }
            // Same pattern for the note flag, which shows or hides noteText in the preview.
            when (templateNumber) {
                1 -> {
                    binding?.addNoteSwitch?.isChecked = GpsUtils.template1?.noteEnable == true
                }

                2 -> {
                    binding?.addNoteSwitch?.isChecked = GpsUtils.template2?.noteEnable == true
                }

                else -> {
                    binding?.addNoteSwitch?.isChecked = GpsUtils.template3?.noteEnable == true
                }
            }
            binding?.addNoteSwitch?.setOnCheckedChangeListener { _, isChecked ->
                when (templateNumber) {
                    1 -> {
                        GpsUtils.template1?.noteEnable = isChecked
                    }

                    2 -> {
                        GpsUtils.template2?.noteEnable = isChecked
                    }

                    else -> {
                        GpsUtils.template3?.noteEnable = isChecked
                    }
                }

                binding?.demoLayout?.noteText?.visibility =
                    if (isChecked) View.VISIBLE else View.GONE

            }

            // This when has no else, so for a templateNumber outside 1 to 3 the label keeps the
            // text it had.
            when (templateNumber) {
                1 -> {
                    binding?.noteCodeSelected?.text = adressData?.note1
                }

                2 -> {
                    binding?.noteCodeSelected?.text = adressData?.note2
                }

                3 -> {
                    binding?.noteCodeSelected?.text = adressData?.note3
                }


            }
            // The dialog saves the typed note into adressData. The callback ignores the record it
            // receives and copies the note from adressData into both the row label and the
            // preview. A null adressData sets both texts to null, which a TextView shows as empty.
            binding?.noteCodeSelected?.setOnClickListener {
                context?.let { fragmentContext ->
                    showRoundedCornerAlertBox(fragmentContext) {
                        when (templateNumber) {
                            1 -> {
                                binding?.noteCodeSelected?.text = adressData?.note1
                                binding?.demoLayout?.noteText?.text = adressData?.note1
                            }

                            2 -> {
                                binding?.noteCodeSelected?.text = adressData?.note2
                                binding?.demoLayout?.noteText?.text = adressData?.note2
                            }

                            3 -> {
                                binding?.noteCodeSelected?.text = adressData?.note3
                                binding?.demoLayout?.noteText?.text = adressData?.note3
                            }


                        }
                    }
                }
            }
            // Opens the same dialog from the note row itself, but passes the nullable context;
            // showRoundedCornerAlertBox returns without a dialog when it is null.
            binding?.notetext?.setOnClickListener {
                showRoundedCornerAlertBox(context) {
                    when (templateNumber) {


                        1 -> {
                            binding?.noteCodeSelected?.text = adressData?.note1
                            binding?.demoLayout?.noteText?.text = adressData?.note1
                        }

                        2 -> {
                            binding?.noteCodeSelected?.text = adressData?.note2
                            binding?.demoLayout?.noteText?.text = adressData?.note2
                        }

                        3 -> {
                            binding?.noteCodeSelected?.text = adressData?.note3
                            binding?.demoLayout?.noteText?.text = adressData?.note3
                        }

                    }
                }
            }
            // One of two tabs. This one highlights settingText, shows the address settings panel
            // and hides the colour panel. The context check matters because resources throws when
            // the fragment is not attached.
            binding?.settingText?.setOnClickListener {
                if (context != null) {
                    binding?.settingText?.setBackgroundResource(R.drawable.rounded_corner_white_blue_stoke)
                    binding?.editText?.setBackgroundResource(R.drawable.rounded_corner_white_new_black)

                    binding?.settingText?.setTextColor(resources.getColor(R.color.active_green))
                    binding?.editText?.setTextColor(resources.getColor(R.color.white))
                    binding?.adressBottomLayout?.visibility = View.VISIBLE
                    binding?.colorBottom?.visibility = View.GONE
                }
            }
            // The colour tab, the mirror image of settingText: it shows colorBottom and hides
            // adressBottomLayout.
            binding?.editText?.setOnClickListener {

                if (context != null) {
                    binding?.settingText?.setBackgroundResource(R.drawable.rounded_corner_white_new_black)
                    binding?.editText?.setBackgroundResource(R.drawable.rounded_corner_white_blue_stoke)
                    binding?.settingText?.setTextColor(resources.getColor(R.color.white))
                    binding?.editText?.setTextColor(resources.getColor(R.color.active_green))
                    binding?.adressBottomLayout?.visibility = View.GONE
                    binding?.colorBottom?.visibility = View.VISIBLE
                }
            }


        } catch ( e:Exception) {
        }
    }

    /**
     * Opens the map type sheet with a tick on the current type. Each choice stores the localized
     * type name in the template and flags the map when the edited template is the active one. It
     * then refreshes the row and closes the sheet.
     */
    private fun mapTypeBottomSheet(context: Context) {
        var selected =
            when (templateNumber) {
                1 -> {
                    "${GpsUtils.template1?.mapType}"
                }

                2 -> {
                    "${GpsUtils.template2?.mapType}"
                }

                else -> {
                    "${GpsUtils.template3?.mapType}"
                }
            }
        val dialog = BottomSheetDialog(context, R.style.BootomSheetDialogTheme)
        val dialogView =
            layoutInflater.inflate(R.layout.bottom_sheet_map_type_layout, null)

        dialog.setContentView(dialogView)
        dialog.show()
        // A stored type may be a raw name such as "Satellite" or "roadmap", or a localized name
        // written by this sheet. Raw names become localized ones so visibleTick can compare them
        // with getString results; anything else passes through unchanged.
        selected =
            when (selected) {
                "Satellite" -> {
                    getString(R.string.satellite)
                }

                "Terrain" -> {
                    getString(R.string.terrain)
                }

                "Hybrid" -> {
                    getString(R.string.hybrid)
                }

                "roadmap" -> {
                    getString(R.string.roadmap)
                }

                "satellite" -> {
                    getString(R.string.satellite)
                }

                else -> {
                    "$selected"
                }
            }
        visibleTick(selected, dialogView)
        // Stores the localized string, not a raw name, so later reads reach the else branch of the
        // mappings and are compared as they are.
        dialogView.findViewById<LinearLayout>(R.id.road_side_map).setOnClickListener {
            when (templateNumber) {
                1 -> {
                    GpsUtils.template1?.mapType = getString(R.string.roadmap)
                }

                2 -> {
                    GpsUtils.template2?.mapType = getString(R.string.roadmap)
                }

                else -> {
                    GpsUtils.template3?.mapType = getString(R.string.roadmap)
                }
            }
            // new_hit_required is set and finalMapBitmap cleared only when the edited template is
            // the one named by TEMPLATE_SELECTED_STATIC. With TEMPLATE_SELECTED_STATIC 2, editing
            // template 2 sets them and editing template 1 does not. Any value other than 1 or 2
            // counts as template 3 here.
            if (GpsUtils.TEMPLATE_SELECTED_STATIC == 1) {
                if (templateNumber == 1) {
                    GpsUtils.new_hit_required = true
                    GpsUtils.finalMapBitmap = null
                }
            } else if (GpsUtils.TEMPLATE_SELECTED_STATIC == 2) {
                if (templateNumber == 2) {
                    GpsUtils.new_hit_required = true
                    GpsUtils.finalMapBitmap = null
                }

            } else {
                if (templateNumber == 3) {
                    GpsUtils.new_hit_required = true
                    GpsUtils.finalMapBitmap = null
                }

            }


            // Refreshes the row label, its thumbnail and the preview map image from the newly
            // stored type before the sheet closes.
            settingMapSelected()
            dialog.dismiss()
        }
        // Same steps as the road map choice, storing the localized satellite name.
        dialogView.findViewById<LinearLayout>(R.id.satellite_type_map).setOnClickListener {
            when (templateNumber) {
                1 -> {
                    GpsUtils.template1?.mapType = getString(R.string.satellite)
                }

                2 -> {
                    GpsUtils.template2?.mapType = getString(R.string.satellite)
                }

                else -> {
                    GpsUtils.template3?.mapType = getString(R.string.satellite)
                }
            }
            if (GpsUtils.TEMPLATE_SELECTED_STATIC == 1) {
                if (templateNumber == 1) {
                    GpsUtils.new_hit_required = true
                    GpsUtils.finalMapBitmap = null
                }
            } else if (GpsUtils.TEMPLATE_SELECTED_STATIC == 2) {
                if (templateNumber == 2) {
                    GpsUtils.new_hit_required = true
                    GpsUtils.finalMapBitmap = null
                }

            } else {
                if (templateNumber == 3) {
                    GpsUtils.new_hit_required = true
                    GpsUtils.finalMapBitmap = null
                }

            }

            settingMapSelected()
            dialog.dismiss()
        }
        // Same steps, storing the localized terrain name.
        dialogView.findViewById<LinearLayout>(R.id.terrain_type_map).setOnClickListener {
            when (templateNumber) {
                1 -> {
                    GpsUtils.template1?.mapType = getString(R.string.terrain)
                }

                2 -> {
                    GpsUtils.template2?.mapType = getString(R.string.terrain)
                }

                else -> {
                    GpsUtils.template3?.mapType = getString(R.string.terrain)
                }
            }
            if (GpsUtils.TEMPLATE_SELECTED_STATIC == 1) {
                if (templateNumber == 1) {
                    GpsUtils.new_hit_required = true
                    GpsUtils.finalMapBitmap = null
                }
            } else if (GpsUtils.TEMPLATE_SELECTED_STATIC == 2) {
                if (templateNumber == 2) {
                    GpsUtils.new_hit_required = true
                    GpsUtils.finalMapBitmap = null
                }

            } else {
                if (templateNumber == 3) {
                    GpsUtils.new_hit_required = true
                    GpsUtils.finalMapBitmap = null
                }

            }
            settingMapSelected()
            dialog.dismiss()
        }
        // Same steps, storing the localized hybrid name.
        dialogView.findViewById<LinearLayout>(R.id.hybrid_map_type).setOnClickListener {
            when (templateNumber) {
                1 -> {
                    GpsUtils.template1?.mapType = getString(R.string.hybrid)
                }

                2 -> {
                    GpsUtils.template2?.mapType = getString(R.string.hybrid)
                }

                else -> {
                    GpsUtils.template3?.mapType = getString(R.string.hybrid)
                }
            }
            if (GpsUtils.TEMPLATE_SELECTED_STATIC == 1) {
                if (templateNumber == 1) {
                    GpsUtils.new_hit_required = true
                    GpsUtils.finalMapBitmap = null
                }
            } else if (GpsUtils.TEMPLATE_SELECTED_STATIC == 2) {
                if (templateNumber == 2) {
                    GpsUtils.new_hit_required = true
                    GpsUtils.finalMapBitmap = null
                }

            } else {
                if (templateNumber == 3) {
                    GpsUtils.new_hit_required = true
                    GpsUtils.finalMapBitmap = null
                }

            }

            settingMapSelected()
            dialog.dismiss()
        }
    }

    /**
     * data is the address record shown in the preview; templateNumber picks which of its notes.
     */
    private fun setLayout(data: AdressData?) {
        // With no record, nothing here runs, including settingMapSelected, settingSubheadings and
        // settingStampSize. The stamp size row and the preview text and image sizes then keep
        // their layout values.
        if (binding != null && data != null) {
            binding?.demoLayout?.adressHeading?.text = data?.header
            binding?.demoLayout?.adressSubheading?.text = data?.subheading
            // Latitude 12.5 and longitude 77.6 give the lat label, "12.5", the long label and
            // "77.6°"; only the longitude gets a degree sign. A null part shows as "null".
            binding?.demoLayout?.latLong?.text =
                getString(R.string.lat) + data?.latitude + getString(R.string.long_text) + data?.longitude + "°"
            binding?.demoLayout?.plusCode?.text = data?.pluscode
            // Date and time are separated by three spaces. The time is upper-cased in the default
            // locale, so "10:15 pm" shows as "10:15 PM".
            binding?.demoLayout?.dataTime?.text = "${data?.date}   ${data?.time?.uppercase(Locale.getDefault())}"
            // Here any value other than 1 or 2 uses note3, unlike the note branches in listerner.
            // The preview always takes the note, empty or not, but only a non-empty note replaces
            // the row label.
            when (templateNumber) {
                1 -> {
                    binding?.demoLayout?.noteText?.text = data.note1
                    if (!TextUtils.isEmpty(data?.note1)) {
                        binding?.noteCodeSelected?.text = data.note1

                    }


                }

                2 -> {
                    binding?.demoLayout?.noteText?.text = data.note2
                    if (!TextUtils.isEmpty(data?.note2)) {
                        binding?.noteCodeSelected?.text = data.note2

                    }

                }

                else -> {
                    binding?.demoLayout?.noteText?.text = data.note3
                    if (!TextUtils.isEmpty(data?.note3)) {
                        binding?.noteCodeSelected?.text = data.note3

                    }
                }
            }
            // Refreshes the map row, the settings row summaries and the stamp size. The stamp size
            // step also sets the preview text sizes and the map image size.
            settingMapSelected()
            settingSubheadings(data)
            settingStampSize()


        }
    }

    /**
     * Attaches the two colour grids and the two transparency seek bars, then paints the preview
     * background from the stored colour. It runs after settingTextAndBgColor, so the progress
     * values set there reach no listener and are not written back.
     */
    private fun settingColorAdapter() {
        try {
            // The grid callback passes an index into textColorList, and an index at or past its
            // size is ignored. A choice stores the colour in the template and recolours all six
            // preview text views.
            val textColorAdapter = ColorGridAdapter(
                requireContext(),
                textColorList
            ) { colorIndex ->
                if (textColorList.size > colorIndex) {
                    currentSelectedTextColor = textColorList[colorIndex]
                    when (templateNumber) {
                        1 -> {
                            GpsUtils.template1?.textcolor = currentSelectedTextColor
                        }

                        2 -> {
                            GpsUtils.template2?.textcolor = currentSelectedTextColor
                        }

                        else -> {
                            GpsUtils.template3?.textcolor = currentSelectedTextColor
                        }
                    }
                    settingTextColor(currentSelectedTextColor)
                }
            }
            // Each template paints a different preview container: template1 uses
            // sivLabelInfoContainer, template2 uses frameContainerLayout, and any other value uses
            // frameContainerLayoutForThird.
            val backgroundColorAdapter = ColorGridAdapter(
                requireContext(),
                textColorList
            ) { colorIndex ->
                if (textColorList.size > colorIndex) {
                    currentSelectedBackgroundColor = textColorList[colorIndex]
                    when (templateNumber) {
                        1 -> {
                            GpsUtils.template1?.bgcolor = currentSelectedBackgroundColor
                            binding?.demoLayout?.sivLabelInfoContainer?.setBackgroundColor(
                                Color.parseColor(
                                    currentSelectedBackgroundColor
                                )
                            )
                        }

                        2 -> {
                            GpsUtils.template2?.bgcolor = currentSelectedBackgroundColor
                            binding?.demoLayout?.frameContainerLayout?.setBackgroundColor(
                                Color.parseColor(
                                    currentSelectedBackgroundColor
                                )
                            )
                        }

                        else -> {
                            GpsUtils.template3?.bgcolor = currentSelectedBackgroundColor
                            binding?.demoLayout?.frameContainerLayoutForThird?.setBackgroundColor(
                                Color.parseColor(
                                    currentSelectedBackgroundColor
                                )
                            )
                        }
                    }
                }
            }
            binding?.textColorRecyclerView?.adapter = textColorAdapter
            binding?.bgColorRecyclerView?.adapter = backgroundColorAdapter


            // The text seek bar is a transparency percentage. Progress p is stored as textalpha
            // and sets each text view's alpha to 1 - p/100, so 30 gives 0.7 and 0 leaves the text
            // opaque. The colour is reapplied on every change.
            binding?.textColorSeekBar?.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    binding?.persentageText?.text = "$progress %"
                    // An empty colour falls back to the palette's first entry, which then stays as
                    // the current text colour.
                    if (currentSelectedTextColor.isEmpty()) {
                        currentSelectedTextColor = textColorList.first()
                    }
                    settingTextColor(currentSelectedTextColor)
                    settingTextColorAlpha(progress)


                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
            // Same inverted mapping for the stamp background. Progress 25 stores bgAlpha 25 and
            // gives the container an alpha of 0.75, after repainting it with the current
            // background colour.
            binding?.backgroundColorSeekBar?.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    try {
                        binding?.persentageBackground?.text = "$progress %"
                        // The palette's first entry replaces an empty colour and is kept as the
                        // current one, so later changes reuse it.
                        if (currentSelectedBackgroundColor.isEmpty()) {
                            currentSelectedBackgroundColor = textColorList.first()
                        }
                        var bgcolor = currentSelectedBackgroundColor
                        if (bgcolor.isEmpty())
                            bgcolor = "#FFFFFF"

                        when (templateNumber) {
                            1 -> {
                                GpsUtils.template1?.bgAlpha = progress.toFloat()
                                binding?.demoLayout?.sivLabelInfoContainer?.setBackgroundColor(
                                    Color.parseColor(
                                        bgcolor
                                    )
                                )
                                binding?.demoLayout?.sivLabelInfoContainer?.alpha =
                                    1 - (progress.toFloat() / 100f)
                            }

                            2 -> {
                                GpsUtils.template2?.bgAlpha = progress.toFloat()
                                binding?.demoLayout?.frameContainerLayout?.setBackgroundColor(
                                    Color.parseColor(
                                        bgcolor
                                    )
                                )
                                binding?.demoLayout?.frameContainerLayout?.alpha =
                                    1 - (progress.toFloat() / 100f)
                            }

                            else -> {
                                GpsUtils.template3?.bgAlpha = progress.toFloat()
                                binding?.demoLayout?.frameContainerLayoutForThird?.setBackgroundColor(
                                    Color.parseColor(
                                        bgcolor
                                    )
                                )
                                binding?.demoLayout?.frameContainerLayoutForThird?.alpha =
                                    1 - (progress.toFloat() / 100f)
                            }
                        }



                    } catch ( e:Exception) {
                    }


                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })

            // Initial paint from the stored colour, run after all adapters and listeners are
            // attached. A null colour, or one Color.parseColor rejects, only skips this step
            // through the catch. Template1 also clears frameContainerLayout to transparent; the
            // other branches clear sivLabelInfoContainer.
            when (templateNumber) {
                1 -> {
                    binding?.demoLayout?.sivLabelInfoContainer?.setBackgroundColor(
                        Color.parseColor(
                            GpsUtils.template1?.bgcolor
                        )
                    )
                    binding?.demoLayout?.frameContainerLayout?.setBackgroundColor(resources.getColor(R.color.transparent))

                }

                2 -> {
                    binding?.demoLayout?.frameContainerLayout?.setBackgroundColor(
                        Color.parseColor(GpsUtils.template2?.bgcolor)
                    )
                    binding?.demoLayout?.sivLabelInfoContainer?.setBackgroundColor(resources.getColor(R.color.transparent))
                }

                else -> {
                    binding?.demoLayout?.frameContainerLayoutForThird?.setBackgroundColor(
                        Color.parseColor(
                            GpsUtils.template3?.bgcolor
                        )
                    )
                    binding?.demoLayout?.sivLabelInfoContainer?.setBackgroundColor(resources.getColor(R.color.transparent))
                }
            }


        } catch ( e:Exception) {
        }

    }

    /**
     * Shows the stored map type on the row label, localized where it is a known raw name, and
     * picks the matching drawable for both the row thumbnail and the preview map. A null template
     * shows "null" and an empty type shows a single space. A value matching none of the four
     * localized names leaves both images as they were.
     */
    private fun settingMapSelected() {
        var selected =
            when (templateNumber) {
                1 -> {
                    "${GpsUtils.template1?.mapType}"
                }

                2 -> {
                    "${GpsUtils.template2?.mapType}"
                }

                else -> {
                    "${GpsUtils.template3?.mapType}"
                }
            }
        if (selected.isEmpty())
            selected = " "
        selected =
            when (selected) {
                "Hybrid" -> getString(R.string.hybrid)
                "Satellite" -> getString(R.string.satellite)
                "satellite" -> getString(R.string.satellite)
                "Terrain" -> getString(R.string.terrain)
                "roadmap" -> getString(R.string.roadmap)
                else -> {
                    "$selected"
                }
            }
        binding?.mapTypeSelected?.text = selected
        // Comparison is against the same getString values the sheet stores, so both raw and
        // localized stored names reach a drawable.
        if (selected == getString(R.string.roadmap)) {
            binding?.mapTypeSwitch?.setImageResource(R.drawable.mapplaceholder)
            binding?.demoLayout?.mapImageView?.setImageResource(R.drawable.mapplaceholder)


        } else if (selected == getString(R.string.satellite)) {
            binding?.mapTypeSwitch?.setImageResource(R.drawable.sateliteview)
            binding?.demoLayout?.mapImageView?.setImageResource(R.drawable.sateliteview)

        } else if (selected == getString(R.string.terrain)) {
            binding?.mapTypeSwitch?.setImageResource(R.drawable.terrain)
            binding?.demoLayout?.mapImageView?.setImageResource(R.drawable.terrain)

        } else if (selected == getString(R.string.hybrid)) {
            binding?.mapTypeSwitch?.setImageResource(R.drawable.hybridview)
            binding?.demoLayout?.mapImageView?.setImageResource(R.drawable.hybridview)

        }

    }

    /**
     * bottomEnable true gives the localized bottom label. False, a null flag or a null template
     * give the top label.
     */
    private fun settingStampPosition() {
        val selected =
            when (templateNumber) {
                1 -> {
                    GpsUtils.template1?.bottomEnable == true
                }

                2 -> {
                    GpsUtils.template2?.bottomEnable == true
                }

                else -> {
                    GpsUtils.template3?.bottomEnable == true
                }
            }
        // topselected also feeds stampPositionBottomSheet, which pre-checks its radio buttons by
        // comparing against these two strings.
        topselected = if (selected) getString(R.string.bottom) else getString(R.string.top)
        binding?.stampPositionSelected?.text = topselected
    }

    /**
     * The raw stored size goes on the label first. settingTemplateSize replaces it with the
     * localized word only for "Large", "Medium" or "Small", so a null size stays as "null".
     */
    private fun settingStampSize() {
        val stampSizeSelected =
            when (templateNumber) {
                1 -> {
                    "${GpsUtils.template1?.stampSize}"
                }

                2 -> {
                    "${GpsUtils.template2?.stampSize}"
                }

                else -> {
                    "${GpsUtils.template3?.stampSize}"
                }
            }
        // settingTemplateSize also resizes the preview, so this is where the stored size first
        // reaches the preview.
        binding?.stampSizeSelected?.text = stampSizeSelected
        settingTemplateSize(stampSizeSelected)
    }

    /**
     * Fills the summaries under each settings row. Latitude 12.5 and longitude 77.6 show as "12.5°
     * |  77.6°", with two spaces around the bar; date and time are joined by " | ".
     */
    private fun settingSubheadings(data: AdressData?) {
        try {
            binding?.adressTypeSelected?.text = data?.header
            binding?.dateTimeSelected?.text = "${data?.date} | ${data?.time?.uppercase(Locale.getDefault())}"
            binding?.latLongSelected?.text =
                "${data?.latitude}°  |  ${data?.longitude}°"
            binding?.plusCodeSelected?.text = data?.pluscode
        } catch (e:Exception) {
        }
    }

    /**
     * Sizes the preview text and map image for a stamp size key. Starting values are the
     * fourteen_dp and nine_dp dimensions and an image 25% of the screen width by 14% of its
     * height. The keys change only the text sizes and the image height; an unknown key keeps the
     * starting values.
     */
    private fun settingTemplateSize(size: String) {
        try {
            val metrics = resources.displayMetrics
            val density = metrics.density
            var textSize = resources.getDimension(R.dimen.fourteen_dp)
            var subHeadingText = resources.getDimension(R.dimen.nine_dp)
            val screenWidth = resources.displayMetrics.widthPixels
            val screenHeight = resources.displayMetrics.heightPixels
            // On a 1080 by 2340 pixel screen the image is 270 wide and 327 high, since 0.14 × 2340
            // = 327.6 and toInt truncates.
            var imageWidth = (screenWidth * 0.25).toInt()
            var imageHeight = (screenHeight * 0.14).toInt()

            when (size) {
                "Large" -> {
                    binding?.stampSizeSelected?.text = getString(R.string.large)
                    textSize = resources.getDimension(R.dimen.fourteen_dp)
                    subHeadingText = resources.getDimension(R.dimen.twelve_dp)
                }

                "Medium" -> {
                    binding?.stampSizeSelected?.text = getString(R.string.medium)
                    textSize = resources.getDimension(R.dimen.thirteen_dp)
                    subHeadingText = resources.getDimension(R.dimen.elevin_dp)
                    // On the same screen Medium gives a height of 280 (280.8 truncated) and Small
                    // gives 234.
                    imageHeight = (screenHeight * 0.12).toInt()

                }

                "Small" -> {
                    binding?.stampSizeSelected?.text = getString(R.string.small)
                    textSize = resources.getDimension(R.dimen.elevin_dp)
                    subHeadingText = resources.getDimension(R.dimen.nine_dp)
                    imageHeight = (screenHeight * 0.10).toInt()


                }


            }
            // getDimension returns pixels, and dividing by density turns them back into dp; the
            // textSize setter reads the number as sp. For example, 42 px at density 3.0 becomes
            // 14.
            textSize /= density
            subHeadingText /= density
            // New RelativeLayout params replace whatever the layout file gave this view; only
            // CENTER_VERTICAL is added back.
            binding?.demoLayout?.mapImageView?.apply {
                val layoutParams = RelativeLayout.LayoutParams(imageWidth, imageHeight)
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                this.layoutParams = layoutParams
            }

            // The heading uses textSize; every other preview line uses subHeadingText.
            binding?.demoLayout?.adressHeading?.textSize = textSize
            binding?.demoLayout?.adressSubheading?.textSize = subHeadingText
            binding?.demoLayout?.latLong?.textSize = subHeadingText
            binding?.demoLayout?.plusCode?.textSize = subHeadingText
            binding?.demoLayout?.dataTime?.textSize = subHeadingText
            binding?.demoLayout?.noteText?.textSize = subHeadingText

        } catch (e:Exception) {
        }
    }

    /**
     * Loads the stored colours and transparency percentages into the seek bars, their percentage
     * labels, the current colour fields and the preview. It runs before settingColorAdapter
     * attaches the seek bar listeners, so setting progress here triggers nothing and writes
     * nothing back.
     */
    private fun settingTextAndBgColor() {
        try {
            when (templateNumber) {
                1 -> {
                    val textColor = GpsUtils.template1?.textcolor
                    val bgcolor = GpsUtils.template1?.bgcolor
                    val textalpha = GpsUtils.template1?.textalpha
                    val bgAlpha = GpsUtils.template1?.bgAlpha
                    // A stored percentage such as 37.0 sets the seek bar to 37 and shows "37 %".
                    bgAlpha?.let {
                        binding?.backgroundColorSeekBar?.progress =
                            it.toInt()
                        binding?.persentageBackground?.text =
                            "${it.toInt()} %"
                    }
                    textalpha?.let {
                        binding?.textColorSeekBar?.progress =
                            it.toInt()
                        binding?.persentageText?.text =
                            "${it.toInt()} %"
                    }
                    // A null background colour becomes an empty string, so the seek bar's fallback
                    // applies.
                    currentSelectedBackgroundColor = GpsUtils.template1?.bgcolor ?: ""
                    // A null stored text colour becomes the string "null", which Color.parseColor
                    // rejects. settingTextColor catches that when the text seek bar later
                    // reapplies it.
                    currentSelectedTextColor = "${GpsUtils.template1?.textcolor}"
                    // Template1 paints only when both colours are present. The alphas below still
                    // apply even when a colour is null.
                    if (bgcolor != null && textColor != null) {
                        binding?.demoLayout?.sivLabelInfoContainer?.setBackgroundColor(
                            Color.parseColor(
                                bgcolor
                            )
                        )
                        binding?.demoLayout?.adressHeading?.setTextColor(Color.parseColor(textColor))
                        binding?.demoLayout?.adressSubheading?.setTextColor(Color.parseColor(textColor))
                        binding?.demoLayout?.dataTime?.setTextColor(Color.parseColor(textColor))
                        binding?.demoLayout?.plusCode?.setTextColor(Color.parseColor(textColor))
                        binding?.demoLayout?.noteText?.setTextColor(Color.parseColor(textColor))
                        binding?.demoLayout?.latLong?.setTextColor(Color.parseColor(textColor))

                    }

                    // A stored bgAlpha of 60 gives the container an alpha of 0.4. A null
                    // percentage leaves the alpha untouched.
                    bgAlpha?.let {
                        binding?.demoLayout?.sivLabelInfoContainer?.alpha =
                            1 - (it / 100f)
                    }

                    textalpha?.let {
                        val textAlphaValue = 1 - (it / 100f)
                        binding?.demoLayout?.adressHeading?.alpha = textAlphaValue
                        binding?.demoLayout?.adressSubheading?.alpha = textAlphaValue
                        binding?.demoLayout?.dataTime?.alpha = textAlphaValue
                        binding?.demoLayout?.plusCode?.alpha = textAlphaValue
                        binding?.demoLayout?.noteText?.alpha = textAlphaValue
                        binding?.demoLayout?.latLong?.alpha = textAlphaValue
                    }

                }

                2 -> {
                    val textColor = GpsUtils.template2?.textcolor
                    val bgcolor = GpsUtils.template2?.bgcolor
                    val textalpha = GpsUtils.template2?.textalpha
                    val bgAlpha = GpsUtils.template2?.bgAlpha
                    bgAlpha?.let {
                        binding?.backgroundColorSeekBar?.progress =
                            it.toInt()
                        binding?.persentageBackground?.text =
                            "${it.toInt()} %"
                    }
                    textalpha?.let {
                        binding?.textColorSeekBar?.progress =
                            it.toInt()
                        binding?.persentageText?.text =
                            "${it.toInt()} %"
                    }
                    currentSelectedBackgroundColor = GpsUtils.template2?.bgcolor ?: ""
                    currentSelectedTextColor = "${GpsUtils.template2?.textcolor}"
                    // This branch uses colours and alphas without null checks. A null colour makes
                    // Color.parseColor throw and a null alpha makes !! throw, and the outer catch
                    // then skips the rest of the branch.
                    binding?.demoLayout?.frameContainerLayout?.setBackgroundColor(
                        Color.parseColor(
                            bgcolor
                        )
                    )
                    binding?.demoLayout?.adressHeading?.setTextColor(Color.parseColor(textColor))
                    binding?.demoLayout?.adressSubheading?.setTextColor(Color.parseColor(textColor))
                    binding?.demoLayout?.dataTime?.setTextColor(Color.parseColor(textColor))
                    binding?.demoLayout?.plusCode?.setTextColor(Color.parseColor(textColor))
                    binding?.demoLayout?.noteText?.setTextColor(Color.parseColor(textColor))
                    binding?.demoLayout?.latLong?.setTextColor(Color.parseColor(textColor))

                    // The same inverted mapping: bgAlpha 40 gives 1 - 0.4 = 0.6 for
                    // frameContainerLayout.
                    val bgAlphaValue = 1 - (bgAlpha?.div(100f))!!
                    binding?.demoLayout?.frameContainerLayout?.alpha = bgAlphaValue

                    val textAlphaValue = 1 - (textalpha?.div(100f))!!
                    binding?.demoLayout?.adressHeading?.alpha = textAlphaValue
                    binding?.demoLayout?.adressSubheading?.alpha = textAlphaValue
                    binding?.demoLayout?.dataTime?.alpha = textAlphaValue
                    binding?.demoLayout?.plusCode?.alpha = textAlphaValue
                    binding?.demoLayout?.noteText?.alpha = textAlphaValue
                    binding?.demoLayout?.latLong?.alpha = textAlphaValue

                }

                else -> {
                    val textColor = GpsUtils.template3?.textcolor
                    val bgcolor = GpsUtils.template3?.bgcolor
                    val textalpha = GpsUtils.template3?.textalpha
                    val bgAlpha = GpsUtils.template3?.bgAlpha
                    bgAlpha?.let {
                        binding?.backgroundColorSeekBar?.progress =
                            it.toInt()
                        binding?.persentageBackground?.text =
                            "${it.toInt()} %"
                    }
                    textalpha?.let {
                        binding?.textColorSeekBar?.progress =
                            it.toInt()
                        binding?.persentageText?.text =
                            "${it.toInt()} %"
                    }
                    currentSelectedBackgroundColor = GpsUtils.template3?.bgcolor ?: ""
                    currentSelectedTextColor = "${GpsUtils.template3?.textcolor}"
                    // Colours are checked as in template1, but the alphas below go through !!. A
                    // null percentage therefore throws, and the catch skips the remaining alpha
                    // steps.
                    if (bgcolor != null && textColor != null) {
                        binding?.demoLayout?.frameContainerLayoutForThird?.setBackgroundColor(
                            Color.parseColor(
                                bgcolor
                            )
                        )
                        binding?.demoLayout?.adressHeading?.setTextColor(Color.parseColor(textColor))
                        binding?.demoLayout?.adressSubheading?.setTextColor(Color.parseColor(textColor))
                        binding?.demoLayout?.dataTime?.setTextColor(Color.parseColor(textColor))
                        binding?.demoLayout?.plusCode?.setTextColor(Color.parseColor(textColor))
                        binding?.demoLayout?.noteText?.setTextColor(Color.parseColor(textColor))
                        binding?.demoLayout?.latLong?.setTextColor(Color.parseColor(textColor))

                    }
                    val bgAlphaValue = 1 - (bgAlpha?.div(100f))!!
                    binding?.demoLayout?.frameContainerLayoutForThird?.alpha = bgAlphaValue

                    val textAlphaValue = 1 - (textalpha?.div(100f))!!
                    binding?.demoLayout?.adressHeading?.alpha = textAlphaValue
                    binding?.demoLayout?.adressSubheading?.alpha = textAlphaValue
                    binding?.demoLayout?.dataTime?.alpha = textAlphaValue
                    binding?.demoLayout?.plusCode?.alpha = textAlphaValue
                    binding?.demoLayout?.noteText?.alpha = textAlphaValue
                    binding?.demoLayout?.latLong?.alpha = textAlphaValue
                }


            }
        } catch ( e:Exception) {
        }

    }

    /**
     * Parses the hex string once for each preview text view. A string Color.parseColor rejects
     * throws on the first call, so the catch leaves all six views unchanged.
     */
    private fun settingTextColor(currentSelectedTextColor: String) {
        try {
            binding?.demoLayout?.adressHeading?.setTextColor(Color.parseColor(currentSelectedTextColor))
            binding?.demoLayout?.adressSubheading?.setTextColor(Color.parseColor(currentSelectedTextColor))
            binding?.demoLayout?.dataTime?.setTextColor(Color.parseColor(currentSelectedTextColor))
            binding?.demoLayout?.plusCode?.setTextColor(Color.parseColor(currentSelectedTextColor))
            binding?.demoLayout?.noteText?.setTextColor(Color.parseColor(currentSelectedTextColor))
            binding?.demoLayout?.latLong?.setTextColor(Color.parseColor(currentSelectedTextColor))
        } catch ( e:Exception) {
        }
    }

    /**
     * Stores progress as the template's textalpha and applies the inverted alpha to all six
     * preview text views. For example, progress 100 would give alpha 0.
     */
    private fun settingTextColorAlpha(progress: Int) {
        val textAlphaValue = 1 - (progress.toFloat() / 100f)
        when (templateNumber) {
            1 -> {
                GpsUtils.template1?.textalpha = progress.toFloat()
            }

            2 -> {
                GpsUtils.template2?.textalpha = progress.toFloat()
            }

            else -> {
                GpsUtils.template3?.textalpha = progress.toFloat()
            }
        }
        binding?.demoLayout?.adressHeading?.alpha = textAlphaValue
        binding?.demoLayout?.adressSubheading?.alpha = textAlphaValue
        binding?.demoLayout?.dataTime?.alpha = textAlphaValue
        binding?.demoLayout?.plusCode?.alpha = textAlphaValue
        binding?.demoLayout?.noteText?.alpha = textAlphaValue
        binding?.demoLayout?.latLong?.alpha = textAlphaValue
    }

    /**
     * Opens a dialog for typing the current template's note, prefilled from the saved record. On
     * OK it saves the note and passes a copied record to callback. Nothing happens when context is
     * null.
     */
    private fun showRoundedCornerAlertBox(
        context: Context?,
        callback: (AdressData) -> Unit
    ) {
        // Create the dialog
        if (context != null) {
            // The dialog borrows the bottom sheet theme. The title feature is dropped before
            // setContentView, since requestWindowFeature must come first.
            val dialog = Dialog(context, R.style.BootomSheetDialogTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.rounded_corner_dialog_enterext)
            // Get views
            val alerBox = dialog.findViewById(R.id.alert_box) as LinearLayout
            val messageTextView = dialog.findViewById(R.id.alert_message_text) as EditText

            // Set rounded corner background to the alert box
            alerBox.setBackgroundResource(R.drawable.rectangle_rounded_alertbox)

            // Set internal padding for alert box
            val internalPadding = 20
            // setPadding takes pixels, so the 20 is not scaled by screen density.
            alerBox.setPadding(
                internalPadding,
                internalPadding,
                internalPadding,
                internalPadding
            )

            // Reload the saved address data, then show the current note on the main thread
            CoroutineScope(Dispatchers.IO).launch {
                // The record read here replaces the one loaded when the fragment was built, and
                // this assignment runs on an IO thread. The OK handler later edits whatever
                // adressData holds at that moment.
                adressData =
                    AppThemePrefrences.appConfig?.get("adressdata") as? AdressData
                // Views may only be touched on the main thread, hence the second launch to fill
                // the EditText. For a templateNumber outside 1 to 3 the field stays as the layout
                // left it.
                CoroutineScope(Dispatchers.Main).launch {
                    when (templateNumber) {
                        1 -> messageTextView.setText(adressData?.note1)
                        2 -> messageTextView.setText(adressData?.note2)
                        3 -> messageTextView.setText(adressData?.note3)
                    }
                }
            }
            // Set message text color to white
            messageTextView.setTextColor(Color.WHITE)
            // Set click listeners for buttons
            val dismissButton = dialog.findViewById(R.id.dismiss_button) as ImageView
            dismissButton.setOnClickListener {
                // Handle dismiss button click
                dialog.dismiss()
            }

            // OK is looked up as nullable; if it is absent, no note can be saved from this dialog.
            val okButton = dialog.findViewById(R.id.ok_button) as TextView?
            okButton?.setOnClickListener {
                // Save the entered note and pass the updated address data back
                val text = messageTextView.text.toString()
                // With a templateNumber outside 1 to 3 no note changes, yet a record is still
                // built, stored when present, and passed on.
                when (templateNumber) {
                    1 -> {
                        // When adressData is null these assignments do nothing, and the copy below
                        // then has only null fields.
                        adressData?.note1 = text

                    }

                    2 -> {
                        adressData?.note2 = text
                    }

                    3 -> {
                        adressData?.note3 = text
                    }
                }
                // A new record is built field by field from the current one, stored under
                // "adressdata" only when there is one (before any fix none is made up, as readers
                // take a record for a fix) and passed to the callback before the dialog closes.
                val updatedAdressData = AdressData(
                    adressData?.header,
                    adressData?.subheading,
                    adressData?.latitude,
                    adressData?.longitude,
                    adressData?.pluscode,
                    adressData?.time, adressData?.date,
                    adressData?.note1, adressData?.note2, adressData?.note3
                )
                if (adressData != null) AppThemePrefrences.appConfig?.put("adressdata", updatedAdressData)
                // The callers in this file ignore this argument and read adressData, whose note
                // was set just above.
                callback(updatedAdressData)
                dialog.dismiss()
            }

            // Show the dialog
            dialog.show()
        }
    }

    /**
     * Opens the position sheet with the radio matching topselected checked. A choice writes
     * bottomEnable into the template and refreshes only the row label. The sheet stays open, and
     * the preview is not moved here.
     */
    private fun stampPositionBottomSheet(context: Context) {
        val dialog = BottomSheetDialog(context, R.style.BootomSheetDialogTheme)
        val dialogView =
            layoutInflater.inflate(R.layout.bottom_sheet_stamp_position_layout, null)
        dialog.setContentView(dialogView)
        dialog.show()
        val topRadioButton = dialogView.findViewById<RadioButton>(R.id.radioButtonTop)
        val bottomRadioButton = dialogView.findViewById<RadioButton>(R.id.radioButtonBottom)
        // topselected holds a label set by settingStampPosition, so this compares it against the
        // same getString values.
        if (topselected == getString(R.string.top)) {
            topRadioButton.isChecked = true
        } else if (topselected == getString(R.string.bottom)) {
            bottomRadioButton.isChecked = true
        }
        topRadioButton?.setOnClickListener {
            when (templateNumber) {
                1 -> {
                    GpsUtils.template1?.bottomEnable = false
                }

                2 -> {
                    GpsUtils.template2?.bottomEnable = false
                }

                else -> {
                    GpsUtils.template3?.bottomEnable = false
                }
            }
            settingStampPosition()

        }
        bottomRadioButton?.setOnClickListener {
            when (templateNumber) {
                1 -> {
                    GpsUtils.template1?.bottomEnable = true
                }

                2 -> {
                    GpsUtils.template2?.bottomEnable = true
                }

                else -> {
                    GpsUtils.template3?.bottomEnable = true
                }
            }
            settingStampPosition()
        }

    }

    /**
     * Sets each preview row's first visibility from the template's flags. Only a flag that is true
     * shows its row; false or null hides it. It runs last in onViewCreated, after setLayout has
     * filled the texts.
     */
    private fun updatingAdressLayout() {
        try {
            val adressEnable: Boolean?
            val dateTimeEnable: Boolean?
            val plusCode: Boolean?
            val latLong: Boolean?
            val noteEnble: Boolean?
            when (templateNumber) {
                1 -> {
                    adressEnable = GpsUtils.template1?.adressEnable
                    dateTimeEnable = GpsUtils.template1?.dataTimeEnable
                    plusCode = GpsUtils.template1?.plusCodeEnable
                    latLong = GpsUtils.template1?.latLongEnble
                    noteEnble = GpsUtils.template1?.noteEnable

                }

                2 -> {
                    adressEnable = GpsUtils.template2?.adressEnable
                    dateTimeEnable = GpsUtils.template2?.dataTimeEnable
                    plusCode = GpsUtils.template2?.plusCodeEnable
                    latLong = GpsUtils.template2?.latLongEnble
                    noteEnble = GpsUtils.template2?.noteEnable

                }

                else -> {
                    adressEnable = GpsUtils.template3?.adressEnable
                    dateTimeEnable = GpsUtils.template3?.dataTimeEnable
                    plusCode = GpsUtils.template3?.plusCodeEnable
                    latLong = GpsUtils.template3?.latLongEnble
                    noteEnble = GpsUtils.template3?.noteEnable
                }
            }
            // The single address flag controls both the heading and the subheading, as in the
            // address switch listener.
            binding?.demoLayout?.adressHeading?.visibility =
                if (adressEnable == true) View.VISIBLE else View.GONE
            binding?.demoLayout?.adressSubheading?.visibility =
                if (adressEnable == true) View.VISIBLE else View.GONE
            binding?.demoLayout?.dataTime?.visibility =
                if (dateTimeEnable == true) View.VISIBLE else View.GONE
            binding?.demoLayout?.plusCode?.visibility =
                if (plusCode == true) View.VISIBLE else View.GONE
            binding?.demoLayout?.latLong?.visibility =
                if (latLong == true) View.VISIBLE else View.GONE
            binding?.demoLayout?.noteText?.visibility =
                if (noteEnble == true) View.VISIBLE else View.GONE
        } catch ( e:Exception) {
        }
    }

    /**
     * Shows exactly one tick when selected equals one of the four localized type names. For any
     * other name, all four ticks keep the visibility the layout gave them.
     */
    private fun visibleTick(selected: String, dialogView: View) {
        val road = dialogView.findViewById<ImageView>(R.id.road_side_tick)
        val satellite = dialogView.findViewById<ImageView>(R.id.satellite_type_tick)
        val terrain = dialogView.findViewById<ImageView>(R.id.terrain_type_tick)
        val hybrid = dialogView.findViewById<ImageView>(R.id.hybrid_map_tick)
        if (selected == getString(R.string.roadmap)) {
            road.visibility = View.VISIBLE
            satellite.visibility = View.GONE
            terrain.visibility = View.GONE
            hybrid.visibility = View.GONE

        } else if (selected == getString(R.string.satellite)) {
            road.visibility = View.GONE
            satellite.visibility = View.VISIBLE
            terrain.visibility = View.GONE
            hybrid.visibility = View.GONE

        } else if (selected == getString(R.string.terrain)) {
            road.visibility = View.GONE
            satellite.visibility = View.GONE
            terrain.visibility = View.VISIBLE
            hybrid.visibility = View.GONE
        } else if (selected == getString(R.string.hybrid)) {
            road.visibility = View.GONE
            satellite.visibility = View.GONE
            terrain.visibility = View.GONE
            hybrid.visibility = View.VISIBLE
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Bundle.getInt returns 0 when the key is absent, and a null bundle leaves templateNumber
        // null. Both fall into the template3 branches.
        templateNumber = arguments?.getInt("templateselected")
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentEditTemplateBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * The order matters. listerner loads switch states before attaching their listeners and sets
     * topselected. settingTextAndBgColor moves the seek bars before settingColorAdapter attaches
     * theirs. setLayout then fills texts and sizes, and updatingAdressLayout sets row visibility
     * last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with the settings tab highlighted. Panel visibility comes from the layout until a
        // tab is tapped.
        binding?.settingText?.setBackgroundResource(R.drawable.rounded_corner_white_blue_stoke)
        binding?.editText?.setBackgroundResource(R.drawable.rounded_corner_white_new_black)
        listerner()
        settingTextAndBgColor()
        settingColorAdapter()
        setLayout(adressData)
        updatingAdressLayout()
    }

    /**
     * Opens the size sheet with the stored size pre-checked; any stored value other than "Large",
     * "Medium" or "Small", null included, checks none. Each choice stores the English key, not a
     * localized word, and resizes the preview through settingTemplateSize, which also relabels the
     * row. The sheet stays open, and no map flag is touched.
     */
    fun stampSizeBottomSheet(context: Context) {
        val stampSizeSelected =
            when (templateNumber) {
                1 -> {
                    "${GpsUtils.template1?.stampSize}"
                }

                2 -> {
                    "${GpsUtils.template2?.stampSize}"
                }

                else -> {
                    "${GpsUtils.template3?.stampSize}"
                }
            }

        val dialog = BottomSheetDialog(context, R.style.BootomSheetDialogTheme)
        val dialogView =
            layoutInflater.inflate(R.layout.bottom_sheet_stamp_size_layout, null)
        dialog.setContentView(dialogView)
        dialog.show()
        val largeRadioButton = dialogView.findViewById<RadioButton>(R.id.radioButtonLarge)
        val mediumRadioButton = dialogView.findViewById<RadioButton>(R.id.radioButtonMedium)
        val smallRadioButton = dialogView.findViewById<RadioButton>(R.id.radioButtonSmall)
        when (stampSizeSelected) {
            "Large" -> {
                largeRadioButton.isChecked = true
            }

            "Medium" -> {
                mediumRadioButton.isChecked = true
            }

            "Small" -> {
                smallRadioButton.isChecked = true
            }
        }
        // The key stored here is read back by settingStampSize and by this sheet, so it must match
        // one of the three literals in settingTemplateSize.
        largeRadioButton.setOnClickListener {
            when (templateNumber) {
                1 -> {
                    GpsUtils.template1?.stampSize = "Large"
                }

                2 -> {
                    GpsUtils.template2?.stampSize = "Large"
                }

                else -> {
                    GpsUtils.template3?.stampSize = "Large"
                }
            }
            settingTemplateSize("Large")

        }
        mediumRadioButton.setOnClickListener {
            when (templateNumber) {
                1 -> {
                    GpsUtils.template1?.stampSize = "Medium"
                }

                2 -> {
                    GpsUtils.template2?.stampSize = "Medium"
                }

                else -> {
                    GpsUtils.template3?.stampSize = "Medium"
                }
            }
            settingTemplateSize("Medium")

        }
        smallRadioButton.setOnClickListener {
            when (templateNumber) {
                1 -> {
                    GpsUtils.template1?.stampSize = "Small"
                }

                2 -> {
                    GpsUtils.template2?.stampSize = "Small"
                }

                else -> {
                    GpsUtils.template3?.stampSize = "Small"
                }
            }
            settingTemplateSize("Small")

        }

    }


}
