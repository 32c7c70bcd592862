/*
 * Turns a list of CountryBean into list rows built in code rather than inflated. Each row is a
 * vertical stack: a letter header on top, then a line with the name on the left and the dial code
 * on the right. A row's section comes from sectionOf, which reads the first character of
 * sortLetters. getView decides whether to show the header by comparing a row's section with the
 * row just before it, so the list must already be grouped by section. getPositionForSection uses
 * the same sectionOf rule to find where a section starts.
 */
package com.telrobex.base.view.country;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

/**
 * Rows of the country code list: name on the left, dial code on the right. The first row of each
 * index letter carries the letter as a header above it ("#" for the hot countries on top).
 */
public class CountryListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * May be null, in which case getCount reports 0 and the list view asks for no rows.
     */
    private List<CountryBean> list;

    public CountryListAdapter(Context context, List<CountryBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Shows list from now on.
     */
    public void updateListView(List<CountryBean> list) {
        // The reference is stored as given, not copied, and notifyDataSetChanged makes the list
        // view rebind every visible row.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public CountryBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so ids shift whenever the list changes.
        return position;
    }

    /**
     * A null or empty sortLetters falls into '#'. Otherwise the first character is upper-cased, so
     * "ch" gives 'C'.
     */
    private char sectionOf(int position) {
        String letters = list.get(position).sortLetters;
        return letters == null || letters.isEmpty() ? '#' : Character.toUpperCase(letters.charAt(0));
    }

    /**
     * The first row listed under section, or -1 when none is.
     */
    public int getPositionForSection(char section) {
        // Upper-casing makes 'c' find rows whose section is 'C'. The scan is linear and returns
        // the first match.
        char wanted = Character.toUpperCase(section);
        for (int i = 0; i < getCount(); i++) {
            if (sectionOf(i) == wanted) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowHolder holder;
        // Views are built only when there is nothing to recycle. The holder rides in the tag, so
        // recycled rows are rebound without being rebuilt.
        if (convertView == null) {
            holder = new RowHolder();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);

            holder.letter = new TextView(context);
            holder.letter.setBackgroundColor(Color.parseColor("#F1F1F1"));
            holder.letter.setTextColor(Color.parseColor("#999999"));
            holder.letter.setTextSize(13);
            holder.letter.setPadding(SizeUtils.dp2px(15), SizeUtils.dp2px(4), SizeUtils.dp2px(15), SizeUtils.dp2px(4));
            row.addView(holder.letter, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout line = new LinearLayout(context);
            line.setOrientation(LinearLayout.HORIZONTAL);
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setPadding(SizeUtils.dp2px(15), SizeUtils.dp2px(12), SizeUtils.dp2px(40), SizeUtils.dp2px(12));
            holder.name = new TextView(context);
            holder.name.setTextColor(Color.parseColor("#333333"));
            holder.name.setTextSize(15);
            // Zero width with weight 1 lets the name take the leftover width, which pushes the
            // dial code to the right edge.
            line.addView(holder.name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            holder.number = new TextView(context);
            holder.number.setTextColor(Color.parseColor("#999999"));
            holder.number.setTextSize(15);
            line.addView(holder.number, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            convertView = row;
            convertView.setTag(holder);
        } else {
            holder = (RowHolder) convertView.getTag();
        }
        CountryBean country = list.get(position);
        char section = sectionOf(position);
        // The header shows on row 0 and wherever the section changes. For sections A, A, B,
        // headers appear at rows 0 and 2.
        if (position == 0 || sectionOf(position - 1) != section) {
            holder.letter.setText(String.valueOf(section));
            holder.letter.setVisibility(View.VISIBLE);
        } else {
            // The header has to be hidden explicitly because a recycled row may still have it
            // visible. GONE also removes the space it would take.
            holder.letter.setVisibility(View.GONE);
        }
        holder.name.setText(country.countryName);
        holder.number.setText(country.countryNumber);
        return convertView;
    }

    private static class RowHolder {
        TextView letter;
        TextView name;
        TextView number;
    }
}
