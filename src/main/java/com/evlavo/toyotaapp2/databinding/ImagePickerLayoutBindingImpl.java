/*
 * Implements the image picker binding. It collects the inflated layout's views into a bindings
 * array and keeps the hasEditBtn value. On each rebind it shows or hides the edit button through
 * DataBindingAdapter.setVisible. Setting the value or invalidating marks bits in mDirtyFlags and
 * requests a rebind; executeBindings later reads and clears those bits under the object's lock and
 * updates the button only when a bit is set.
 */
package com.evlavo.toyotaapp2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.adapters.DataBindingAdapter;

public class ImagePickerLayoutBindingImpl extends ImagePickerLayoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps layout ids to slots in the bindings array; slot 0 (the root) and slot 1 (the edit
    // button) have no entry here and are filled by mapBindings without one.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ImageView, 2);
    sViewsWithIds.put(R.id.TextView, 3);
  }

  /**
   * Bit 0x1 means hasEditBtn changed and bit 0x2 means everything is invalid; -1 sets every bit
   * until the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  public ImagePickerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ImagePickerLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
          (ImageView) bindings[2]
          , (TextView) bindings[3]
          , (ImageView) bindings[1]
          );

    this.editButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules a first executeBindings so the edit button's visibility is applied even if
    // setHasEditBtn is never called.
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
    // 59 is the generated binding id of "hasEditBtn"
    if (59 == variableId) {
      setHasEditBtn((Boolean) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setHasEditBtn(@Nullable Boolean HasEditBtn) {
    this.mHasEditBtn = HasEditBtn;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags in one locked step means a setter call after this point
      // marks a new rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean hasEditBtn = mHasEditBtn;

    boolean javaLangBooleanHasEditBtn = false;
    if ((dirtyFlags & 0x3L) != 0) {
          // safeUnbox turns a null hasEditBtn into false, so an unset value passes false to
          // setVisible.
          javaLangBooleanHasEditBtn = ViewDataBinding.safeUnbox(hasEditBtn);
    }
    if ((dirtyFlags & 0x3L) != 0) {
          DataBindingAdapter.setVisible(this.editButton, javaLangBooleanHasEditBtn);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
