/*
 * Wraps one inflated bottom_sheet_map_type_layout: a LinearLayout root with four LinearLayout
 * containers and four ImageViews whose names pair them as hybrid, road side, satellite and
 * terrain. bind resolves all eight children by ID and only then calls the private constructor. Any
 * absent child ends the lookups and is raised as a NullPointerException naming that child's ID.
 */
package com.example.gpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.gpscamera.R;

public final class BottomSheetMapTypeLayoutBinding implements ViewBinding {
  /**
   * The root is a LinearLayout rather than a RelativeLayout, so getRoot here is typed
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hybridMapTick;

  @NonNull
  public final LinearLayout hybridMapType;

  @NonNull
  public final LinearLayout roadSideMap;

  @NonNull
  public final ImageView roadSideTick;

  @NonNull
  public final LinearLayout satelliteTypeMap;

  @NonNull
  public final ImageView satelliteTypeTick;

  @NonNull
  public final LinearLayout terrainTypeMap;

  @NonNull
  public final ImageView terrainTypeTick;

  /**
   * Only bind calls this; the four LinearLayout and four ImageView parameters share types, so a
   * reordering mistake in the call would compile silently.
   */
  private BottomSheetMapTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView hybridMapTick, @NonNull LinearLayout hybridMapType,
      @NonNull LinearLayout roadSideMap, @NonNull ImageView roadSideTick,
      @NonNull LinearLayout satelliteTypeMap, @NonNull ImageView satelliteTypeTick,
      @NonNull LinearLayout terrainTypeMap, @NonNull ImageView terrainTypeTick) {
    this.rootView = rootView;
    this.hybridMapTick = hybridMapTick;
    this.hybridMapType = hybridMapType;
    this.roadSideMap = roadSideMap;
    this.roadSideTick = roadSideTick;
    this.satelliteTypeMap = satelliteTypeMap;
    this.satelliteTypeTick = satelliteTypeTick;
    this.terrainTypeMap = terrainTypeMap;
    this.terrainTypeTick = terrainTypeTick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMapTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: container layout params are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMapTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below so the inflater returns this layout's root, which bind
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.bottom_sheet_map_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMapTypeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // Lookups run hybrid_map_tick, hybrid_map_type, road_side_map, road_side_tick,
    // satellite_type_map, satellite_type_tick, terrain_type_map, terrain_type_tick; if the first
    // three are found and road_side_tick is not, id holds R.id.road_side_tick at the break and
    // later views are never checked.
    missingId: {
      id = R.id.hybrid_map_tick;
      ImageView hybridMapTick = ViewBindings.findChildViewById(rootView, id);
      if (hybridMapTick == null) {
        break missingId;
      }

      id = R.id.hybrid_map_type;
      LinearLayout hybridMapType = ViewBindings.findChildViewById(rootView, id);
      if (hybridMapType == null) {
        break missingId;
      }

      id = R.id.road_side_map;
      LinearLayout roadSideMap = ViewBindings.findChildViewById(rootView, id);
      if (roadSideMap == null) {
        break missingId;
      }

      id = R.id.road_side_tick;
      ImageView roadSideTick = ViewBindings.findChildViewById(rootView, id);
      if (roadSideTick == null) {
        break missingId;
      }

      id = R.id.satellite_type_map;
      LinearLayout satelliteTypeMap = ViewBindings.findChildViewById(rootView, id);
      if (satelliteTypeMap == null) {
        break missingId;
      }

      id = R.id.satellite_type_tick;
      ImageView satelliteTypeTick = ViewBindings.findChildViewById(rootView, id);
      if (satelliteTypeTick == null) {
        break missingId;
      }

      id = R.id.terrain_type_map;
      LinearLayout terrainTypeMap = ViewBindings.findChildViewById(rootView, id);
      if (terrainTypeMap == null) {
        break missingId;
      }

      id = R.id.terrain_type_tick;
      ImageView terrainTypeTick = ViewBindings.findChildViewById(rootView, id);
      if (terrainTypeTick == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new BottomSheetMapTypeLayoutBinding((LinearLayout) rootView, hybridMapTick,
          hybridMapType, roadSideMap, roadSideTick, satelliteTypeMap, satelliteTypeTick,
          terrainTypeMap, terrainTypeTick);
    }
    // id is assigned before every break, so it always names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
