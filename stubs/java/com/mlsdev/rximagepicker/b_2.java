/*
 * Stand-in for the image picker library (not served by the registries here), under the names
 * ActivityStart calls: a_2.a(context).a(b_2.CAMERA or b_2.GALLERY) gives the picked photo Uri.
 */
package com.mlsdev.rximagepicker;

/**
 * Where the photo comes from.
 */
public enum b_2 {
    CAMERA, GALLERY
}
