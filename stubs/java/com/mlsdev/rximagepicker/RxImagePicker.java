/*
 * Stand-in for the image picker library (not served by the registries here), under the names
 * ActivityStart calls: RxImagePicker.with(context).requestImage(Sources.CAMERA or
 * Sources.GALLERY) gives the picked photo Uri.
 */
package com.mlsdev.rximagepicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The picker. Each request starts PickerActivity, whose result is emitted to that request's
 * Observable: the photo's Uri, or nothing when the pick is cancelled.
 */
public final class RxImagePicker {

    static PublishSubject<Uri> pending;
    private final Context context;

    private RxImagePicker(Context context) {
        this.context = context;
    }

    public static RxImagePicker with(Context context) {
        return new RxImagePicker(context);
    }

    public Observable<Uri> requestImage(Sources source) {
        pending = PublishSubject.create();
        Intent intent = new Intent(context, PickerActivity.class);
        intent.putExtra(PickerActivity.EXTRA_SOURCE, source.name());
        context.startActivity(intent);
        return pending;
    }
}
