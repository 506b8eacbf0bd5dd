/*
 * Handles a tap on a selectable row in either of two lists, chosen by which constructor built it:
 * kind 0 toggles an app in the booster list and kind 1 toggles a junk item in the clean list. In
 * both cases the tick bitmap is swapped first. Then the flag on the list entry at the stored
 * position is flipped, and the owning activity is told so its count or total stays in step.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.JunkCleanActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.JunkCleanHolder;

import java.util.List;

import model.MyPackageInfo;

/**
 * 底层使用switch分支来传递多个值
 */
public final class ChoiceClickListener implements View.OnClickListener
{
    /**
     * Each constructor sets kind together with the matching field types, and onClick casts the
     * fields back according to kind.
     */
    public final Object holder;
    public final Object item;
    public final ImageView icon;
    public final List list;
    public final int position;
    public final int kind;

    public ChoiceClickListener(BoosterAppBinder holder,
                               MyPackageInfo item,
                               ImageView icon,
                               List list,
                               int position)
    {
        kind = 0;
        this.holder = holder;
        this.item = item;
        this.icon = icon;
        this.list = list;
        this.position = position;
    }

    public ChoiceClickListener(JunkCleanHolder holder,
                               JunkCleanActivity.JunkItem item,
                               ImageView icon,
                               List list,
                               int position)
    {
        kind = 1;
        this.holder = holder;
        this.item = item;
        this.icon = icon;
        this.list = list;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        switch (kind)
        {
            case 0:
                BoosterAppBinder boosterAppBinder = (BoosterAppBinder) holder;
                MyPackageInfo packageInfo = (MyPackageInfo) item;
                ImageView imageView = (ImageView) icon;
                List<MyPackageInfo> packageInfoList = (List) list;
                int pos = position;

                // The bitmap shows the state after the toggle: a chosen item gets 2131492932, the
                // id the binder uses for unchosen rows.
                if (packageInfo.isBeChosen())
                {
                    Bitmap bitmap = BitmapFactory.decodeResource(
                            boosterAppBinder.activity.getResources(),
                            2131492932);
                    imageView.setImageBitmap(bitmap);
                } else
                {
                    Bitmap bitmap = BitmapFactory.decodeResource(
                            boosterAppBinder.activity.getResources(),
                            2131492917);
                    imageView.setImageBitmap(bitmap);
                }

                // The entry at pos is flipped; this relies on the list and position captured when
                // the row was bound still pointing at this item.
                packageInfoList
                        .get(pos)
                        .setBeChosen(!packageInfo.isBeChosen());

                //遍历原数据集，找到同一对象则同步选中状态
                for (int i = 0; i < boosterAppBinder.activity.items.size(); i++)
                {
                    if (boosterAppBinder.activity.items.get(i) == packageInfo)
                    {
                        boosterAppBinder.activity.items
                                .get(i)
                                .setBeChosen(packageInfoList
                                        .get(pos)
                                        .isBeChosen());
                    }
                }

                // Recounting after both lists are updated keeps the shown count in step with the
                // flags.
                boosterAppBinder.activity.updateChosenCount();
                break;
            case 1:
                JunkCleanHolder junkCleanHolder = (JunkCleanHolder) holder;
                JunkCleanActivity.JunkItem junkItem = (JunkCleanActivity.JunkItem) item;
                ImageView imageView1 = (ImageView) icon;
                List<JunkCleanActivity.JunkItem> junkItemList = (List) list;
                int pos1 = position;
                if (junkItem.selected)
                {
                    Bitmap bitmap = BitmapFactory.decodeResource(junkCleanHolder.activity
                                    .getResources(),
                            2131492932);
                    imageView1.setImageBitmap(bitmap);
                    // Deselecting passes false and the item's size to updateTotal and selecting
                    // passes true, so the total moves by size either way before the flag is
                    // flipped.
                    junkCleanHolder.activity.updateTotal(false, junkItem.size);
                } else
                {
                    Bitmap bitmap = BitmapFactory.decodeResource(junkCleanHolder.activity
                                    .getResources(),
                            2131492917);
                    imageView1.setImageBitmap(bitmap);
                    junkCleanHolder.activity.updateTotal(true, junkItem.size);
                }

                junkItemList
                        .get(pos1)
                        .selected = !junkItem.selected;
                break;
        }
    }
}
