package com.example.gpscamera.template

import android.widget.EditText

fun setMessageFromAdress(fragment: TemplateEditFragment, messageText: EditText) {
    // Only data 1, 2 or 3 sets text. Other values leave messageText unchanged.
    when (fragment.data) {
        1 -> {
            messageText.setText(fragment.adressData?.note1 ?: "")
        }
        2 -> {
            messageText.setText(fragment.adressData?.note2 ?: "")
        }
        3 -> {
            messageText.setText(fragment.adressData?.note3 ?: "")
        }
    }
}
