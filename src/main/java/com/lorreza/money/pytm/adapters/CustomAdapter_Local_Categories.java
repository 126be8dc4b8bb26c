/*
 * ListView adapter for a drawer menu that shows a name and an image per entry and reports taps to
 * a listener. getView reuses recycled rows through a holder stored in the view tag, and loads the
 * image with Glide using the logo as placeholder. It also attaches a click handler to the row
 * layout that forwards the position and then refreshes the list. The listener sits in a static
 * field, so every instance calls whichever listener was passed to the most recently constructed
 * adapter.
 */
package com.lorreza.money.pytm.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorreza.money.pytm.R;
import com.lorreza.money.pytm.itemclicklistener.Categories_Domain_ViewClickListener;
import com.lorreza.money.pytm.models.EasyBite_ItemObject;

import java.util.List;

public class CustomAdapter_Local_Categories extends BaseAdapter {
    /**
     * Static and overwritten by each constructor, so it is shared across all instances.
     */
    public static Categories_Domain_ViewClickListener itemlistener;
    private LayoutInflater lInflater;
    private List<EasyBite_ItemObject> listStorage;

    public CustomAdapter_Local_Categories(Context context, List<EasyBite_ItemObject> customizedListView, Categories_Domain_ViewClickListener itemlistener) {
        lInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        listStorage = customizedListView;
        this.itemlistener = itemlistener;
    }

    @Override
    public int getCount() {
        return listStorage.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the list element, so getItem callers receive an
        // Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CustomAdapter_Local_Categories.ViewHolder holder;
        // On first use, the row inflates drawer_menu and caches its views in a holder stored as
        // the tag; recycled rows read that holder back.
        if (convertView == null) {
            holder = new CustomAdapter_Local_Categories.ViewHolder();
            convertView = lInflater.inflate(R.layout.drawer_menu, parent, false);
            holder.r1 = convertView.findViewById(R.id.r1);
            holder.textInListView = convertView.findViewById(R.id.textView);
            holder.icon = convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        } else {
            holder = (CustomAdapter_Local_Categories.ViewHolder) convertView.getTag();
        }
        holder.textInListView.setText(listStorage.get(position).getName());
        Glide.with(lInflater.getContext()).load(listStorage.get(position).getImageId()).apply(new RequestOptions().placeholder(R.drawable.logo)).into(holder.icon);
        // A fresh listener is set on every bind, so the captured position matches the row's
        // current data after recycling.
        holder.r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemlistener.Categories_Domain_ViewListClicked(v, position);
                // Redraws every row after the listener runs, so state the listener changed becomes
                // visible.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView textInListView;
        ImageView icon;
        LinearLayout r1;
    }
}
