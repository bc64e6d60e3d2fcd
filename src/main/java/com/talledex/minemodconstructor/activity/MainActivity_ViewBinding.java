/*
 * Fills the two loading-indicator fields of a MainActivity from a view tree on construction and
 * clears them again in unbind. The binding holds the activity until unbind, which may run only
 * once.
 */
package com.talledex.minemodconstructor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talledex.minemodconstructor.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity activity;

  public MainActivity_ViewBinding(MainActivity activity, View source) {
    this.activity = activity;

    activity.loadingAnimation = Utils.findRequiredViewAsType(source, R.id.loading_animation, "field 'loadingAnimation'", ImageView.class);
    activity.loadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingText'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity activity = this.activity;
    // A null activity means unbind already ran, so a second call fails instead of clearing the
    // fields silently.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.loadingAnimation = null;
    activity.loadingText = null;
  }
}
