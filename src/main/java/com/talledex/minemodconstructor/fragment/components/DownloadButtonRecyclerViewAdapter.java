/*
 * Shows a list of ModItem rows, each a single action button whose text, background and ads icon
 * follow the item's flags. onCreateViewHolder inflates one row layout and wraps it in a
 * DownloadViewHolder that binds its views. onBindViewHolder stores the item in the holder and
 * builds the label from the item's position and the list size. A tap on a row hands the item and
 * its position to the listener, which has to be an InformationFragment.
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

import app.core.common.screen.model.ModItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DownloadButtonRecyclerViewAdapter extends RecyclerView.Adapter {
    public interface OnDownloadClickListener {
    }

    public final List<ModItem> items;
    public final OnDownloadClickListener listener;

    public DownloadButtonRecyclerViewAdapter(List<ModItem> items, OnDownloadClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView binds no rows and onBindViewHolder never
        // reads the null list.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((DownloadViewHolder) holder).item = items.get(position);

        // The total row count fills the second slot of the position label: the third of five rows
        // gets "3" and "5".
        int count = items.size();
        String currentModName = ((DownloadViewHolder) holder).item.name;

        // Items not yet downloaded show their one-based place in the list with the default
        // background.
        if (!((DownloadViewHolder) holder).item.downloaded) {
            String actionBlockText = ((DownloadViewHolder) holder).rootView.getContext().getString(R.string.block_action_button_main_text);
            ((DownloadViewHolder) holder).actionButtonText.setText(String.format(actionBlockText, String.valueOf(position + 1), String.valueOf(count)));
            ((DownloadViewHolder) holder).downloadButton.setBackgroundDrawable(((DownloadViewHolder) holder).rootView.getContext().getResources().getDrawable(R.drawable.button_style_default));
        } else {
            String fileWeightWithName = ((DownloadViewHolder) holder).item.fileSize;
            // A size of "-0" is shown as "0" so the label never reads a negative zero; any other
            // size string passes through unchanged.
            if (fileWeightWithName.equals("-0")) {
                fileWeightWithName = "0";
            }

            String actionBlockText = ((DownloadViewHolder) holder).rootView.getContext().getString(R.string.block_action_button_downloaded_text);
            ((DownloadViewHolder) holder).actionButtonText.setText(String.format(actionBlockText, fileWeightWithName));
            ((DownloadViewHolder) holder).downloadButton.setBackgroundDrawable(((DownloadViewHolder) holder).rootView.getContext().getResources().getDrawable(R.drawable.button_style_default));
        }
        // This check runs after the downloaded branch, so a ready item replaces that label with
        // the install text, switches to the submit background and hides the ads icon.
        if (((DownloadViewHolder) holder).item.readyToInstall) {
            String actionBlockText = ((DownloadViewHolder) holder).rootView.getContext().getString(R.string.block_action_button_install_text);
            ((DownloadViewHolder) holder).adsIcon.setVisibility(View.GONE);
            ((DownloadViewHolder) holder).actionButtonText.setText(String.format(actionBlockText, String.valueOf(position + 1), String.valueOf(count)));
            ((DownloadViewHolder) holder).downloadButton.setBackgroundDrawable(((DownloadViewHolder) holder).rootView.getContext().getResources().getDrawable(R.drawable.button_style_submit));
        }
        // Finished wins over every earlier label because it is the last text set.
        if (((DownloadViewHolder) holder).item.finished) {
            ((DownloadViewHolder) holder).actionButtonText.setText(R.string.end_action_button_text);
        }
        // This check runs last for the icon, so it decides the final visibility, even over the
        // hiding done for ready items.
        if (((DownloadViewHolder) holder).item.noAds) {
            ((DownloadViewHolder) holder).adsIcon.setVisibility(View.GONE);
        } else {
            ((DownloadViewHolder) holder).adsIcon.setVisibility(View.VISIBLE);
        }


        // устанавливаем обработчик нажатий
        ((DownloadViewHolder) holder).rootView.setOnClickListener(v -> {
            // The position is the one captured at bind time. The listener is cast to
            // InformationFragment, so any other listener type fails with ClassCastException on
            // tap.
            if (null != listener) {
                // Notify the listener
                ((InformationFragment) listener).onDownloadClick(((DownloadViewHolder) holder).item, position);
            }
        });

        if (((DownloadViewHolder) holder).item.noAds) {
            if (null != listener) {
                // Notify the listener
                ((InformationFragment) listener).onDownloadClick(((DownloadViewHolder) holder).item, position);
            }
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the item layout
        View view = LayoutInflater.from(parent.getContext().getApplicationContext())
                .inflate(R.layout.download_mod_recycler_view_item, parent, false);

        // Every row uses the same layout, so viewType is not read.
        return new DownloadViewHolder(view);
    }

    public static class DownloadViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        @BindView(R.id.action_button)
        public AppCompatButton downloadButton;
        @BindView(R.id.action_button_text)
        public AppCompatTextView actionButtonText;
        @BindView(R.id.ads_icon)
        public AppCompatImageView adsIcon;
        /**
         * Set on each bind. The click handler reads the item from the holder, so a recycled holder
         * reports its current item.
         */
        public ModItem item;

        public DownloadViewHolder(View view) {
            super(view);

            // Init the global root view
            rootView = view;

            // Bind the root view
            ButterKnife.bind(this, rootView);
        }
    }
}
