/*
 * Three constant action strings, for multiple pick, single pick and show, shared as static fields.
 */
package com.elvilin.logic.logomaker.gallery;

public class Action {

    public final static String ACTION_MULTIPLE_PICK = "luminous.ACTION_MULTIPLE_PICK";
    public final static String ACTION_PICK = "luminous.ACTION_PICK";
    public final static String ACTION_SHOW = "luminous.ACTION_SHOW";

}
