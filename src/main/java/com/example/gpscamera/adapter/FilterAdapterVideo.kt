/*
 * Lists video filters from a FilterType list, each with a thumbnail that Glide loads from a
 * matching entry in imageslist. The selection is held in the shared
 * MainActivity.lastitemselectedVideo. A tap moves the highlight, reports the position to
 * recyclerViewListener, and saves it under "filterselectedvideo". Applying the filter is left to
 * the listener.
 */
package com.example.gpscamera.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.gpscamera.MainActivity
import com.example.gpscamera.R
import com.example.gpscamera.gpsvideo.gpuvideoandroid.FilterType
import com.example.gpscamera.interfaces.RecyclerViewListener
import com.example.gpscamera.utils.GpsUtils
import com.google.android.material.imageview.ShapeableImageView

import com.bumptech.glide.request.RequestOptions

class FilterAdapterVideo(
    var mContext: Context?,
    var filtertypes: List<FilterType>,
    var recyclerViewListener: RecyclerViewListener,
    var imageslist: List<Int>?
) :
    RecyclerView.Adapter<FilterAdapterVideo.VH?>() {
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemtext: TextView = itemView.findViewById<View>(R.id.filter_text) as TextView
        val image: ShapeableImageView = itemView.findViewById(R.id.thumbnail)
    }

    override fun onBindViewHolder(holder: VH , position: Int) {
        try {
            holder.itemtext.text = filtertypes[position].name
            // Both branches set the text colour and the outline width, so a recycled holder cannot
            // keep the previous row's highlight.
            if (MainActivity.lastitemselectedVideo == position) {
                mContext?.getColor(R.color.green_imp)?.let { holder.itemtext.setTextColor(it) }
                holder.image.strokeWidth = 5F
            } else {
                mContext?.getColor(R.color.white)?.let { holder.itemtext.setTextColor(it) }
                holder.image.strokeWidth = 0F
            }
            // imageslist is indexed by the same position as filtertypes. Glide treats each Int as
            // a resource id and shows haze until it loads. When imageslist is null, no load is
            // started.
            imageslist?.get(position)?.let {
                Glide.with(holder.itemView).load(it).apply(RequestOptions().placeholder(R.drawable.haze)).into(holder.image)

            }
            holder.itemView.setOnClickListener {
                // The old row is notified before the index changes and the new one after, so both
                // redraw with the correct highlight.
                notifyItemChanged(MainActivity.lastitemselectedVideo)
                MainActivity.lastitemselectedVideo = position
                notifyItemChanged(MainActivity.lastitemselectedVideo)
                // The listener is called after the selection is updated, so it sees the new
                // lastitemselectedVideo.
                recyclerViewListener.onRecyclerviewItemclicked(position)
                mContext?.let { context ->
                    GpsUtils.setIntSharedPreference(
                        context, "filterselectedvideo", position
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup , viewType: Int): VH {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.filteritem, parent, false)
        return VH(itemView)
    }

    override fun getItemCount(): Int {
        // The row count comes from filtertypes alone.
        return filtertypes.size
    }
}
