package app.instantapps;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.internal.Preconditions;

import d.c.b.e.f.v.t;
import d.c.b.e.f.z.w;

public final class ParcelFileDescriptorConverter implements w.a_2 {

    public static final ParcelFileDescriptorConverter INSTANCE = new ParcelFileDescriptorConverter();

    private ParcelFileDescriptorConverter(){}

    /**
     * The result must be a CookieResult; any other t type throws ClassCastException here.
     */
    public final Object a(t t) {
        return (ParcelFileDescriptor) Preconditions.checkNotNull(((CookieResult) t).getCookie());
    }

}
