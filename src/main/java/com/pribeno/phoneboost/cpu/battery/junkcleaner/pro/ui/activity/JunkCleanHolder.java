/*
 * Binds one row of a junk list adapter from the JunkCleanActivity.JunkItem at the given position.
 * It fills the row's icon, title and size text, and shows one of two check images depending on the
 * item's selected flag. A click on the row's container goes to a ChoiceClickListener, which
 * receives this holder, the item, the check image, the whole list and the position. Every row
 * reports view type 0, and binds that carry payloads do nothing, so a changed item only shows
 * after a full rebind.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity;

import app.ui.listeners.ChoiceClickListener;

import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.base.base_adapter.BaseAdapter;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.base.base_adapter.BaseViewHolder;

import java.util.List;

public class JunkCleanHolder implements BaseAdapter.AdapterCallback<JunkCleanActivity.JunkItem> {
    /**
     * Supplies the shared sizeFormat and the Resources used while binding; the holder keeps no
     * other state.
     */
    public final JunkCleanActivity activity;

    public JunkCleanHolder(JunkCleanActivity junkCleanActivity) {
        this.activity = junkCleanActivity;
    }

    @Override
    public void onBindItem(BaseViewHolder baseViewHolder, int i, List<JunkCleanActivity.JunkItem> list) {
        JunkCleanActivity.JunkItem item = list.get(i);
        ImageView iconView = (ImageView) baseViewHolder.getView(R.id.icon);
        ImageView checkView = (ImageView) baseViewHolder.getView(2131230859);
        TextView titleView = (TextView) baseViewHolder.getView(R.id.title);
        TextView sizeView = (TextView) baseViewHolder.getView(2131231108);
        RelativeLayout container = (RelativeLayout) baseViewHolder.getView(R.id.container);
        // The text always ends in "MB" whatever the formatter yields, so item.size is shown as a
        // megabyte figure.
        sizeView.setText(activity.sizeFormat.format(item.size) + "MB");
        if (item.selected) {
            // The check bitmap is decoded from a resource again on every bind; the selected and
            // unselected states use two different drawables.
            checkView.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), 2131492917));
        } else {
            checkView.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), 2131492932));
        }
        iconView.setImageResource(item.iconRes);
        titleView.setText(item.title);
        // A new listener is built on each bind and captures position i and the list as they are at
        // this bind.
        container.setOnClickListener(new ChoiceClickListener(this, item, checkView, list, i));
    }

    @Override
    public void onBindItemWithPayloads(BaseViewHolder baseViewHolder, int i, List<JunkCleanActivity.JunkItem> list, List<Object> list2) {

    }

    @Override
    public int getItemType(int i, List<JunkCleanActivity.JunkItem> list) {
        // A single type means the adapter uses one row layout for every position.
        return 0;
    }
}
