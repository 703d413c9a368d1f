/*
 * Fragment that shows a web page in a WebView taken from its inflated layout. onCreateView
 * inflates the binding and keeps it, and onViewCreated then reads the WebView from it. It enables
 * JavaScript, attaches clients for progress and load errors, and finally loads PRIVACY_LINK.
 */
package com.example.gpscamera.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.example.gpscamera.databinding.ActivityPrivacyPolicyBinding

class PrivacyPolicy : Fragment() {
    private var binding: ActivityPrivacyPolicyBinding? = null
    /**
     * Public and mutable, so a caller can replace it before onViewCreated loads it.
     */
    var PRIVACY_LINK = "https://www.privacy-pages.example/privacy"
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater, container, false)

        return if (binding == null) null else (binding!!.getRoot())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = if (binding == null) null else binding!!.webView
        val settings = webView?.settings
        settings?.javaScriptEnabled = true
        webView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                activity?.setProgress(progress * 1000)
            }
        }

        webView?.setWebViewClient(object : WebViewClient() {
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                // An error can arrive after the fragment is detached, so the toast needs an
                // activity.
                if(activity != null){
                    Toast.makeText(activity, "Oh no! $description", Toast.LENGTH_SHORT).show()
                }

            }
        })

        // Called last so the clients set above receive progress and errors from this load.
        webView?.loadUrl(PRIVACY_LINK)
    }
}
