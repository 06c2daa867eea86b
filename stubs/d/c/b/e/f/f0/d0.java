package d.c.b.e.f.f0;

/**
 * Stand-in for a Play services marker annotation on its data interfaces.
 */
public @interface d0 {
}
