package d.c.b.e.g.z;

import app.drive.query.filter.FilterVisitor;

/**
 * Stand-in for Drive's query Filter: a filter is walked with a FilterVisitor.
 */
public interface a_2 {
    <F> F accept(FilterVisitor<F> visitor);
}
