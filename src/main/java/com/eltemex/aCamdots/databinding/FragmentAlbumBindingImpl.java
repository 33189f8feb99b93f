/*
 * Binds fragment_album with no variables and no observed fields. The constructor collects the root
 * and six id-tagged views, casts them in the parent's alphabetical argument order, and leaves one
 * rebind pending. The only state is mDirtyFlags, held under this object's lock: invalidateAll sets
 * it, hasPendingBindings tests it, and executeBindings clears it.
 */
package com.eltemex.aCamdots.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltemex.aCamdots.R;

public class FragmentAlbumBindingImpl extends FragmentAlbumBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each id maps to its slot in the bindings array; slot 0 is the root, so the count passed to
   * mapBindings is 7.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rg_album, 1);
    sViewsWithIds.put(R.id.rb_album_video, 2);
    sViewsWithIds.put(R.id.rb_album_photo, 3);
    sViewsWithIds.put(R.id.rv_album, 4);
    sViewsWithIds.put(R.id.tv_album_empty, 5);
    sViewsWithIds.put(R.id.iv_album_delete, 6);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // State
  private long mDirtyFlags = -1L;

  public FragmentAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentAlbumBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot numbers differ from argument order: rb_album_photo sits in slot 3 but is the second
    // argument, after ivAlbumDelete from slot 6.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6], (android.widget.RadioButton) bindings[3]
        , (android.widget.RadioButton) bindings[2], (android.widget.RadioGroup) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4], (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The -1 field initializer runs after super(...) returns, and this call then replaces it with
    // 0x1, so a fresh instance reports pending bindings until its first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no registered field exists whose change could be handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound; clearing the flag is enough for hasPendingBindings to report false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports any variable id as set; the value is not stored.
    return true;
  }
}
