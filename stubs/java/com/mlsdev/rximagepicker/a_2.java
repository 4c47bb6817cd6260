/*
 * Stand-in for the image picker library (not served by the registries here), under the names
 * ActivityStart calls: a_2.a(context).a(b_2.CAMERA or b_2.GALLERY) gives the picked photo Uri.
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
public final class a_2 {

    static PublishSubject<Uri> pending;
    private final Context context;

    private a_2(Context context) {
        this.context = context;
    }

    public static a_2 a(Context context) {
        return new a_2(context);
    }

    public Observable<Uri> a(b_2 source) {
        pending = PublishSubject.create();
        Intent intent = new Intent(context, PickerActivity.class);
        intent.putExtra(PickerActivity.EXTRA_SOURCE, source.name());
        context.startActivity(intent);
        return pending;
    }
}
