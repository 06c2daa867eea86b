package app.drive.query.filter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class AbstractFilter extends AbstractSafeParcelable implements d.c.b.e.g.z.a_2 {

	/**
	 * The bracketed text is whatever accept returns for a new visitor.
	 */
	@Override
	public String toString() {
		return String.format("Filter[%s]", accept(new d.c.b.e.g.z.k()));
	}

}
