/*
 * Grid adapter like FragmetsGridAdapter, but backed by drawable resource ids instead of asset
 * paths.
 */
package com.elvilin.logic.logomaker.logotabs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class LogoAdapter extends BaseAdapter {
    LayoutInflater inflater;
    int[] imageIds;
    Context context;

    public LogoAdapter(Context applicationContext, int[] imageIds) {
        context = applicationContext;
        this.imageIds = imageIds;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // One cell per id; getItem and getItemId are a fixed null and 0, so callers work by
        // position.
        return imageIds.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private static class ViewHolder {
        public ImageView imgView;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        // Builds a fresh ImageView on each call, ignoring the recycled view, and sets the resource
        // directly, so there is no stream or decode step here.
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(imageIds[pos]);
        return imageView;
    }
}
