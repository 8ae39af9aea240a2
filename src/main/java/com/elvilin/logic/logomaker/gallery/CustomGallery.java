/*
 * Plain record pairing an image path with its selection flag, which starts false.
 */
package com.elvilin.logic.logomaker.gallery;

public class CustomGallery {

    public String sdcardPath;
    public boolean isSeleted = false;

}
