/*
 * Loads the stored address data off the main thread, saves it on the fragment, and then refreshes
 * the note shown in the editor and its preview on the main thread. Both views receive the same
 * note field, chosen by fragment.templateNumber, so for template 2 each shows note2.
 */
package com.example.gpscamera.template

import com.example.gpscamera.AppThemePrefrences
import com.example.gpscamera.data.AdressData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Ignores updatedAdressData and re-reads the note data from appConfig instead.
 */
class TemplateEditFragmentListener11(private val fragment: TemplateEditFragment) : ((AdressData) -> Unit) {
    override fun invoke(updatedAdressData: AdressData) {
        CoroutineScope(Dispatchers.IO).launch {
            fragment.adressData = AppThemePrefrences.appConfig?.get("adressdata") as? AdressData

            // View text is set from a Main-dispatcher coroutine because Android views must be
            // touched on the UI thread, and the binding's safe calls skip the updates when binding
            // is null.
            CoroutineScope(Dispatchers.Main).launch {


                // Only template numbers 1 to 3 pick a note. Any other value leaves both views
                // unchanged.
                when (fragment.templateNumber) {
                    1 -> {
                        fragment.binding?.noteCodeSelected?.text =
                            fragment.adressData?.note1 ?: ""
                        fragment.binding?.demoLayout?.noteText?.text =
                            fragment.adressData?.note1 ?: ""
                    }

                    2 -> {
                        fragment.binding?.noteCodeSelected?.text =
                            fragment.adressData?.note2 ?: ""
                        fragment.binding?.demoLayout?.noteText?.text =
                            fragment.adressData?.note2 ?: ""
                    }

                    3 -> {
                        fragment.binding?.noteCodeSelected?.text =
                            fragment.adressData?.note3 ?: ""
                        fragment.binding?.demoLayout?.noteText?.text =
                            fragment.adressData?.note3 ?: ""
                    }
                }
            }


        }
    }
}
