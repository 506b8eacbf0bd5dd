/*
 * Binds each row of the booster app list. It shows a selection bitmap that matches the item's
 * chosen flag and loads the app's icon and label from the PackageManager. It also attaches a
 * ChoiceClickListener that toggles the item when the row is tapped. All rows use one view type,
 * and payload binds leave the row as it is.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.base.base_adapter.BaseAdapter;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.base.base_adapter.BaseViewHolder;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.BoosterActivity;

import java.util.List;

import model.MyPackageInfo;

public class BoosterAppBinder
        implements BaseAdapter.AdapterCallback<MyPackageInfo>
{
    public final BoosterActivity activity;

    public BoosterAppBinder(BoosterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onBindItem(BaseViewHolder holder, int position, List<MyPackageInfo> items)
    {
        MyPackageInfo item = items.get(position);

        ImageView imageView = (ImageView) holder.getView(R.id.icon);
        ImageView chooseView = (ImageView) holder.getView(2131230859);
        TextView textView = (TextView) holder.getView(R.id.title);
        RelativeLayout container = (RelativeLayout) holder.getView(R.id.container);

        // Resource 2131492917 is shown for chosen items and 2131492932 for unchosen ones;
        // ChoiceClickListener swaps between the same two ids.
        if (item.isBeChosen())
        {
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),
                    2131492917);
            chooseView.setImageBitmap(bitmap);
        } else
        {
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),
                    2131492932);
            chooseView.setImageBitmap(bitmap);
        }

        // If the package can't be resolved, getIcon returns null and the image is cleared, and the
        // title becomes an empty string.
        Drawable drawable = getIcon(activity, item.getPackageName());
        imageView.setImageDrawable(drawable);

        String packageTag = getAppName(activity, item.getPackageName());
        textView.setText(packageTag);

        // The listener keeps this item, its position and the shared items list, so a tap changes
        // the same object the adapter shows.
        container.setOnClickListener(new ChoiceClickListener(this, item, chooseView, items, position));
    }

    /**
     * Payload updates change nothing; only full binds refresh the row.
     */
    @Override
    public void onBindItemWithPayloads(BaseViewHolder holder,
                                       int position,
                                       List<MyPackageInfo> items,
                                       List<Object> payloads)
    {

    }


    /**
     * 所有条目使用同一种类型
     */
    @Override
    public int getItemType(int position, List<MyPackageInfo> items)
    {
        return 0;
    }


    /**
     * 获取应用的图标
     */
    private Drawable getIcon(Context context, String pkgName)
    {
        PackageManager pm = null;
        try
        {
            pm = context.getPackageManager();
            // Any failure, such as a package that is no longer installed, is caught and printed,
            // and null is returned.
            return pm.getApplicationInfo(pkgName, 0)
                    .loadIcon(pm);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private String getAppName(Context context, String pkg)
    {
        try
        {
            PackageManager pm = context.getPackageManager();
            // getApplicationLabel returns a CharSequence, which String.valueOf turns into the
            // title text; failures give an empty name.
            return String.valueOf(pm
                    .getApplicationLabel(pm.getApplicationInfo(pkg, 0)));
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return "";
    }
}
