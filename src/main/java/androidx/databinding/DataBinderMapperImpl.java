/*
 * Resolves a layout resource id to its generated binding in two steps. The id is first turned into
 * a small local constant, and the constant then picks the binding class once the root view's tag
 * is checked. In the other direction, a root tag maps back to the layout id and a BR id maps to
 * its name. The tables are built in static initializers, the nested ones only on their first use.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.example.gpscamera.R;
import com.example.gpscamera.databinding.InAppUpdateBottomSheetBindingImpl;

import java.util.HashMap;

/**
 * The mapper DataBindingUtil instantiates by this name. It maps the app's one data-binding layout,
 * in_app_update_bottom_sheet, to InAppUpdateBottomSheetBindingImpl; every other layout id gives
 * null, which DataBindingUtil reports as not a binding layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_INAPPUPDATEBOTTOMSHEET = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.in_app_update_bottom_sheet, LAYOUT_INAPPUPDATEBOTTOMSHEET);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an absent key, which is why the local constants start at 1;
    // an unknown layout falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The root of a binding layout carries the tag "layout/<name>_0"; without it the layout was
      // not inflated from the binding layout.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_INAPPUPDATEBOTTOMSHEET: {
          if ("layout/in_app_update_bottom_sheet_0".equals(tag)) {
            return new InAppUpdateBottomSheetBindingImpl(component, view);
          }
          // Any other tag on the root of this layout throws rather than returning null.
          throw new IllegalArgumentException("The tag for in_app_update_bottom_sheet is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only layouts with a <merge> root bind several views, and the app has none.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives 0, the same "no layout" value as an absent key.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id but 0.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    // The app declares no binding variables, so BR holds only _all.
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/in_app_update_bottom_sheet_0", R.layout.in_app_update_bottom_sheet);
    }
  }
}
