/*
 * Static holders shared across the app: a store link string, a bitmap slot that starts as null,
 * and a preference key.
 */
package com.elvilin.logic.logomaker.gallery;

import android.graphics.Bitmap;

public class Constants {
    public static String AppUrl = "https://play.google.com/store/apps/details?id=com.asi.fire.photo.frame.best.free&hl=en";
    public static Bitmap staticBmp = null;
  public static final String PREF_STRING_circular = "circular image";
}
