package app.instantapps;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.Preconditions;

import d.c.b.e.f.z.w;

public final class ParcelFileDescriptorConverter implements w.a_2 {

    public static final ParcelFileDescriptorConverter INSTANCE = new ParcelFileDescriptorConverter();

    private ParcelFileDescriptorConverter(){}

    /**
     * The result must be a CookieResult; any other result type throws ClassCastException here.
     */
    public final Object a(Result result) {
        return (ParcelFileDescriptor) Preconditions.checkNotNull(((CookieResult) result).getCookie());
    }

}
