/*
 * Supplies the photo viewer with one page per media item, each built on demand from that item's
 * path. manager must be non-null or construction throws. After photos is replaced,
 * notifyDataSetChanged rebuilds every page.
 */
package com.example.gpscamera.fragments

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.example.gpscamera.utils.GpsUtils

class PhotoPagerAdapter (val context: Context, manager: FragmentManager?, var photos: ArrayList<GpsUtils.MediaItem>) :
    FragmentPagerAdapter(
        manager!!
    ) {

    override fun getCount(): Int {
        return photos.size
    }

    override fun getItem(position: Int): Fragment {
        // Each page is built only from the photo's path; position must lie in 0 until photos.size.
        return viewpagertabfrag.newInstance(photos[position].path)
    }

    // Always recreate pages so changes to the photo list are shown
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Pages carry no titles; every position gets an empty one.
        return ""
    }

}
