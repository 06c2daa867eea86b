package app.drive.query.filter;

import d.c.b.e.g.y.b_2;
import d.c.b.e.g.y.i_2;

import java.util.List;

/**
 * Filter classes call one of these from accept; F is the result type the visitor builds.
 */
public interface FilterVisitor<F> {

	F visitOwnedByMe();

	F visitFieldOnly(b_2<?> property);

	<T> F visitComparison(FilterOperator operator, b_2<T> property, T value);

	F visitLogical(FilterOperator operator, List<F> filters);

	<T> F visitHas(b_2<T> property, T value);

	<T> F visitIn(i_2<T> property, T value);

	F visitNot(F filter);

	F visitMatchNone();

	F visitFullText(String text);

}
