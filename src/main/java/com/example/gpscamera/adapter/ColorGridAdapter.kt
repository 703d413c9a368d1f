/*
 * Shows a grid of colour swatches built from colour strings. Tapping a swatch passes its adapter
 * position to the callback supplied at construction.
 */
package com.example.gpscamera.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.example.gpscamera.R

class ColorGridAdapter(
    private val context: Context,
    private val colorList: List<String>,
    private val itemClickListener: (Int) -> Unit
) : RecyclerView.Adapter<ColorGridAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.grid_item_color, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val color = colorList[position]
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". Any other string makes
        // it throw IllegalArgumentException while binding.
        holder.colorImageView.setBackgroundColor(Color.parseColor(color)) // Assuming colors are hex strings
        // Set the color as the background of the image view

        holder.colorImageView.setOnClickListener {
            // Call the item click listener passed to the adapter
            itemClickListener.invoke(position)
        }
    }

    override fun getItemCount(): Int {
        return colorList.size
    }

    /**
     * Looks up the swatch view once per holder, so that rebinding does not search the view tree
     * again.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val colorImageView: ImageView = itemView.findViewById(R.id.colorImageView)
    }

    fun setIconTint(colorList: List<Int>, position: Int) {
    }


}
