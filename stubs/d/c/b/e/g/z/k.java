package d.c.b.e.g.z;

import app.drive.query.filter.FilterOperator;
import app.drive.query.filter.FilterVisitor;

import d.c.b.e.g.y.b_2;
import d.c.b.e.g.y.i_2;

import java.util.List;

/**
 * Stand-in for Drive's filter printer: a filter as text, each kind with its field and value,
 * e.g. "cmp(=,title,notes)" or "and(has(starred,true),not(ownedByMe))".
 */
public class k implements FilterVisitor<String> {

    @Override
    public String visitOwnedByMe() {
        return "ownedByMe";
    }

    @Override
    public String visitFieldOnly(b_2<?> property) {
        return "fieldOnly(" + property.getName() + ")";
    }

    @Override
    public <T> String visitComparison(FilterOperator operator, b_2<T> property, T value) {
        return "cmp(" + operator.getTag() + "," + property.getName() + "," + value + ")";
    }

    @Override
    public String visitLogical(FilterOperator operator, List<String> filters) {
        return operator.getTag() + "(" + String.join(",", filters) + ")";
    }

    @Override
    public <T> String visitHas(b_2<T> property, T value) {
        return "has(" + property.getName() + "," + value + ")";
    }

    @Override
    public <T> String visitIn(i_2<T> property, T value) {
        return "in(" + property.getName() + "," + value + ")";
    }

    @Override
    public String visitNot(String filter) {
        return "not(" + filter + ")";
    }

    @Override
    public String visitMatchNone() {
        return "matchNone";
    }

    @Override
    public String visitFullText(String text) {
        return "fullText(" + text + ")";
    }
}
