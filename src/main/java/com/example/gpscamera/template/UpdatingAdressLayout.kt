/*
 * Shows or hides text rows in the three included stamp layouts of a TemplateActivity. The function
 * reads the activity's binding and takes out the three ItemFirstBinding includes. For each include
 * it sets the address heading and subheading, the date-time, plus code, lat-long and note views to
 * VISIBLE or GONE, using one flag for each. Nothing is stored between calls, and each call
 * rewrites every one of these views, so the latest call wins.
 */
package com.example.gpscamera.template

import android.view.View

import com.example.gpscamera.databinding.ActivityTemplateBinding
import com.example.gpscamera.databinding.ItemFirstBinding

/**
 * The flags without a suffix (address, date, plusCode, latLong, addNote) drive includelayout. A
 * null flag counts as false, so a view is shown only when its flag is explicitly true.
 */
fun updatingAdressLayout(
    activity: TemplateActivity,
    address: Boolean?,
    date: Boolean?,
    plusCode: Boolean?,
    latLong: Boolean?,
    addNote: Boolean?,
    adresslayout2: Boolean?,
    datelayout2: Boolean?,
    datelayout3: Boolean?,
    plusCodeLayout2: Boolean?,
    plusCodeLayout3: Boolean?,
    latLongLayout2: Boolean?,
    latLongLayout3: Boolean?,
    addNoteLayout2: Boolean?,
    addNoteLayout3: Boolean?,
    addresslayout3: Boolean?
) {
    // Any exception thrown while setting visibility is caught and ignored. Writes made before it
    // stay applied, and the writes after it are skipped.
    try {
        // The binding and each include may be null. Every write goes through ?.let, so a missing
        // binding or include turns its writes into no-ops instead of throwing.
        val binding: ActivityTemplateBinding? = activity.binding
        val includelayout: ItemFirstBinding? = binding?.includelayout
        val includelayout2: ItemFirstBinding? = binding?.includelayout2
        val includelayout3: ItemFirstBinding? = binding?.includelayout3
        // One flag governs two views, so the heading and subheading are always shown or hidden
        // together.
        if (address == true) {
            includelayout?.let { it.adressHeading.visibility = View.VISIBLE }
            includelayout?.let { it.adressSubheading.visibility = View.VISIBLE }
        } else {
            // GONE is used rather than INVISIBLE, so a hidden row takes no space and the rows
            // below it move up.
            includelayout?.let { it.adressHeading.visibility = View.GONE }
            includelayout?.let { it.adressSubheading.visibility = View.GONE }
        }
        if (date == true)
            includelayout?.let { it.dataTime.visibility = View.VISIBLE }
        else
            includelayout?.let { it.dataTime.visibility = View.GONE }

        if (plusCode == true)
            includelayout?.let { it.plusCode.visibility = View.VISIBLE }
        else
            includelayout?.let { it.plusCode.visibility = View.GONE }

        if (latLong == true)
            includelayout?.let { it.latLong.visibility = View.VISIBLE }
        else
            includelayout?.let { it.latLong.visibility = View.GONE }

        if (addNote == true)
            includelayout?.let { it.noteText.visibility = View.VISIBLE }
        else
            includelayout?.let { it.noteText.visibility = View.GONE }

        // The flags ending in "2" drive includelayout2.
        if (adresslayout2 == true) {
            includelayout2?.let { it.adressHeading.visibility = View.VISIBLE }
            includelayout2?.let { it.adressSubheading.visibility = View.VISIBLE }
        } else {
            includelayout2?.let { it.adressHeading.visibility = View.GONE }
            includelayout2?.let { it.adressSubheading.visibility = View.GONE }
        }
        if (datelayout2 == true)
            includelayout2?.let { it.dataTime.visibility = View.VISIBLE }
        else
            includelayout2?.let { it.dataTime.visibility = View.GONE }

        // The flags ending in "3" drive includelayout3. For example, datelayout3 = true shows the
        // date on the third layout.
        if (datelayout3 == true)
            includelayout3?.let { it.dataTime.visibility = View.VISIBLE }
        else
            includelayout3?.let { it.dataTime.visibility = View.GONE }

        if (plusCodeLayout2 == true)
            includelayout2?.let { it.plusCode.visibility = View.VISIBLE }
        else
            includelayout2?.let { it.plusCode.visibility = View.GONE }

        if (plusCodeLayout3 == true)
            includelayout3?.let { it.plusCode.visibility = View.VISIBLE }
        else
            includelayout3?.let { it.plusCode.visibility = View.GONE }

        if (latLongLayout2 == true)
            includelayout2?.let { it.latLong.visibility = View.VISIBLE }
        else
            includelayout2?.let { it.latLong.visibility = View.GONE }

        if (latLongLayout3 == true)
            includelayout3?.let { it.latLong.visibility = View.VISIBLE }
        else
            includelayout3?.let { it.latLong.visibility = View.GONE }

        if (addNoteLayout2 == true)
            includelayout2?.let { it.noteText.visibility = View.VISIBLE }
        else
            includelayout2?.let { it.noteText.visibility = View.GONE }

        if (addNoteLayout3 == true)
            includelayout3?.let { it.noteText.visibility = View.VISIBLE }
        else
            includelayout3?.let { it.noteText.visibility = View.GONE }

        // addresslayout3 is the last flag checked. Like the other address flags, it sets both the
        // heading and subheading of includelayout3.
        if (addresslayout3 == true) {
            includelayout3?.let { it.adressHeading.visibility = View.VISIBLE }
            includelayout3?.let { it.adressSubheading.visibility = View.VISIBLE }
        } else {
            includelayout3?.let { it.adressHeading.visibility = View.GONE }
            includelayout3?.let { it.adressSubheading.visibility = View.GONE }
        }
    } catch (_: Exception) {
    }
}
