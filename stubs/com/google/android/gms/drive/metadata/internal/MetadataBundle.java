package com.google.android.gms.drive.metadata.internal;

import android.os.Parcel;
import android.os.Parcelable;

import d.c.b.e.g.y.b_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Drive's MetadataBundle: values by metadata field. In a Parcel each field goes by
 * its name, its value as a Parcel value.
 */
public final class MetadataBundle implements Parcelable {

    private final Map<b_2<?>, Object> values = new LinkedHashMap<>();

    private MetadataBundle() {}

    /** A bundle of one field and its value. */
    public static <T> MetadataBundle M2(b_2<T> field, T value) {
        MetadataBundle bundle = new MetadataBundle();
        bundle.values.put(field, value);
        return bundle;
    }

    /** The value of the field. */
    public <T> T N2(b_2<T> field) {
        return (T) values.get(field);
    }

    /** The fields it holds. */
    public Set<b_2<?>> S2() {
        return Collections.unmodifiableSet(values.keySet());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(values.size());
        for (Map.Entry<b_2<?>, Object> entry : values.entrySet()) {
            parcel.writeString(entry.getKey().getName());
            parcel.writeValue(entry.getValue());
        }
    }

    public static final Creator<MetadataBundle> CREATOR = new Creator<MetadataBundle>() {
        @Override
        public MetadataBundle createFromParcel(Parcel parcel) {
            MetadataBundle bundle = new MetadataBundle();
            for (int count = parcel.readInt(); count > 0; count--) {
                String name = parcel.readString();
                b_2<?> field = b_2.forName(name);
                if (field == null) throw new IllegalArgumentException("Unknown field " + name);
                bundle.values.put(field, parcel.readValue(MetadataBundle.class.getClassLoader()));
            }
            return bundle;
        }

        @Override
        public MetadataBundle[] newArray(int size) {
            return new MetadataBundle[size];
        }
    };
}
