/*
 * RecyclerView adapter that hands view types and binding to an AdapterCallback and creates holders
 * itself, using the view type directly as an index into layouts. Callers assign items; a null list
 * counts as empty.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.base.base_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

public class BaseAdapter<T> extends RecyclerView.Adapter {

    /**
     * Not set by the constructor, so getItemCount returns 0 until a caller assigns it.
     */
    public List<T> items;
    public Context context;
    /**
     * Indexed by view type. If getItemType returns 0 and 1, two layouts are needed, in that order.
     */
    public int[] layouts;
    public AdapterCallback<T> callback;

    public BaseAdapter(Context context, int[] layouts, AdapterCallback<T> callback) {
        this.context = context;
        this.layouts = layouts;
        this.callback = callback;
    }


    public interface AdapterCallback<T> {

        void onBindItem(BaseViewHolder holder, int pos, List<T> items);

        void onBindItemWithPayloads(BaseViewHolder holder, int pos, List<T> items, List<Object> payloads);

        int getItemType(int pos, List<T> items);

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Without a callback the default type 0 is used, which selects layouts[0].
     */
    public int getItemViewType(int pos) {
        if (callback != null) {
            return callback.getItemType(pos, items);
        }
        return super.getItemViewType(pos);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        if (callback != null) {
            callback.onBindItem(viewHolder, position, items);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Objects.requireNonNull(layouts, "layout is null");
        // An empty array is rejected with a NullPointerException, the same type that
        // requireNonNull throws above.
        if (layouts.length == 0) throw new NullPointerException("layout length can't be zero");
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layouts[i], viewGroup, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        super.onBindViewHolder(holder, position, payloads);
        BaseViewHolder viewHolder = ((BaseViewHolder) holder);

        if (callback != null) {
            callback.onBindItemWithPayloads(viewHolder, position, items, payloads);
        }
    }
}
