/*
 * Binds CleanItem rows for a BaseAdapter. Each row shows the item's icon and title, and when the
 * item has an action, its container gets a NavigationClickListener built from that item. Only one
 * view type is reported, and payload binds do nothing, so partial updates leave rows unchanged.
 */
package app.ui.listeners;

import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.base.base_adapter.BaseAdapter;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.base.base_adapter.BaseViewHolder;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.MainActivity;

import java.util.List;

import model.CleanItem;

public class CleanItemBinder implements BaseAdapter.AdapterCallback<CleanItem> {

    public final MainActivity activity;

    public CleanItemBinder(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindItemWithPayloads(BaseViewHolder holder, int i, List<CleanItem> list, List<Object> list2) {
    }

    @Override
    public void onBindItem(BaseViewHolder holder, int i, List<CleanItem> list) {
        final CleanItem item = list.get(i);

        // An iconRes of 0 means no icon is decoded, and the ImageView keeps whatever image it
        // already had.
        if (item.iconRes != 0)
            ((ImageView) holder.getView(R.id.icon)).setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), item.iconRes));

        if (item.title != null) ((TextView) holder.getView(R.id.title)).setText(item.title);


        // Without an action, the container's click listener is left as it was.
        if (item.action != null)
            ((LinearLayout) holder.getView(R.id.container)).setOnClickListener(new NavigationClickListener(item));
    }

    @Override
    public int getItemType(int position, List<CleanItem> item) {
        return 0;
    }
}
