/*
 * Adapter base that inflates one layout for every row and keeps its own copy of the items.
 * Subclasses fill rows in bindData and handle taps in onItemViewClick. CommonHolder gives them
 * shortcuts to set a text or load an image by view id.
 */
package com.box.chuanqi.util;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.box.chuanqi.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list of one item layout; a tap on an item goes to onItemViewClick.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<CommonRecyclerAdapter.CommonHolder> {

    public interface OnItemClickListener<T> {
        void onClick(T item);
    }

    private final List<T> data;
    private final int layout;
    protected OnItemClickListener<T> mListener;

    @SuppressWarnings("unchecked")
    public CommonRecyclerAdapter(Collection value, int layout) {
        // Copies the collection, so later changes to the caller's collection don't appear in the
        // list; nothing in this class changes the copy afterwards.
        this.data = new ArrayList<>(value);
        this.layout = layout;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mListener = listener;
    }

    protected abstract void onItemViewClick(View v, T item);

    protected abstract void bindData(CommonHolder holder, T item);

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the layout's own params apply.
        return new CommonHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        T item = data.get(position);
        bindData(holder, item);
        // The listener is replaced on every bind, so a recycled view reports the item it shows
        // now, not an earlier one.
        holder.itemView.setOnClickListener(v -> onItemViewClick(v, item));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class CommonHolder extends RecyclerView.ViewHolder {

        public CommonHolder(View itemView) {
            super(itemView);
        }

        /**
         * findViewById runs on every call, and the view must be a TextView or the cast throws.
         */
        public void setText(int viewId, String text) {
            ((TextView) itemView.findViewById(viewId)).setText(text);
        }

        public void setImage(int viewId, String url) {
            // The same image shows while loading and when the load fails.
            Glide.with(itemView.getContext()).load(url).apply(new RequestOptions().placeholder(R.mipmap.img_square_emty)
                    .error(R.mipmap.img_square_emty)).into((ImageView) itemView.findViewById(viewId));
        }
    }
}
