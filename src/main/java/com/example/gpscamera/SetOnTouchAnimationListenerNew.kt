package com.example.gpscamera

import com.example.gpscamera.helper.TouchAnimationListener

/**
 * Same adapter as SetOnTouchAnimationListener: the given lambda is invoked from the onClick
 * override.
 */
class SetOnTouchAnimationListenerNew(private val onClick: () -> Unit) : TouchAnimationListener() {
    override fun onClick() {
        onClick.invoke()
    }
}
