package d.c.b.e.f.z.g0;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for Play services' SafeParcelable annotations, which describe a class's parcel layout
 * for a code generator; they have no effect at run time.
 */
public interface d_2 {

    /** The class and its creator. */
    @Retention(RetentionPolicy.SOURCE)
    @interface a_2 {
        String creator();
    }

    /** The constructor the creator calls. */
    @Retention(RetentionPolicy.SOURCE)
    @interface b_2 {
    }

    /** A field and its id. */
    @Retention(RetentionPolicy.SOURCE)
    @interface c_2 {
        int id();

        String getter() default "";
    }

    /** A constructor parameter and the id of its field. */
    @Retention(RetentionPolicy.SOURCE)
    @interface e_2 {
        int id();
    }

    /** Ids that are reserved. */
    @Retention(RetentionPolicy.SOURCE)
    @interface f_2 {
        int[] value();
    }
}
