// Stand-in for the RongCloud IMKit SDK (not served by any registry): holds one view of a message row.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;

public class ViewHolder {
    private final Context context;
    private final View convertView;

    public ViewHolder(Context context, View itemView) {
        this.context = context;
        this.convertView = itemView;
    }

    public Context getContext() {
        return context;
    }

    public View getConvertView() {
        return convertView;
    }

    public View getView(int viewId) {
        return convertView.findViewById(viewId);
    }
}
