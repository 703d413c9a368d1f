/*
 * Lists photo filters by name, each with a thumbnail made by running that filter over a bundled
 * image. The selected row is tracked in the shared MainActivity.lastitemselected. A tap moves that
 * selection, redraws the old and new rows, and applies the filter to the camera texture view. The
 * index is also saved under "filterselected", so the choice outlasts this adapter.
 */
package com.example.gpscamera.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.gpscamera.AutoFitTextureViewGps
import com.example.gpscamera.MainActivity
import com.example.gpscamera.R
import com.example.gpscamera.helper.FilterManager
import com.example.gpscamera.utils.GpsUtils
import com.google.android.material.imageview.ShapeableImageView

class FilterAdapter(

    var mContext: Context?,
    var mListName: List<String>,
    var cameraTextureView: AutoFitTextureViewGps?
) :
    RecyclerView.Adapter<FilterAdapter.VH?>() {
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemtext: TextView = itemView.findViewById(R.id.filter_text)
        val image: ShapeableImageView = itemView. findViewById(R.id.thumbnail)

    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        try {
            holder.itemtext.text = mListName[position]
            // The selected row gets green text and a 5-pixel thumbnail outline; every other row is
            // reset to white text with no outline, because recycled holders keep earlier styling.
            if (MainActivity.lastitemselected == position) {
                mContext?.getColor(R.color.green_imp)?.let { holder.itemtext.setTextColor(it) }
                holder.image.strokeWidth = 5F
            } else {
                mContext?.getColor(R.color.white)?.let { holder.itemtext.setTextColor(it) }
                holder.image.strokeWidth = 0F
            }

            // Every bind decodes the drawable and filters it again. The FilterManager here gets a
            // null texture view and is used only to turn the bitmap into a preview for this
            // position.
            val bitmap = BitmapFactory.decodeResource(holder.itemView.context.resources , R.drawable.haze)
            holder.image.setImageBitmap(FilterManager(null , mContext).applyFilterToBitmap(bitmap , position))

            holder.itemView.setOnClickListener {
                // The old index is notified before it is overwritten, so the previously selected
                // row redraws without its highlight. The new row is then notified and redraws with
                // it.
                notifyItemChanged(MainActivity.lastitemselected)
                MainActivity.lastitemselected = position
                notifyItemChanged(MainActivity.lastitemselected)
                mContext?.let { context ->
                    FilterManager(cameraTextureView,  context,).applyFilter(position)
                }
                mContext?.let { context -> GpsUtils.setIntSharedPreference(context, "filterselected", position) }
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.filteritem, parent, false)
        return VH(itemView)
    }

    override fun getItemCount(): Int {
        return mListName.size
    }
}
