/*
 * Feeds marquee pages to a flipper through BaseAdapter: the count and items come from the list
 * given at construction, and each page is a TextView holding the item's introduction.
 */
package com.box.chuanqi.adapter.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.box.chuanqi.R;
import com.box.chuanqi.domain.MarqueeResult;

import java.util.List;

/**
 * Lines of the home page marquee, one per flipper page.
 */
public class MainFlipperAdapter extends BaseAdapter {

    /**
     * Holds the caller's list, not a copy; later edits appear only after the adapter reports a
     * data change.
     */
    private final List<MarqueeResult.DataBean> data;
    private final Context context;

    public MainFlipperAdapter(List<MarqueeResult.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled page is reused as it is, and the layout's root must be a TextView for the
        // cast below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_marquee, parent, false);
        }
        ((TextView) convertView).setText(data.get(position).getIntroduction());
        return convertView;
    }
}
