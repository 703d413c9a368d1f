/*
 * Keeps the selected fragment type as observable state. It starts at FRAGMENT_ONE.
 */
package com.example.gpscamera.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.gpscamera.enums.FragmentType

class PhotoVideoViewModel:ViewModel() {
    val currentFragment = MutableLiveData<FragmentType>()
    init {
        currentFragment.value = FragmentType.FRAGMENT_ONE
    }
    fun setCurrentFragment(fragmentType: FragmentType) {
        // Setting value directly means callers must be on the main thread.
        currentFragment.value = fragmentType
    }
}
