package app.instantapps;

import c.b.l0;

import d.c.b.e.f.v.t;

/**
 * Result of retrieving the LaunchData.
 */
public interface LaunchDataResult extends t{

    /**
     * The launch data, if any.
    */
    @l0
    LaunchData getLaunchData();
}
