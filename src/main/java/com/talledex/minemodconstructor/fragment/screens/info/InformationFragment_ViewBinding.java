/*
 * Copies view references from an inflated layout into the fields of an InformationFragment, and
 * later clears them. The constructor looks up each view in source by its resource id and assigns
 * it to the matching target field, and unbind releases them all. The object holds the fragment in
 * target between the two calls. Unbind can succeed only once per binding, because it nulls target
 * and a second call finds it null and throws. Every lookup is required, so source must contain
 * every id used here.
 */
package com.talledex.minemodconstructor.fragment.screens.info;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talledex.minemodconstructor.R;
import com.talledex.minemodconstructor.utils.MyViewSwitcher;
import com.rd.PageIndicatorView;

/**
 * Implementing Unbinder lets a caller that holds this object only as an Unbinder release all the
 * bindings through unbind.
 */
public class InformationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is non-null from construction until unbind, which is
   * how unbind tells that it has already run.
   */
  public InformationFragment target;

  /**
   * Binds every field in one pass. If an id is missing from source, the Butter Knife lookup throws
   * with the quoted field description in its message; fields assigned before that point stay set
   * and the rest stay unassigned.
   */
  public InformationFragment_ViewBinding(InformationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and casts it to the given class, so a layout
    // element of another type fails here rather than at first use.
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.ad_coordinator, "field 'adLayout'", FrameLayout.class);
    target.modNameText = Utils.findRequiredViewAsType(source, R.id.mod_name_text, "field 'modNameText'", AppCompatTextView.class);
    // findRequiredView returns a plain View with no cast, so imageFrame only has to exist under
    // this id; its concrete type is not checked.
    target.imageFrame = Utils.findRequiredView(source, R.id.image_frame, "field 'imageFrame'");
    target.modImage = Utils.findRequiredViewAsType(source, R.id.mod_image, "field 'modImage'", MyViewSwitcher.class);
    target.modText = Utils.findRequiredViewAsType(source, R.id.mod_text, "field 'modText'", AppCompatTextView.class);
    target.progressBarBackground = Utils.findRequiredViewAsType(source, R.id.progress_bar_background, "field 'progressBarBackground'", AppCompatImageView.class);
    // The six step progress bars are bound as plain Views, like imageFrame, while the matching
    // icons and texts below are cast to AppCompatImageView and AppCompatTextView.
    target.infoStepOneProgressBar = Utils.findRequiredView(source, R.id.info_step_one_progress_bar, "field 'infoStepOneProgressBar'");
    target.infoStepTwoProgressBar = Utils.findRequiredView(source, R.id.info_step_two_progress_bar, "field 'infoStepTwoProgressBar'");
    // The id info_step_three_progress_bar fills a field named infoStepThirdProgressBar; the names
    // differ, so renaming either side means updating this line by hand.
    target.infoStepThirdProgressBar = Utils.findRequiredView(source, R.id.info_step_three_progress_bar, "field 'infoStepThirdProgressBar'");
    target.downloadStepProgressBar = Utils.findRequiredView(source, R.id.download_step_progress_bar, "field 'downloadStepProgressBar'");
    target.installStepProgressBar = Utils.findRequiredView(source, R.id.install_step_progress_bar, "field 'installStepProgressBar'");
    target.activateStepProgressBar = Utils.findRequiredView(source, R.id.activate_step_progress_bar, "field 'activateStepProgressBar'");
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressBarLayout'", LinearLayout.class);
    target.progressBarStroke = Utils.findRequiredViewAsType(source, R.id.progress_bar_stroke, "field 'progressBarStroke'", AppCompatImageView.class);
    target.infoStepOneIcon = Utils.findRequiredViewAsType(source, R.id.info_step_one_icon, "field 'infoStepOneIcon'", AppCompatImageView.class);
    target.infoStepTwoIcon = Utils.findRequiredViewAsType(source, R.id.info_step_two_icon, "field 'infoStepTwoIcon'", AppCompatImageView.class);
    target.infoStepThirdIcon = Utils.findRequiredViewAsType(source, R.id.info_step_three_icon, "field 'infoStepThirdIcon'", AppCompatImageView.class);
    target.downloadStepIcon = Utils.findRequiredViewAsType(source, R.id.download_step_icon, "field 'downloadStepIcon'", AppCompatImageView.class);
    target.installStepIcon = Utils.findRequiredViewAsType(source, R.id.install_step_icon, "field 'installStepIcon'", AppCompatImageView.class);
    target.activateStepIcon = Utils.findRequiredViewAsType(source, R.id.activate_step_icon, "field 'activateStepIcon'", AppCompatImageView.class);
    target.progressIconsLayout = Utils.findRequiredViewAsType(source, R.id.progress_icons_layout, "field 'progressIconsLayout'", LinearLayout.class);
    target.infoStepOneText = Utils.findRequiredViewAsType(source, R.id.info_step_one_text, "field 'infoStepOneText'", AppCompatTextView.class);
    target.infoStepTwoText = Utils.findRequiredViewAsType(source, R.id.info_step_two_text, "field 'infoStepTwoText'", AppCompatTextView.class);
    target.infoStepThreeText = Utils.findRequiredViewAsType(source, R.id.info_step_three_text, "field 'infoStepThreeText'", AppCompatTextView.class);
    target.downloadStepText = Utils.findRequiredViewAsType(source, R.id.download_step_text, "field 'downloadStepText'", AppCompatTextView.class);
    target.installStepText = Utils.findRequiredViewAsType(source, R.id.install_step_text, "field 'installStepText'", AppCompatTextView.class);
    target.activateStepText = Utils.findRequiredViewAsType(source, R.id.activate_step_text, "field 'activateStepText'", AppCompatTextView.class);
    target.progressTextLayout = Utils.findRequiredViewAsType(source, R.id.progress_text_layout, "field 'progressTextLayout'", LinearLayout.class);
    target.modProgressLayout = Utils.findRequiredViewAsType(source, R.id.mod_progress_layout, "field 'modProgressLayout'", ConstraintLayout.class);
    target.prevButton = Utils.findRequiredViewAsType(source, R.id.prev_button, "field 'prevButton'", AppCompatButton.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", AppCompatButton.class);
    target.nextButtonText = Utils.findRequiredViewAsType(source, R.id.next_button_text, "field 'nextButtonText'", AppCompatTextView.class);
    target.bottomNavigationBarLayout = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar_layout, "field 'bottomNavigationBarLayout'", LinearLayout.class);
    target.bottomNavigationBarConstraint = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar_constraint, "field 'bottomNavigationBarConstraint'", ConstraintLayout.class);
    target.actionButtonRecycler = Utils.findRequiredViewAsType(source, R.id.action_button_recycler, "field 'actionButtonRecycler'", RecyclerView.class);
    target.activateImageOne = Utils.findRequiredViewAsType(source, R.id.activate_image_one, "field 'activateImageOne'", AppCompatImageView.class);
    target.activateImageTwo = Utils.findRequiredViewAsType(source, R.id.activate_image_two, "field 'activateImageTwo'", AppCompatImageView.class);
    target.nextButtonArrow = Utils.findRequiredViewAsType(source, R.id.next_button_arrow, "field 'nextButtonArrow'", AppCompatImageView.class);
    // The field otherModRecycler is bound from the id try_other_mod_recycler. The description
    // string names the field, not the id, and that field name is what a lookup failure reports.
    target.otherModRecycler = Utils.findRequiredViewAsType(source, R.id.try_other_mod_recycler, "field 'otherModRecycler'", RecyclerView.class);
    // The cast requires the element with id page_indicator to be a PageIndicatorView or a subclass
    // of it.
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.adLoadingAnimation = Utils.findRequiredViewAsType(source, R.id.ad_loading_animation, "field 'adLoadingAnimation'", AppCompatImageView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageText'", AppCompatTextView.class);
    target.currentStepText = Utils.findRequiredViewAsType(source, R.id.current_step_text, "field 'currentStepText'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before the field is cleared, so the nulling below still reaches the
    // fragment.
    InformationFragment target = this.target;
    // A second unbind fails fast with an exception instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means this binding object stops holding the fragment, and it also
    // marks the binding as used for any later unbind call.
    this.target = null;

    // Every bound field is set to null, so no field still refers to its old view after unbind.
    target.adLayout = null;
    target.modNameText = null;
    target.imageFrame = null;
    target.modImage = null;
    target.modText = null;
    target.progressBarBackground = null;
    target.infoStepOneProgressBar = null;
    target.infoStepTwoProgressBar = null;
    target.infoStepThirdProgressBar = null;
    target.downloadStepProgressBar = null;
    target.installStepProgressBar = null;
    target.activateStepProgressBar = null;
    target.progressBarLayout = null;
    target.progressBarStroke = null;
    target.infoStepOneIcon = null;
    target.infoStepTwoIcon = null;
    target.infoStepThirdIcon = null;
    target.downloadStepIcon = null;
    target.installStepIcon = null;
    target.activateStepIcon = null;
    target.progressIconsLayout = null;
    target.infoStepOneText = null;
    target.infoStepTwoText = null;
    target.infoStepThreeText = null;
    target.downloadStepText = null;
    target.installStepText = null;
    target.activateStepText = null;
    target.progressTextLayout = null;
    target.modProgressLayout = null;
    target.prevButton = null;
    target.nextButton = null;
    target.nextButtonText = null;
    target.bottomNavigationBarLayout = null;
    target.bottomNavigationBarConstraint = null;
    target.actionButtonRecycler = null;
    target.activateImageOne = null;
    target.activateImageTwo = null;
    target.nextButtonArrow = null;
    target.otherModRecycler = null;
    target.pageIndicatorView = null;
    target.adLoadingAnimation = null;
    target.messageText = null;
    target.currentStepText = null;
  }
}
