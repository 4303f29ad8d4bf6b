/*
 * Turns an array of kotlin Pair objects into an Android Bundle. The first element of each pair is
 * cast to a String key, and the second goes through an ordered instanceof chain to the matching
 * typed put call. The order matters because some tested types are subtypes of later ones, and the
 * last branches depend on the running SDK level. A value that fits no branch stops the build with
 * IllegalArgumentException.
 */
package app.bundle;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import kotlin.Pair;

public final class BundleBuilder {
    /**
     * Builds a Bundle from key/value pairs, using the typed put method that matches each value.
     */
    public static final Bundle fromPairs(Pair... pairs) {
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        // The Bundle is presized to the pair count, but a duplicate key overwrites the earlier
        // entry, so the final size can be smaller.
        Bundle bundle = new Bundle(pairs.length);
        for (Pair pair : pairs) {
            // The key is cast, so a non-String first element throws ClassCastException, and the
            // Bundle under construction is never returned.
            String str = (String) pair.getFirst();
            Object obj = pair.getSecond();
            if (obj == null) {
                // A null value carries no type, so it is stored through putString, and any key can
                // hold null whatever type it was meant to have.
                bundle.putString(str, null);
            } else if (obj instanceof Boolean) {
                bundle.putBoolean(str, ((Boolean) obj).booleanValue());
            } else if (obj instanceof Byte) {
                bundle.putByte(str, ((Number) obj).byteValue());
            } else if (obj instanceof Character) {
                bundle.putChar(str, ((Character) obj).charValue());
            } else if (obj instanceof Double) {
                bundle.putDouble(str, ((Number) obj).doubleValue());
            } else if (obj instanceof Float) {
                bundle.putFloat(str, ((Number) obj).floatValue());
            } else if (obj instanceof Integer) {
                bundle.putInt(str, ((Number) obj).intValue());
            } else if (obj instanceof Long) {
                bundle.putLong(str, ((Number) obj).longValue());
            } else if (obj instanceof Short) {
                bundle.putShort(str, ((Number) obj).shortValue());
            } else if (obj instanceof Bundle) {
                // Bundle is itself Parcelable, so this test must come before the Parcelable one
                // for putBundle to be used.
                bundle.putBundle(str, (Bundle) obj);
            } else if (obj instanceof CharSequence) {
                // Strings land here as CharSequence entries, since String implements CharSequence
                // and no earlier branch catches it.
                bundle.putCharSequence(str, (CharSequence) obj);
            } else if (obj instanceof Parcelable) {
                bundle.putParcelable(str, (Parcelable) obj);
            } else if (obj instanceof boolean[]) {
                bundle.putBooleanArray(str, (boolean[]) obj);
            } else if (obj instanceof byte[]) {
                bundle.putByteArray(str, (byte[]) obj);
            } else if (obj instanceof char[]) {
                bundle.putCharArray(str, (char[]) obj);
            } else if (obj instanceof double[]) {
                bundle.putDoubleArray(str, (double[]) obj);
            } else if (obj instanceof float[]) {
                bundle.putFloatArray(str, (float[]) obj);
            } else if (obj instanceof int[]) {
                bundle.putIntArray(str, (int[]) obj);
            } else if (obj instanceof long[]) {
                bundle.putLongArray(str, (long[]) obj);
            } else if (obj instanceof short[]) {
                bundle.putShortArray(str, (short[]) obj);
            } else if (obj instanceof Object[]) {
                // Object arrays are sorted by their runtime component type, not by their elements:
                // a String[] reaches putStringArray, but an Object[] holding only strings reaches
                // the else branch and throws.
                Class<?> componentType = obj.getClass().getComponentType();
                Intrinsics.checkNotNull(componentType);
                if (Parcelable.class.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(str, (Parcelable[]) obj);
                } else if (String.class.isAssignableFrom(componentType)) {
                    // String is tested before CharSequence because a String[] would also pass the
                    // CharSequence test.
                    bundle.putStringArray(str, (String[]) obj);
                } else if (CharSequence.class.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(str, (CharSequence[]) obj);
                } else if (Serializable.class.isAssignableFrom(componentType)) {
                    // Arrays of other Serializable types are stored whole as a single Serializable
                    // value.
                    bundle.putSerializable(str, (Serializable) obj);
                } else {
                    String canonicalName = componentType.getCanonicalName();
                    throw new IllegalArgumentException("Illegal value array type " + canonicalName + " for key \"" + str + '\"');
                }
            } else if (obj instanceof Serializable) {
                // This comes after the array branches because every Java array is Serializable and
                // would otherwise be caught here.
                bundle.putSerializable(str, (Serializable) obj);
            } else {
                // The remaining types need newer APIs: IBinder from JELLY_BEAN_MR2, and Size and
                // SizeF from LOLLIPOP; on older devices these values fall through to the
                // exception.
                int i = Build.VERSION.SDK_INT;
                if (i >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (obj instanceof IBinder)) {
                    bundle.putBinder(str, (IBinder) obj);
                } else if (i >= Build.VERSION_CODES.LOLLIPOP && (obj instanceof Size)) {
                    bundle.putSize(str, (Size) obj);
                } else if (i < Build.VERSION_CODES.LOLLIPOP || !(obj instanceof SizeF)) {
                    String canonicalName = obj.getClass().getCanonicalName();
                    throw new IllegalArgumentException("Illegal value type " + canonicalName + " for key \"" + str + '\"');
                } else {
                    bundle.putSizeF(str, (SizeF) obj);
                }
            }
        }
        return bundle;
    }
}
