/*
 * Holds two ints and an int array, kept as a sorted private copy, and writes them into an Android
 * Bundle under three fixed keys. A TypeDispatcher of type 0 reads the same keys back to rebuild an
 * instance. Equality and hashing cover all three fields, so arrays given in a different order
 * compare equal once sorted.
 */
package app.bundle;

import android.os.Bundle;

import bundling.BundleStorable;

import java.util.Arrays;

import platform.PlatformInfo;

public final class IntArrayBundle implements BundleStorable {
    public static final String KEY_ARRAY;
    public static final String KEY_OFFSET;
    public static final String KEY_VALUE;
    public static final TypeDispatcher CREATOR;
    public final int first;
    public final int last;
    public final int[] sortedValues;

    static {
        int version = PlatformInfo.SDK_VERSION;
        KEY_VALUE = Integer.toString(0, 36);
        KEY_ARRAY = Integer.toString(1, 36);
        KEY_OFFSET = Integer.toString(2, 36);
        // The creator is a type 0 dispatcher, whose fromBundle branch reads the keys that toBundle
        // writes.
        CREATOR = new TypeDispatcher(0);
    }

    public IntArrayBundle(int first, int[] values, int last) {
        this.first = first;
        // Copying before sorting leaves the caller's array unchanged; e.g. {3, 1, 2} is stored as
        // {1, 2, 3}.
        int[] copyOf = Arrays.copyOf(values, values.length);
        this.sortedValues = copyOf;
        this.last = last;
        Arrays.sort(copyOf);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (IntArrayBundle.class == obj.getClass()) {
                IntArrayBundle intArrayBundle = (IntArrayBundle) obj;
                return this.first == intArrayBundle.first && Arrays.equals(this.sortedValues, intArrayBundle.sortedValues) && this.last == intArrayBundle.last;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((Arrays.hashCode(this.sortedValues) + (this.first * 31)) * 31) + this.last;
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_VALUE, this.first);
        bundle.putIntArray(KEY_ARRAY, this.sortedValues);
        bundle.putInt(KEY_OFFSET, this.last);
        return bundle;
    }
}
