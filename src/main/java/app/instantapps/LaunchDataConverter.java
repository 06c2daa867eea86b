package app.instantapps;

import d.c.b.e.f.v.t;
import d.c.b.e.f.z.w;
import d.c.b.e.f.z.x;

public final class LaunchDataConverter implements w.a_2 {

    public static final LaunchDataConverter INSTANCE = new LaunchDataConverter();

    private LaunchDataConverter(){}

    /**
     * Throws ClassCastException unless the result is a LaunchDataResult.
     */
    public final Object a(t t) {
        return (LaunchData) x.k(((LaunchDataResult) t).getLaunchData());
    }
}
