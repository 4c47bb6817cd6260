/*
 * Stand-in for the image picker library (not served by the registries here), under the names
 * ActivityStart calls: RxImagePicker.with(context).requestImage(Sources.CAMERA or
 * Sources.GALLERY) gives the picked photo Uri.
 */
package com.mlsdev.rximagepicker;

/**
 * Where the photo comes from.
 */
public enum Sources {
    CAMERA, GALLERY
}
