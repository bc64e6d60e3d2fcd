/*
 * Glide request listener for one row's picture.
 */
package app.mod.constructor.data.model;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.talledex.minemodconstructor.fragment.components.OtherModRecyclerViewAdapter;

/**
 * Picture of another app: the row's image view shows once the picture came; Glide itself puts
 * the drawable into it. The row's progress drawable stops when the load ends either way.
 */
public class ModImageListener implements RequestListener<Drawable> {
    public final OtherModRecyclerViewAdapter.OtherModViewHolder holder;

    public ModImageListener(OtherModRecyclerViewAdapter.OtherModViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Stopped on failure too, so the spinner does not keep running; the image view keeps its
        // visibility.
        holder.progressDrawable.stop();
        // false lets Glide go on with its own failure handling of the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.progressDrawable.stop();
        holder.modImage.setVisibility(View.VISIBLE);
        // false lets Glide hand the drawable to the target, which fills the now visible image
        // view.
        return false;
    }
}
