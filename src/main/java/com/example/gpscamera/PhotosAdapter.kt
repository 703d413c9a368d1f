/*
 * Fills a RecyclerView grid with photo and video tiles, picking the layout from each item's media
 * type, loading thumbnails with Glide and captions from the PhotoData row whose filePath matches.
 * Outside the folder screen, the constructor checks media access and may insert a placeholder at
 * index 0 of the caller's own lists, which are changed in place. The host supplies selection state
 * and the checkbox flag, and changes show only once tiles are rebound. Taps, long presses and
 * checkbox clicks go to the LongPressListener with the position the tile was bound at.
 */
package com.example.gpscamera

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.gpscamera.database.PhotoData
import com.example.gpscamera.utils.GpsUtils
import com.example.gpscamera.utils.GpsUtils.MediaItem
import com.example.gpscamera.utils.GpsUtils.MediaType

import java.util.ArrayList

/**
 * Shows photo and video tiles, each captioned from its photodata row. With limited media access,
 * position 0 is an "add" tile instead of media.
 */
class PhotosAdapter(
  private var mContext: Context?,
  private var longpressListener: LongPressListener,
  var mListUri: MutableList<MediaItem>?,
  var photodata: ArrayList<PhotoData>,
  private var isFromFolderScreen: Boolean = false,
  var isVideo:Boolean = false
) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Keyed by adapter position; while null, binding leaves each checkbox's checked state as it was.
   */
  private var selectedItems: SparseBooleanArray? = null
  private var showSelectedCheckBox = false
  /**
   * View type codes from getItemViewType; onCreateViewHolder inflates the video layout for any
   * value other than GPSPHOTO.
   */
  private val GPSPHOTO = 0
  private val GPSVIDEO = 1
  private var longpressed: Boolean = false
  var isAllSelected: Boolean = false
  /**
   * When true, position 0 is the add tile, and every position-0 check in binding and clicks
   * depends on it.
   */
  var addImage: Boolean = false


  /**
   * Exceptions are swallowed so the adapter is still built; addImage then keeps its last value,
   * false if the throw came before it was set.
   */
  init {
    if (!isFromFolderScreen) {
      try {
        addImage = getLimitedAccess()
        if (addImage) {
          // With limited media access, the first tile lets the user pick more items
          val addTileData = PhotoData("null", "null", "null", "null")
          val addTileItem = MediaItem(MediaType.PHOTO, "null", "null")
          // The contains checks stop a second placeholder from being inserted when lists that
          // already hold one are passed to a new adapter; they rely on the classes' equals.
          if (!photodata.contains(addTileData)) {
            photodata.add(0, addTileData)
          }
          // With a null mListUri the comparison is false, so nothing is inserted and getItemCount
          // reports zero.
          if (mListUri?.contains(addTileItem) == false) {
            mListUri?.add(0, addTileItem)
          }
        } else if (!addImage) {
          // No limited access and no list at all is reported to the listener as denied access.
          if (mListUri == null) {
            longpressListener.onDeniedAccessClick()
          }
        }
      } catch (e: Exception) {
      }
    }
  }

  /**
   * True only when the storage permission check passes and access is limited; any exception,
   * including a null context hitting !!, gives false.
   */
  private fun getLimitedAccess(): Boolean {
    return try {
      if (GpsUtils.getNoStoragePermission(mContext!!)) {
        return false;
      };
      GpsUtils.getLimitedAccess(mContext!!)
    } catch (e: Exception) {
      false;
    }
  }
  /**
   * The add tile's MediaItem is a PHOTO, so it is always bound as a VHPhoto, which is why that
   * holder checks isVideo for its caption.
   */
  override fun getItemViewType(position: Int): Int {
    val currentItem = mListUri?.get(position)
    return if (currentItem?.type == MediaType.VIDEO) GPSVIDEO else GPSPHOTO
  }

  /**
   * The click lambdas capture position at bind time, so they point at the right item only while
   * the tile has not moved without a rebind.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is VHPhoto -> {
        // Reset on each bind because holders are recycled; the add tile then hides it again.
        holder.item_check_view.visibility =
          if (showSelectedCheckBox) View.VISIBLE else View.GONE
        val image = mListUri?.get(position)?.path
        if (addImage && position == 0) {
          holder.item_check_view.visibility = View.GONE
        if (isVideo){
          holder.location_text.text = mContext?.getString(R.string.add_videos)
        } else {
          holder.location_text.text = mContext?.getString(R.string.add_photos)
        }
          holder.location_text.textAlignment = View.TEXT_ALIGNMENT_CENTER
          holder.date_text.visibility = View.INVISIBLE
          holder.blur_image.visibility = View.GONE
          holder.imageview.scaleType = ImageView.ScaleType.CENTER_INSIDE
          holder.imageview.setImageDrawable(holder.itemView.context.resources.getDrawable(R.drawable.add_icon))
        } else {
          // A holder that showed the add tile may be recycled here, so the tile's layout is undone.
          holder.location_text.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
          holder.date_text.visibility = View.VISIBLE
          holder.blur_image.visibility = View.VISIBLE
          holder.imageview.scaleType = ImageView.ScaleType.CENTER_CROP
          if (mContext != null) {
            Glide.with(mContext!!).load(image).into(holder.imageview)
          }
          // photodata holds rows only for media that have one, so it is searched by path. A tile
          // without its row falls back to dashes.
          try {
            val data = photodata.first { it.filePath == image }
            holder.location_text.text = data.locationHighlight
            holder.date_text.text = data.dateTime
          } catch (e: Exception) {
            holder.location_text.text = "----------------"
            holder.date_text.text = "----------------------"
          }
        }
        // Position 0 is looked up here too, so the host's array must use the same indexing,
        // including the add tile.
        selectedItems?.let { setCheckItem(it.get(position), holder.item_check_view) }

        // Returning false for the add tile leaves the long press unconsumed, so selection mode
        // cannot start from it.
        holder.itemView.setOnLongClickListener {
          if (addImage && position == 0) {
            false
          } else {
            longpressed = true
            longpressListener.onLongPressListener(holder.itemView, position)
            true
          }
        }
        holder.item_check_view.setOnClickListener {
          longpressListener.onCheckViewClicked(holder.item_check_view.isChecked, position)
        }
        // The add tile opens access editing; otherwise, in selection mode, a tap acts like a
        // checkbox click and passes the current checked state.
        holder.itemView.setOnClickListener {
          if (position == 0 && addImage) {
            longpressListener.onEditAccessClick()
          } else {
            if (showSelectedCheckBox) {
              longpressListener.onCheckViewClicked(holder.item_check_view.isChecked, position)
            } else {
              longpressListener.onClickListener(position)
            }
          }

        }
      }

      is VHVideo -> {
        holder.item_check_view.visibility =
          if (showSelectedCheckBox) View.VISIBLE else View.GONE

        val image = mListUri?.get(position)?.path
        if (addImage && position == 0) {
          holder.item_check_view.visibility = View.GONE
          holder.location_text.text = mContext?.getString(R.string.add_videos)
          holder.location_text.textAlignment = View.TEXT_ALIGNMENT_CENTER
          holder.date_text.visibility = View.INVISIBLE
          holder.blurView.visibility = View.GONE
          holder.imageview.scaleType = ImageView.ScaleType.CENTER_INSIDE
          holder.imageview.setImageDrawable(holder.itemView.context.resources.getDrawable(R.drawable.add_icon))
        } else {
          if (mContext != null) {
            // Video thumbnails are decoded at up to 500 by 500 pixels, center-cropped and cached
            // at encode quality 70.
            Glide.with(mContext!!)
              .load(image)
              .override(500,500)
              .centerCrop()
              .encodeQuality(70)
              .into(holder.imageview)
          }
          // The duration string comes straight from the MediaItem, without formatting.
          holder.duration.text = mListUri?.get(position)?.duration
          try {
            val data = photodata.first { it.filePath == image }
            holder.location_text.text = data.locationHighlight
            holder.date_text.text = data.dateTime
          } catch (e: Exception) {
            holder.location_text.text = "----------------"
            holder.date_text.text = "----------------------"
          }
        }

        selectedItems?.let { setCheckItem(it.get(position), holder.item_check_view) }

        holder.itemView.setOnLongClickListener {
          if (addImage && position == 0) {
            false
          } else {
            longpressed = true
            longpressListener.onLongPressListener(holder.itemView, position)
            true
          }
        }
        holder.item_check_view.setOnClickListener {
          longpressListener.onCheckViewClicked(holder.item_check_view.isChecked, position)
        }
        holder.itemView.setOnClickListener {
          if (showSelectedCheckBox) {
            longpressListener.onCheckViewClicked(holder.item_check_view.isChecked, position)
          } else {
            longpressListener.onClickListener(position)
          }

        }
      }
    }
  }

  /**
   * Photo is the only explicit case; every other view type gets the video layout.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      GPSPHOTO -> VHPhoto(
        LayoutInflater.from(parent.context).inflate(R.layout.allphotositem, parent, false)
      )
      else -> VHVideo(
        LayoutInflater.from(parent.context).inflate(R.layout.allvideos_item, parent, false)
      )
    }
  }

  /**
   * Caches the tile's child views once per holder so binding needs no repeated findViewById.
   */
  inner class VHPhoto(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imageview: ImageView = itemView.findViewById(R.id.imageView)
    val item_check_view: CheckBox = itemView.findViewById(R.id.item_check_view)
    val location_text: TextView = itemView.findViewById(R.id.location_text)
    val date_text: TextView = itemView.findViewById(R.id.date_text)
    val blur_image: ImageView = itemView.findViewById(R.id.blur_item)
  }

  inner class VHVideo(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val imageview: ImageView = itemView.findViewById(R.id.imageView)
    val item_check_view: CheckBox = itemView.findViewById(R.id.item_check_view)
    val location_text: TextView = itemView.findViewById(R.id.location_text)
    val date_text: TextView = itemView.findViewById(R.id.date_text)
    val duration: TextView = itemView.findViewById(R.id.duration)
    var blurView: ImageView = itemView.findViewById(R.id.blurView)

  }

  private fun setCheckItem(isSelected: Boolean, item: CheckBox) {
    item.isChecked = isSelected
  }

  /**
   * A null list shows an empty grid.
   */
  override fun getItemCount(): Int {
    return mListUri?.size ?: 0
  }

  /**
   * Keeps the caller's array itself, so the host's later edits show at the next bind.
   */
  fun setSelectedSparseArray(selectedItems: SparseBooleanArray) {
    this.selectedItems = selectedItems
  }


  /**
   * Only sets the flag; visible tiles change once the host rebinds them.
   */
  fun showSelectedCheckBox(showSelectedCheckBox: Boolean) {
    this.showSelectedCheckBox = showSelectedCheckBox;
  }
}
