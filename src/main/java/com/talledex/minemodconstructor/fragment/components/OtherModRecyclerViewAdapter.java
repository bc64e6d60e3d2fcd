/*
 * Shows a list of other apps as image-and-name rows and opens an app's store page when a row is
 * tapped. The two flags chosen at construction pick one of three row layouts for the whole list.
 * On each bind, the holder gets its item and a fresh spinning placeholder. The picture is
 * requested through Glide from a URL built from the storage file name, with the storage reference
 * itself as the thumbnail. Each bind also sets a click handler that runs onItemClick.
 */
package com.talledex.minemodconstructor.fragment.components;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talledex.minemodconstructor.R;
import com.talledex.minemodconstructor.fragment.screens.info.InformationFragment;
import com.talledex.minemodconstructor.model.TryOtherModModelItem;
import com.google.firebase.storage.StorageReference;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.mod.constructor.base.MessageType;
import app.mod.constructor.data.model.ModImageListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OtherModRecyclerViewAdapter extends RecyclerView.Adapter {
    public interface OnOtherModClickListener {
    }

    public final List<TryOtherModModelItem> items;
    public final OnOtherModClickListener listener;
    /**
     * When true, the compact layout is used no matter what large says.
     */
    public final boolean compact;
    /**
     * Read only when compact is false; it then selects the large layout over the regular one.
     */
    public final boolean large;

    public OtherModRecyclerViewAdapter(List<TryOtherModModelItem> items, OnOtherModClickListener listener, boolean compact, boolean large) {
        this.items = items;
        this.listener = listener;
        this.compact = compact;
        this.large = large;
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because it is read directly.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((OtherModViewHolder) holder).item = items.get(position);

        // A new drawable is created and started on every bind, so each row gets its own instance.
        // The same instance is given to both image requests. The row's drawable of the earlier bind
        // is stopped first, and ModImageListener stops this one once the picture's load ends.
        if (((OtherModViewHolder) holder).progressDrawable != null) {
            ((OtherModViewHolder) holder).progressDrawable.stop();
        }
        // Styled in white with a 60 pixel centre radius and an 8 pixel stroke, and started at once
        // so it spins while the row waits for its picture.
        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(((OtherModViewHolder) holder).rootView.getContext());
        progressDrawable.setColorSchemeColors(Color.WHITE);
        progressDrawable.setCenterRadius(60f);
        progressDrawable.setStrokeWidth(8f);
        progressDrawable.start();
        ((OtherModViewHolder) holder).progressDrawable = progressDrawable;

        // Only the file name, not the full path, is appended to the fixed URL prefix, so two
        // storage references with the same name map to the same URL.
        String resultFileName = ((OtherModViewHolder) holder)
                .item
                .getStorageReference()
                .getName();
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(((OtherModViewHolder) holder).rootView)
                .load("https://assets.example/more_tools/" + resultFileName);

        // Both builders are scoped to the row view, so Glide ties these loads to the lifecycle of
        // the screen that holds the row.
        RequestManager requestManager = Glide.with(((OtherModViewHolder) holder).rootView);
        StorageReference storageReference = ((OtherModViewHolder) holder).item.getStorageReference();
        RequestBuilder<Drawable> drawableRequest = requestManager.asDrawable();
        drawableRequest.load(storageReference);
        ModImageListener imageListener = new ModImageListener((OtherModViewHolder) holder);
        drawableRequest.listener(imageListener);
        // The storage-reference request is attached to the URL request before the final call on it
        // loads into modImage. Both requests use the same drawable and cache every version.
        thumbnailRequest.thumbnail(drawableRequest.diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(progressDrawable));
        // The into call starts the load. Glide clears any earlier request on the same ImageView,
        // so a recycled row does not get the old picture.
        thumbnailRequest
                .placeholder(progressDrawable)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(((OtherModViewHolder) holder).modImage);

        ((OtherModViewHolder) holder).nameText.setText(((OtherModViewHolder) holder).item.getName());

        // устанавливаем обработчик нажатий
        ((OtherModViewHolder) holder).rootView.setOnClickListener(v -> onItemClick((OtherModViewHolder) holder, v));
    }

    /**
     * Builds a view intent for the store listing whose id is the item's link and limits it to the
     * store app package. With a null listener, a tap does nothing.
     */
    public void onItemClick(OtherModViewHolder holder, View view) {
        if (null != listener) {
            // открываем страницу приложения в Google Play
            TryOtherModModelItem item = holder.item;
            InformationFragment fragment = (InformationFragment) listener;
            String link = item.getLink();
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("https://play.google.com/store/apps/details?id=" + link))
                    .setPackage("com.android.vending");
            try {
                // Without the store app, no activity matches the pinned package, and the failure
                // is shown as a long error message instead of crashing.
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                fragment.showMessage(MessageType.ERROR, e.getLocalizedMessage(), Toast.LENGTH_LONG);
            }
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout based on the type of list
        View view;
        // compact is checked first. compact true gives the compact layout; otherwise large true
        // gives the large layout, and both false give the regular one.
        if (!compact) {
            if (!large) {
                view = LayoutInflater.from(parent.getContext().getApplicationContext())
                        .inflate(R.layout.other_mod_recycler_view_item, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext().getApplicationContext())
                        .inflate(R.layout.other_large_mod_recycler_view_item, parent, false);
            }
        } else {
            view = LayoutInflater.from(parent.getContext().getApplicationContext())
                    .inflate(R.layout.other_compact_mod_recycler_view_item, parent, false);
        }

        return new OtherModViewHolder(view);
    }

    public static class OtherModViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        @BindView(R.id.other_mod_image)
        public AppCompatImageView modImage;
        @BindView(R.id.other_mod_name_text)
        public AppCompatTextView nameText;
        public TryOtherModModelItem item;
        /**
         * Kept so that the next bind of this holder can stop the spinner it started before.
         */
        public CircularProgressDrawable progressDrawable;

        public OtherModViewHolder(View view) {
            super(view);

            // Init the global root view
            rootView = view;

            // Bind the root view
            ButterKnife.bind(this, rootView);
        }
    }
}
