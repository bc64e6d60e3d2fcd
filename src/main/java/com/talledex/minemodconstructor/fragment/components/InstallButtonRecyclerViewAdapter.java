/*
 * Lists DownloadEvent entries as action rows that reuse the download row layout. Each bound row
 * shows the event's title and always hides the ads icon. When tapped, a row passes its event to
 * the listener, cast to InformationFragment.
 */
package com.talledex.minemodconstructor.fragment.components;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talledex.minemodconstructor.R;
import com.talledex.minemodconstructor.fragment.screens.info.InformationFragment;

import app.core.common.screen.model.DownloadEvent;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class InstallButtonRecyclerViewAdapter extends RecyclerView.Adapter {
    public interface OnInstallClickListener {
    }

    public final List<DownloadEvent> items;
    public final OnInstallClickListener listener;

    public InstallButtonRecyclerViewAdapter(List<DownloadEvent> items, OnInstallClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Unlike the download adapter, this makes no null check, so the list passed in must not be
        // null.
        return items.size();
    }

    /**
     * Binding sets no background, so each row keeps the background that comes from its inflated
     * layout.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((InstallViewHolder) holder).item = items.get(position);

        ((InstallViewHolder) holder).actionButtonText.setText(((InstallViewHolder) holder).item.title);
        ((InstallViewHolder) holder).adsIcon.setVisibility(View.GONE);

        // устанавливаем обработчик нажатий
        ((InstallViewHolder) holder).rootView.setOnClickListener(v -> {
            // A null listener makes taps do nothing. A listener that is not an InformationFragment
            // throws ClassCastException on tap.
            if (null != listener) {
                // Notify the listener
                ((InformationFragment) listener).onInstallClick(((InstallViewHolder) holder).item);
            }
        });
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the item layout
        View view = LayoutInflater.from(parent.getContext().getApplicationContext())
                .inflate(R.layout.download_mod_recycler_view_item, parent, false);

        // One layout serves every row, so viewType plays no part.
        return new InstallViewHolder(view);
    }

    /**
     * Views are set by ButterKnife.bind on the root view in the constructor, so they exist before
     * any bind.
     */
    public static class InstallViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        @BindView(R.id.action_button)
        public AppCompatButton installButton;
        @BindView(R.id.action_button_text)
        public AppCompatTextView actionButtonText;
        @BindView(R.id.ads_icon)
        public AppCompatImageView adsIcon;
        /**
         * Replaced on every bind and read by the click lambda, so a tap reports the event now
         * shown.
         */
        public DownloadEvent item;

        public InstallViewHolder(View view) {
            super(view);

            // Init the global root view
            rootView = view;

            // Bind the root view
            ButterKnife.bind(this, rootView);
        }
    }
}
