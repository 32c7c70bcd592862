/*
 * Lists cities grouped by the first character of each city's sortLetters, shows a section header
 * above the first row of each group, and returns the tapped city to the calling activity as its
 * result. getView asks getSectionForPosition for a row's character code and getPositionForSection
 * for the first row holding that code. The row shows the header only when the two positions match.
 * Both section methods read the inherited data list, so it should already be ordered by
 * sortLetters for each group to be contiguous.
 */
package com.dalnora.laren.user.mode.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.mode.bean.City;
import com.tdft.user.R;

import java.util.Locale;

public class CitySelectAdapter extends BaseListAdapter<City> implements SectionIndexer {
    private Activity activity;

    public CitySelectAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan that returns the index of the first city whose upper-cased first sort
        // character has the char code sectionIndex, or -1 if none does.
        for (int i = 0; i < getCount(); i++) {
            char firstChar = dataList.get(i).sortLetters.toUpperCase(Locale.CHINESE).charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int pos) {
        // The section is the raw char code of the first sort character, e.g. 'B' gives 66, so
        // sortLetters must not be empty.
        char firstChar = dataList.get(pos).sortLetters.charAt(0);
        return firstChar;
    }

    @Override
    public Object[] getSections() {
        return null;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.zlr_adapter_select_city, parent, false);
            holder = new CityHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CityHolder) convertView.getTag();
        }
        final City city = this.dataList.get(position);
        holder.name.setText(city.getCityName());
        int section = getSectionForPosition(position);
        // Example: with sortLetters "*", "B", "B", row 1 has section 66 and
        // getPositionForSection(66) is 1, so its header shows "B"; row 2 also maps to 1, so its
        // header is hidden.
        if (position == getPositionForSection(section)) {
            holder.type.setVisibility(View.VISIBLE);
            setTextDrawableRight(holder.name, -1);
            // '*' marks the current city section, '#' the hot city section
            if (section == 42) {
                holder.type.setText(R.string.current_city);
            } else if (section == 35) {
                holder.type.setText(R.string.hot_city);
            } else {
                holder.type.setText(city.sortLetters);
            }
        } else {
            holder.type.setVisibility(View.GONE);
            setTextDrawableRight(holder.name, -1);
        }

        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The City is sent back as an intent extra under the key "city", so it is
                // Parcelable or Serializable.
                intent.putExtra("city", city);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });
        return convertView;
    }

    public void setTextDrawableRight(TextView textView, int drawableRight) {
        if (drawableRight <= 0) {
            textView.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable realDrawable;
            realDrawable = ContextCompat.getDrawable(activity, drawableRight);
            // setCompoundDrawables draws nothing without bounds, so they are set from the
            // drawable's minimum size first.
            realDrawable.setBounds(0, 0, realDrawable.getMinimumWidth(), realDrawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, realDrawable, null);
        }
    }

    private class CityHolder {
        TextView type;
        TextView name;

        public CityHolder(View v) {
            type = (TextView) v.findViewById(R.id.item_city_type);
            name = (TextView) v.findViewById(R.id.item_city_name);
        }
    }
}
