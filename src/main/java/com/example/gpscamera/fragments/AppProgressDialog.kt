/*
 * Progress dialog with a message line that appears only while its creating Activity is alive. The
 * layout is set at construction, so setMessage works before show.
 */
package com.example.gpscamera.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView

import com.example.gpscamera.R

import java.lang.ref.WeakReference

class AppProgressDialog(context: Context) :
    Dialog(context, R.style.appProgressDialog) {
    var mContext: WeakReference<Context>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    init {
        mContext = WeakReference(context)
        setContentView(R.layout.app_progessbar_dailog)
    }

    fun setMessage(message: CharSequence?) {
        val msgTxt = findViewById<TextView>(R.id.message)
        msgTxt.text = message
    }

    /**
     * Shows only when the weakly held context is an Activity not yet destroyed. Other contexts or
     * a cleared reference make this a no-op, and any exception from the real show is ignored.
     */
    override fun show() {
        var show = false
        if (mContext != null) {
            if (mContext!!.get() != null) {
                if (mContext!!.get() is Activity) {
                    show = (mContext!!.get() as Activity?)?.isDestroyed()?.not() ?: false
                }
            }
        }
        if (show) {
            try {
                super.show()
            } catch (e: java.lang.Exception) {
            }
        }
    }

    fun setMessage(message: Int) {
        val msgTxt = findViewById<TextView>(R.id.message)
        msgTxt.setText(message)
    }
}
