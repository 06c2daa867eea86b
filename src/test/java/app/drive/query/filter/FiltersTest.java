/*
 * Tests the query filter classes. Each filter kind is wrapped in a FilterHolder, written to a
 * Parcel and read back through FilterHolder.CREATOR, and it must return as the same class with the
 * same toString. A second test checks SearchTextVisitor.hasSearchText across single, nested and
 * absent filters.
 */
package app.drive.query.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.FilterHolder;

import d.c.b.e.g.y.c_2;
import d.c.b.e.g.y.d_2;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FiltersTest {

    private static final d_2<String> TITLE = new d_2<>("title");
    private static final d_2<Boolean> STARRED = new d_2<>("starred");
    private static final c_2<String> PARENTS = new c_2<>("parents");

    /**
     * Writes the value, rewinds the Parcel to position 0 so that createFromParcel reads from the
     * start, and recycles the Parcel only after reading.
     */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    private static FilterHolder hold(AbstractFilter filter) {
        return new FilterHolder(filter);
    }

    @Test
    public void everyFilterKindComesBackFromAParcelEqual() {
        // One filter of each kind, including the two that nest other filters through holders, so
        // nested holders are parcelled as well.
        AbstractFilter[] filters = {
                new ComparisonFilter<>(new FilterOperator("<"), TITLE, "notes"),
                new FieldOnlyFilter(TITLE),
                new InFilter<>(PARENTS, "root"),
                new ContainsFilter<>(TITLE, "not"),
                new HasFilter<>(STARRED, true),
                new FullTextSearchFilter("budget"),
                new OwnedByMeFilter(),
                new NotFilter(hold(new HasFilter<>(STARRED, false))),
                new LogicalFilter(new FilterOperator("and"), Arrays.asList(
                        hold(new FullTextSearchFilter("a")), hold(new OwnedByMeFilter()))),
        };
        for (AbstractFilter filter : filters) {
            FilterHolder read = roundTrip(hold(filter), FilterHolder.CREATOR);
            assertEquals(filter.getClass(), read.getFilter().getClass());
            // Compared by class and toString, so a field lost in the Parcel shows up as a
            // different string.
            assertEquals(filter.toString(), read.getFilter().toString());
        }
    }

    @Test
    public void searchTextIsFoundOnlyWhereAFullTextSearchIs() {
        assertTrue(SearchTextVisitor.hasSearchText(hold(new FullTextSearchFilter("budget"))));
        // An OR whose second child is a full-text search still counts, so the visitor looks past
        // the first child.
        assertTrue(SearchTextVisitor.hasSearchText(new LogicalFilter(new FilterOperator("or"),
                Arrays.asList(hold(new OwnedByMeFilter()), hold(new FullTextSearchFilter("x"))))));
        // An empty search string counts as no search text.
        assertFalse(SearchTextVisitor.hasSearchText(hold(new FullTextSearchFilter(""))));
        assertFalse(SearchTextVisitor.hasSearchText(hold(new HasFilter<>(STARRED, true))));
        assertFalse(SearchTextVisitor.hasSearchText(null));
    }
}
