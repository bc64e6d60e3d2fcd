/*
 * Looks up the button, its text and the ads icon of one download row by id and stores them in the
 * DownloadViewHolder, then nulls those fields on unbind. Each lookup is required, so a missing
 * view or a view of the wrong type throws during construction. The row layout must therefore hold
 * all three ids.
 */
package com.talledex.minemodconstructor.fragment.components;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talledex.minemodconstructor.R;

public class DownloadButtonRecyclerViewAdapter$DownloadViewHolder_ViewBinding implements Unbinder {
  public DownloadButtonRecyclerViewAdapter.DownloadViewHolder target;

  public DownloadButtonRecyclerViewAdapter$DownloadViewHolder_ViewBinding(DownloadButtonRecyclerViewAdapter.DownloadViewHolder target, View source) {
    this.target = target;

    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.action_button, "field 'downloadButton'", AppCompatButton.class);
    target.actionButtonText = Utils.findRequiredViewAsType(source, R.id.action_button_text, "field 'actionButtonText'", AppCompatTextView.class);
    target.adsIcon = Utils.findRequiredViewAsType(source, R.id.ads_icon, "field 'adsIcon'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    DownloadButtonRecyclerViewAdapter.DownloadViewHolder target = this.target;
    // Clearing works once. After the first unbind the target is null, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadButton = null;
    target.actionButtonText = null;
    target.adsIcon = null;
  }
}
