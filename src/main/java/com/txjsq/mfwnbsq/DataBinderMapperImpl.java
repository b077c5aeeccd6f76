/*
 * Turns a layout id into its binding object. The id goes through INTERNAL_LAYOUT_ID_LOOKUP to a
 * local number, the root's tag is checked against that layout's expected tag, and the matching
 * binding class is built. getLayoutId runs the other way, from tag to layout id, and
 * convertBrIdToString names a variable id. A layout not listed here gives null, leaving it to the
 * mappers from collectDependencies.
 */
package com.txjsq.mfwnbsq;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarefen.basics.databinding.DialogDeleteFileBindingImpl;
import com.brarefen.basics.databinding.DialogFileEditBindingImpl;
import com.brarefen.basics.databinding.DialogRenameBindingImpl;
import com.brarefen.basics.databinding.ItemRecordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's data-bound layouts to their binding classes; the modules' layouts are resolved
 * through the mappers in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these.
   */
  private static final int LAYOUT_DIALOGDELETEFILE = 1;

  private static final int LAYOUT_DIALOGFILEEDIT = 2;

  private static final int LAYOUT_DIALOGRENAME = 3;

  private static final int LAYOUT_ITEMRECORD = 4;

  /**
   * Keyed by layout resource id, valued by the local numbers above; its capacity matches the four
   * layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_file, LAYOUT_DIALOGDELETEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_file_edit, LAYOUT_DIALOGFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rename, LAYOUT_DIALOGRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record, LAYOUT_ITEMRECORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.dialog_rename gives 3, and the tag must then be layout/dialog_rename_0; a
    // layout from another module gives 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is how the layout variant is confirmed, so a root without one cannot be matched.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGDELETEFILE: {
          // Each layout here has only the _0 tag, so any other tag, such as a view from a
          // different layout, throws instead of building the wrong binding.
          if("layout/dialog_delete_file_0".equals(tag)) {
            return new DialogDeleteFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_file is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILEEDIT: {
          if("layout/dialog_file_edit_0".equals(tag)) {
            return new DialogFileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_file_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRENAME: {
          if("layout/dialog_rename_0".equals(tag)) {
            return new DialogRenameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rename is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORD: {
          if("layout/item_record_0".equals(tag)) {
            return new ItemRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_record is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are no cases, so once a known layout passes the tag check this method always returns
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag give 0.
    if (tag == null) {
      return 0;
    }
    // Example: layout/item_record_0 gives R.layout.item_record.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0, 2, 7 and 8 are mapped (see InnerBrLookup); any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.v.audio.DataBinderMapperImpl());
    result.add(new com.brarefen.modulepay.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable names keyed by their numeric id; ids 1, 3 to 6 and anything above 8 have no entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(2, "file");
      sKeys.put(7, "onCLickListener");
      sKeys.put(8, "onClickListener");
    }
  }

  /**
   * Tag to layout id, the reverse of the tag checks in getDataBinder; getLayoutId reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/dialog_delete_file_0", R.layout.dialog_delete_file);
      sKeys.put("layout/dialog_file_edit_0", R.layout.dialog_file_edit);
      sKeys.put("layout/dialog_rename_0", R.layout.dialog_rename);
      sKeys.put("layout/item_record_0", R.layout.item_record);
    }
  }
}
