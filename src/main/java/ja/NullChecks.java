/*
 * Forwards each call unchanged to Kotlin's Intrinsics, so Java callers get the same null failures
 * as Kotlin code. The check methods throw when the value is null, with the given name or
 * expression in the message.
 */
package ja;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null-check intrinsics under the names the decompiled callers use. */
public final class NullChecks {
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Null-safe equality: true when both are null, false when only one is, otherwise
     * first.equals(second).
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
