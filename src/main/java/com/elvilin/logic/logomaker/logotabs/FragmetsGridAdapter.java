/*
 * Grid adapter that turns asset paths into image cells, decoding each bitmap from the app's assets
 * when its cell is requested.
 */
package com.elvilin.logic.logomaker.logotabs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class FragmetsGridAdapter extends BaseAdapter {
    LayoutInflater inflater;
    String[] imagePaths;
    Context context;

    public FragmetsGridAdapter(Context applicationContext, String[] imagePaths) {
        context = applicationContext;
        this.imagePaths = imagePaths;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The count drives the grid; getItem and getItemId return a fixed null and 0, so click
        // handlers look items up by position in their own arrays.
        return imagePaths.length;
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
        // A new ImageView is made on every call and the recycled view argument is ignored, so each
        // time a cell comes into view its asset is opened and decoded again.
        ImageView imageView = new ImageView(context);
        InputStream is = null;
        try {
            is = context.getAssets().open(imagePaths[pos]);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If opening failed, is stays null and decodeStream returns null, giving a blank cell
        // instead of a crash.
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        try {
            if (is != null) {
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        imageView.setImageBitmap(bitmap);
        return imageView;
    }
}
