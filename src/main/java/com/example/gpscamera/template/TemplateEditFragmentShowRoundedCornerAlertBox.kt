package com.example.gpscamera.template

import android.widget.EditText

fun setMessageFromAdress(fragment: TemplateEditFragment, messageText: EditText) {
    // Only template numbers 1, 2 and 3 set text. Other values leave messageText unchanged.
    when (fragment.templateNumber) {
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
