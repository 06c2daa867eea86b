/*
 * Keeps nine filter slots, one per kind; the single-filter constructor fills each slot whose kind
 * the filter is an instance of, getFilter returns the first non-null slot, and writeToParcel
 * writes slot i under field id i + 1.
 */
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;

import app.drive.query.filter.AbstractFilter;
import app.drive.query.filter.ComparisonFilter;
import app.drive.query.filter.ContainsFilter;
import app.drive.query.filter.FieldOnlyFilter;
import app.drive.query.filter.FilterHolderCreator;
import app.drive.query.filter.FilterVisitor;
import app.drive.query.filter.FullTextSearchFilter;
import app.drive.query.filter.HasFilter;
import app.drive.query.filter.InFilter;
import app.drive.query.filter.LogicalFilter;
import app.drive.query.filter.NotFilter;
import app.drive.query.filter.OwnedByMeFilter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for Drive's FilterHolder: holds one filter of any kind, in a Parcel under the kind's
 * id, 1 to 9, as FilterHolderCreator reads it back.
 */
public final class FilterHolder extends AbstractSafeParcelable implements d.c.b.e.g.z.a_2 {

    public static final FilterHolderCreator CREATOR = new FilterHolderCreator();

    private final AbstractFilter[] slots;

    public FilterHolder(ComparisonFilter comparison, FieldOnlyFilter fieldOnly, LogicalFilter logical,
                        NotFilter not, InFilter in, ContainsFilter contains, HasFilter has,
                        FullTextSearchFilter fullText, OwnedByMeFilter ownedByMe) {
        slots = new AbstractFilter[]{comparison, fieldOnly, logical, not, in, contains, has, fullText, ownedByMe};
    }

    public FilterHolder(AbstractFilter filter) {
        slots = new AbstractFilter[9];
        java.lang.Class<?>[] kinds = {ComparisonFilter.class, FieldOnlyFilter.class, LogicalFilter.class,
                NotFilter.class, InFilter.class, ContainsFilter.class, HasFilter.class,
                FullTextSearchFilter.class, OwnedByMeFilter.class};
        for (int i = 0; i < kinds.length; i++) {
            if (kinds[i].isInstance(filter)) slots[i] = filter;
        }
    }

    /** The filter held, or null. */
    public AbstractFilter getFilter() {
        for (AbstractFilter filter : slots) {
            if (filter != null) return filter;
        }
        return null;
    }

    @Override
    public <F> F accept(FilterVisitor<F> visitor) {
        return getFilter().accept(visitor);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        for (int i = 0; i < slots.length; i++) SafeParcelWriter.writeParcelable(parcel, i + 1, slots[i], flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public String toString() {
        return String.valueOf(getFilter());
    }
}
