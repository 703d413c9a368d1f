/*
 * Pager adapter that shows one image per path in the list, loaded by Glide into each page's
 * ImageView.
 */
package com.example.gpscamera.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.gpscamera.R

class ImagePagerAdapter(
    val mContext: Context?,
    W: Int,
    val imagePathList: List<String>?
) : RecyclerView.Adapter<ImagePagerAdapter.VH>() {
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageview: ImageView

        init {
            imageview = itemView.findViewById(R.id.imageViewPager)
        }
    }

    /**
     * A null list yields zero pages.
     */
    override fun getItemCount(): Int {
        if (imagePathList != null) {
            return imagePathList.size
        } else
            return 0

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.theme_pager_item, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val imagepath: String? = imagePathList?.get(position)
        // Without a context the load is skipped and the view is left as it was.
        if (mContext != null) {
            // Glide ties the request to the context's lifecycle and replaces any earlier load on
            // this view.
            Glide.with(mContext)
                .load(imagepath)
                .into(holder.imageview)
        }
    }


}
