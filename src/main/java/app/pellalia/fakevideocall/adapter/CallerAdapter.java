/*
 * Binds the caller list to ContectList's ListView, one row per Caller showing its image, name and
 * number. getView ignores convertView and inflates caller_item on each call, so no view holder is
 * kept.
 */
package app.pellalia.fakevideocall.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.pellalia.fakevideocall.R;
import app.pellalia.fakevideocall.activity.ContectList;
import app.pellalia.fakevideocall.model.Caller;

import java.util.ArrayList;

public  class CallerAdapter extends BaseAdapter {
    ContectList activity;
    ArrayList<Caller> callers;

    public CallerAdapter(ContectList activity, ArrayList<Caller> callers) {
        this.activity = activity;
        this.callers = callers;
    }

    @Override
    public int getCount() {
        // callers must be non-null; ContectList builds this adapter only after a null check.
        return callers.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the Caller, so getItem yields an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @SuppressLint({"ViewHolder","InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert inflater != null;
        View customView = inflater.inflate(R.layout.caller_item, null);

        ImageView proPic = customView.findViewById(R.id.propic);
        TextView name = customView.findViewById(R.id.name_item);
        TextView number = customView.findViewById(R.id.number_item);
        // The stored path is parsed as a Uri for the image; a plain file path such as "/x/y.jpg"
        // gives a Uri with that path and no scheme.
        proPic.setImageURI(Uri.parse(callers.get(position).getImagePath()));
        name.setText(callers.get(position).getName());
        number.setText(callers.get(position).getNumber());
        return customView;
    }
}
