/*
 * Binds start_button and top_ad_layout from source into a StartFragment with type-checked lookups.
 * unbind nulls both fields once and throws IllegalStateException if the bindings were already
 * cleared.
 */
package com.talledex.minemodconstructor.fragment.screens.start;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talledex.minemodconstructor.R;

public class StartFragment_ViewBinding implements Unbinder {
  public StartFragment target;

  public StartFragment_ViewBinding(StartFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes binding fail at this line.
    target.startButton = Utils.findRequiredViewAsType(source, R.id.start_button, "field 'startButton'", AppCompatButton.class);
    target.topAdLayout = Utils.findRequiredViewAsType(source, R.id.top_ad_layout, "field 'topAdLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startButton = null;
    target.topAdLayout = null;
  }
}
