/*
 * Shows the privacy policy screen: sets the layout, sends the back icon to normal back handling,
 * and places a PrivacyPolicy fragment in the settings container.
 */
package com.example.gpscamera

import android.os.Bundle
import android.widget.ImageView

import com.example.gpscamera.fragments.PrivacyPolicy

class PrivacyActivity : BaseActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_privacy)

    findViewById<ImageView>(R.id.back_icon)?.setOnClickListener {
      onBackPressed()
    }

    val privacyPolicy = PrivacyPolicy()
    this.supportFragmentManager.let {
      val fragmentTransaction = it.beginTransaction()
      // Replace removes any fragment already in that container.
      fragmentTransaction.replace(R.id.setting_container, privacyPolicy)
      fragmentTransaction.commit()
    }
  }

  override fun onBackPressed() {
    super.onBackPressed()
  }
}
