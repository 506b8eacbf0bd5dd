/*
 * ViewHolder that caches findViewById results by id, so each child of a recycled row is looked up
 * once.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.base.base_adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public SparseArray<View> views;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }


    /**
     * The cast is unchecked: asking for the wrong view type fails with ClassCastException in the
     * caller. An id that is not found stores null and is searched again on every call.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
