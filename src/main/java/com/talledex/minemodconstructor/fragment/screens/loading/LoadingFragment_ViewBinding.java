/*
 * Fills and clears the two Butter Knife fields of a LoadingFragment. The constructor looks up
 * error_text and retry_button in source with type-checked casts, and unbind nulls both fields
 * once.
 */
package com.talledex.minemodconstructor.fragment.screens.loading;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talledex.minemodconstructor.R;

public class LoadingFragment_ViewBinding implements Unbinder {
  public LoadingFragment target;

  public LoadingFragment_ViewBinding(LoadingFragment target, View source) {
    this.target = target;

    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", AppCompatTextView.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    LoadingFragment target = this.target;
    // A repeated unbind throws IllegalStateException rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorText = null;
    target.retryButton = null;
  }
}
