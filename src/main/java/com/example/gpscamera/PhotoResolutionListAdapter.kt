/*
 * Shows a list of GpsRadioItem titles, each with a checkbox that is checked only for the item
 * whose id equals checkedItemId. A tap on a row passes its adapter position to
 * listener.resolution. The adapter itself never changes checkedItemId, so the tick moves only if
 * that field is updated and the rows are rebound.
 */
package com.example.gpscamera

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.gpscamera.data.GpsRadioItem
import com.example.gpscamera.interfaces.Resolutionclicked
import java.util.ArrayList

class PhotoResolutionListAdapter(
    var mContext: Context?,
    var mList: ArrayList<GpsRadioItem>,
    var checkedItemId: Int,
    var listener: Resolutionclicked
) :
    RecyclerView.Adapter<PhotoResolutionListAdapter.VH>() {

    inner class VH(itemView: View):RecyclerView.ViewHolder(itemView)
    {
        init {
            itemView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // adapterPosition is RecyclerView.NO_POSITION (-1) while the item is being
                    // removed, and it is passed on as is.
                    listener.resolution(adapterPosition)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
       val view = LayoutInflater.from(parent.context).inflate(R.layout.photo_resolution_list_layout,parent,false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val textView = holder.itemView.findViewById<TextView>(R.id.resolution_text)
        textView.text = mList?.get(position)?.title
        // Matches by item id, not by position, so checkedItemId must hold an id taken from mList
        // for any box to be checked.
        holder.itemView.findViewById<CheckBox>(R.id.checkbox_resolution).isChecked = (mList.get(position).id == checkedItemId)
    }

    override fun getItemCount(): Int {
       return if (mList == null) 0 else mList.size
    }
}
