/*
 * SimpleAdapter for recommendation rows backed by a list of HashMaps. getView reuses rows through
 * ViewHolder, fills the name and publish text, and gets the image from its own ImageLoader. In
 * cache-only mode it only shows images that are already cached and starts no downloads. Each
 * adapter instance has a separate cache.
 */
package com.jalnotra.projects.education.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.jalnotra.projects.education.R;

import java.util.HashMap;
import java.util.List;

public class RecommendAdapter extends SimpleAdapter {

    private List data;

    private LayoutInflater inflater;
    private int layoutId = 0;
    /**
     * When true, getView shows only cached bitmaps or the placeholder and never starts a download.
     */
    private boolean cacheOnly = false;
    private ImageLoader imageLoader;

    public RecommendAdapter(Context context, List data,
                      int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.layoutId = resource;
        imageLoader = new ImageLoader();
    }

    public void setCacheOnly(boolean b) {
        cacheOnly = b;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final HashMap item = (HashMap)data.get(position);

        ViewHolder holder;

        // Views are looked up once per inflated row and kept as its tag; recycled rows reuse the
        // stored holder.
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, null);

            holder = new ViewHolder();
            holder.icon = (ImageView)convertView.findViewById(R.id.recommend_item_image);
            holder.title = (TextView)convertView.findViewById(R.id.recommend_item_name);
            holder.subtitle = (TextView)convertView.findViewById(R.id.recommend_item_publish);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        // A missing key makes get return null, and toString then throws NullPointerException. This
        // applies to all three keys read here.
        String imageUrl = item.get("certificate_recommend_imageurl").toString();


        Log.i("recommendImageLoad","imageUrl:"+imageUrl);


        holder.title.setText(item.get("certificate_recommend_name").toString());
        holder.subtitle.setText(item.get("certificate_recommend_publish").toString());
        if( ! cacheOnly ) {
            // Passing this adapter lets the finished download call notifyDataSetChanged, so this
            // row is bound again and then hits the cache.
            imageLoader.display(imageUrl, this, holder);
        } else {
            Bitmap bitmap = imageLoader.get(imageUrl);
            if( bitmap != null ) {
                holder.icon.setImageBitmap(bitmap);
            } else {
                holder.icon.setImageResource(R.drawable.empty_photo);
            }
        }

        return convertView;
    }

}
