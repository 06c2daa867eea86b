/*
 * Extracts the single property from a MetadataBundle, rejecting any bundle whose S2 set is empty
 * or holds more than one entry.
 */
package app.drive.query.filter;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

import d.c.b.e.g.y.b_2;

import java.util.Set;

public final class FilterUtils {

	public static b_2<?> getOnlyField(MetadataBundle bundle) {

		Set<?> fields = bundle.S2();

		if (fields.size() != 1)
			throw new IllegalArgumentException("bundle should have exactly 1 populated field");

		return (b_2<?>) fields.iterator().next();
	}

}
