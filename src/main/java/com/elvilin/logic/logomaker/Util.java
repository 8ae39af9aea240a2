/*
 * Static state shared across LogoDesigner's dialogs: the chosen text, colour, font and logo
 * source.
 */
package com.elvilin.logic.logomaker;

import android.graphics.Typeface;

public class Util {
	public static String LOGOTEXT, LOGOINDEX, TEXT;
	public static int COLOR = 270918;
	public static  String FONTPOS=null;
	public static Typeface typeface=null;

}
