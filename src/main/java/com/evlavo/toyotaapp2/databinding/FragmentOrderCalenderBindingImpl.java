/*
 * Binds the calendar screen's views to an agency and a click listener. The constructor gathers
 * nine view slots, clears tags and calls invalidateAll. setAgency and setListener each set one
 * dirty bit and request a rebind. executeBindings snapshots the flags and applies only the groups
 * whose masks overlap them, and bit 0x4 stands for a full refresh.
 */
package com.evlavo.toyotaapp2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.models.AgencyModel;

public class FragmentOrderCalenderBindingImpl extends FragmentOrderCalenderBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 4 to 8 hold id-only views; slots 0 to 3 hold the root and the views with binding
    // expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.start_guideline, 4);
    sViewsWithIds.put(R.id.end_guideline, 5);
    sViewsWithIds.put(R.id.top_holder, 6);
    sViewsWithIds.put(R.id.indexHolder, 7);
    sViewsWithIds.put(R.id.bottom_nav_spacer, 8);
  }

  public FragmentOrderCalenderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentOrderCalenderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root view, also serves as baseViewHolder; all other casts follow the superclass
    // parameter order.
    super(bindingComponent, root, 0, (com.evlavo.toyotaapp2.customs.ToyotaActionBar) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.Space) bindings[8], (com.evlavo.toyotaapp2.customs.CalendarView) bindings[2], (androidx.constraintlayout.widget.Guideline) bindings[5], (com.evlavo.toyotaapp2.customs.IndexMarkerBar) bindings[7], (androidx.constraintlayout.widget.Guideline) bindings[4], (androidx.cardview.widget.CardView) bindings[6], (android.widget.TextView) bindings[3]);
    this.appActionBar.setTag(null);
    this.baseViewHolder.setTag(null);
    this.calenderView.setTag(null);
    this.txtNext.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x4, which each of the three masks below contains, so a full refresh runs
        // every group.
        mDirtyFlags = 0x4L;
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
    // Id 61 selects setAgency and id 2 selects setListener. Any other id leaves the binding
    // unchanged and returns false.
    if (61 == variableId) {
      setAgency((com.evlavo.toyotaapp2.models.AgencyModel) variable);
    }
    else if (2 == variableId) {
      setListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAgency(@Nullable AgencyModel Agency) {
    this.mAgency = Agency;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(61);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable View.OnClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing under the lock keeps any bits set by setters during the pass for the next
      // executeBindings.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evlavo.toyotaapp2.models.AgencyModel agency = mAgency;
    android.view.View.OnClickListener listener = mListener;

    // Mask 0x5: a new agency or a full refresh hands the agency, possibly null, to the action
    // bar's setComment.
    if ((dirtyFlags & 0x5L) != 0) {
      this.appActionBar.setComment(agency);
    }
    // Mask 0x6: the same listener object goes to the exit action, both month actions and the next
    // button.
    if ((dirtyFlags & 0x6L) != 0) {
      this.appActionBar.setExitAction(listener);
      this.calenderView.setNextMonthAction(listener);
      this.calenderView.setPrevMonthAction(listener);
      this.txtNext.setOnClickListener(listener);
    }
    // The fixed 15f elevation only needs applying on a full refresh, so it is guarded by 0x4
    // alone.
    if ((dirtyFlags & 0x4L) != 0) {
      com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setElevation(this.txtNext, 15f);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): agency
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
