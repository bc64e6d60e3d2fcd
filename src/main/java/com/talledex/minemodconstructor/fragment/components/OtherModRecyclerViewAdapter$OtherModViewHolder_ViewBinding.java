/*
 * Finds the image and name views of one other-mod row by id and stores them in an
 * OtherModViewHolder, then nulls them in unbind. All three row layouts used by the adapter must
 * define both ids, or construction throws.
 */
package com.talledex.minemodconstructor.fragment.components;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talledex.minemodconstructor.R;

public class OtherModRecyclerViewAdapter$OtherModViewHolder_ViewBinding implements Unbinder {
  public OtherModRecyclerViewAdapter.OtherModViewHolder target;

  public OtherModRecyclerViewAdapter$OtherModViewHolder_ViewBinding(OtherModRecyclerViewAdapter.OtherModViewHolder target,
      View source) {
    this.target = target;

    target.modImage = Utils.findRequiredViewAsType(source, R.id.other_mod_image, "field 'modImage'", AppCompatImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.other_mod_name_text, "field 'nameText'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OtherModRecyclerViewAdapter.OtherModViewHolder target = this.target;
    // A second unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modImage = null;
    target.nameText = null;
  }
}
