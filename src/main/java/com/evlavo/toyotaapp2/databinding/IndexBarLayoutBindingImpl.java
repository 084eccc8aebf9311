/*
 * Implements the index bar binding. It maps the inflated layout's twelve slots to the views
 * exposed by IndexBarLayoutBinding and keeps the hasShadow value. On each rebind it passes that
 * value to DataBindingAdapter.setVisible for the image in slot 1, which has no id. Setters and
 * invalidateAll mark bits in mDirtyFlags and request a rebind; executeBindings reads and clears
 * the bits under the object's lock, then updates the image only when one of them is set.
 */
package com.evlavo.toyotaapp2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.adapters.DataBindingAdapter;

public class IndexBarLayoutBindingImpl extends IndexBarLayoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the indices cast in the private constructor; for example,
    // R.id.img_index_end goes to slot 10, which is passed on as imgIndexEnd.
    sViewsWithIds.put(R.id.background, 2);
    sViewsWithIds.put(R.id.img_index_start_holder, 3);
    sViewsWithIds.put(R.id.img_index_start, 4);
    sViewsWithIds.put(R.id.txt_index_start, 5);
    sViewsWithIds.put(R.id.img_index_middle_holder, 6);
    sViewsWithIds.put(R.id.img_index_middle, 7);
    sViewsWithIds.put(R.id.txt_index_middle, 8);
    sViewsWithIds.put(R.id.img_index_end_holder, 9);
    sViewsWithIds.put(R.id.img_index_end, 10);
    sViewsWithIds.put(R.id.txt_index_end, 11);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * The slot 1 image has no id in the map, so this field is the only reference to it; its
   * visibility follows hasShadow.
   */
  @NonNull
  private final ImageView mboundView1;

  public IndexBarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the slot count: the root at 0, the image without an id at 1, and the ten mapped ids at
    // 2 through 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private IndexBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order; for example, background is
    // slot 2 but the next argument, imgIndexEnd, is slot 10.
    super(bindingComponent, root, 0,
          (ImageView) bindings[2]
          , (ImageView) bindings[10]
          , (CardView) bindings[9]
          , (ImageView) bindings[7]
          , (CardView) bindings[6]
          , (ImageView) bindings[4]
          , (CardView) bindings[3]
          , (TextView) bindings[11]
          , (TextView) bindings[8]
          , (TextView) bindings[5]
          );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Marks everything invalid so the shadow image's visibility is set on the first rebind, even
    // if setHasShadow is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 47 is the generated binding id of "hasShadow"
    if (47 == variableId) {
      setHasShadow((Boolean) variable);
    }
    else {
      // Any other id returns false, so callers can tell this binding has no such variable.
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setHasShadow(@Nullable Boolean HasShadow) {
    this.mHasShadow = HasShadow;
    synchronized(this) {
      // The flags are changed under the same lock that executeBindings uses to read and clear
      // them, so a change made during a rebind is kept for the next one.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean hasShadow = mHasShadow;

    boolean javaLangBooleanHasShadow = false;
    if ((dirtyFlags & 0x3L) != 0) {
          // A null hasShadow unboxes to false, so an unset value passes false to setVisible; both
          // flag bits, 0x1 and 0x2, lead here.
          javaLangBooleanHasShadow = ViewDataBinding.safeUnbox(hasShadow);
    }
    if ((dirtyFlags & 0x3L) != 0) {
          DataBindingAdapter.setVisible(this.mboundView1, javaLangBooleanHasShadow);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
