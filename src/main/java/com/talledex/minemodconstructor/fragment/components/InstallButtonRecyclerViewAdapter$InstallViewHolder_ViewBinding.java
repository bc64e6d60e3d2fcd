/*
 * Binds an install row's button, text and ads icon into an InstallViewHolder by id, using the same
 * three ids as the download row, and releases them in unbind. A missing view, or a view of another
 * type, makes construction throw, so the layout must define all three ids.
 */
package com.talledex.minemodconstructor.fragment.components;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talledex.minemodconstructor.R;

public class InstallButtonRecyclerViewAdapter$InstallViewHolder_ViewBinding implements Unbinder {
  public InstallButtonRecyclerViewAdapter.InstallViewHolder target;

  /**
   * The target is kept so that unbind can later null the same holder's fields.
   */
  public InstallButtonRecyclerViewAdapter$InstallViewHolder_ViewBinding(InstallButtonRecyclerViewAdapter.InstallViewHolder target, View source) {
    this.target = target;

    // The field names passed along are used only in the error text when a lookup fails.
    target.installButton = Utils.findRequiredViewAsType(source, R.id.action_button, "field 'installButton'", AppCompatButton.class);
    target.actionButtonText = Utils.findRequiredViewAsType(source, R.id.action_button_text, "field 'actionButtonText'", AppCompatTextView.class);
    target.adsIcon = Utils.findRequiredViewAsType(source, R.id.ads_icon, "field 'adsIcon'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    InstallButtonRecyclerViewAdapter.InstallViewHolder target = this.target;
    // Unbinding works only once: a second call throws. Afterwards all three fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.installButton = null;
    target.actionButtonText = null;
    target.adsIcon = null;
  }
}
