package d.c.b.e.f.z;

/**
 * Stand-in for Play services' ClientSettings (a type in the client builder's signature only).
 */
public final class g_2 {
    private g_2() {}
}
