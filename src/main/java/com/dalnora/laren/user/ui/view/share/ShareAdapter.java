/*
 * Binds each ShareOption in the inherited dataList to a grid cell showing its icon and name
 * resources. A cell is inflated once and then reused through a ViewHolder stored in its tag, so
 * getView looks up the two child views only on first inflation.
 */
package com.dalnora.laren.user.ui.view.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrobex.base.adapter.BaseListAdapter;
import com.tdft.user.R;

public class ShareAdapter extends BaseListAdapter<ShareOption> {

  private Context context;

  public ShareAdapter(Context ctx) {
    context = ctx;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      // Passing the parent with attachToRoot false applies the GridView's layout params without
      // adding the view to it.
      convertView = LayoutInflater.from(context).inflate(R.layout.adapter_share, parent, false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    // Position indexes the same dataList that ShareDialog reads on item clicks, so grid order and
    // click order match.
    ShareOption option = dataList.get(position);
    holder.icon.setImageResource(option.getIconRes());
    holder.nameView.setText(option.getNameRes());

    return convertView;
  }

  private class ViewHolder {

    ImageView icon;
    TextView nameView;

    public ViewHolder(View v) {
      icon = v.findViewById(R.id.share_icon);
      nameView = v.findViewById(R.id.share_name);
    }
  }
}
