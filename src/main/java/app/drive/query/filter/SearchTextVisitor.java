/*
 * Reports whether a filter carries a non-empty full-text search. hasSearchText runs accept with a
 * fresh visitor and unboxes the Boolean it returns, giving false for a null filter. Every visit
 * method returns the shared result field, and only visitFullText can set it to TRUE.
 */
package app.drive.query.filter;

import androidx.annotation.Nullable;

import d.c.b.e.g.y.b_2;
import d.c.b.e.g.y.i_2;

import java.util.List;

public final class SearchTextVisitor implements FilterVisitor {

	/**
	 * Once set to TRUE it stays TRUE for this visitor, since no method resets it.
	 */
	private Boolean result = Boolean.FALSE;

	public static boolean hasSearchText(@Nullable d.c.b.e.g.z.a_2 filter) {
		return filter != null && ((Boolean) filter.accept(new SearchTextVisitor())).booleanValue();
	}

	/**
	 * Private, so instances come only from hasSearchText, each starting with a false result.
	 */
	private SearchTextVisitor() {}

	@Override
	public final Object visitOwnedByMe() {
		return result;
	}

	@Override
	public final Object visitFieldOnly(b_2 property) {
		return result;
	}

	@Override
	public final Object visitComparison(FilterOperator operator, b_2 property, Object value) {
		return result;
	}

	@Override
	public final Object visitLogical(FilterOperator operator, List filters) {
		return result;
	}

	@Override
	public final Object visitHas(b_2 property, Object value) {
		return result;
	}

	@Override
	public final Object visitIn(i_2 property, Object value) {
		return result;
	}

	@Override
	public final Object visitNot(Object filter) {
		return result;
	}

	@Override
	public final Object visitMatchNone() {
		return result;
	}

	@Override
	public final Object visitFullText(String text) {
		// Only a non-empty full-text search counts as search text
		if (text != null && !text.isEmpty())
			result = Boolean.TRUE;

		return result;
	}

}
