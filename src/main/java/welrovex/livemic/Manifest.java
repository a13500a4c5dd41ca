/*
 * Exposes one permission name as a compile-time string constant.
 */
package welrovex.livemic;

public final class Manifest {
    public static final class permission {
        /**
         * Value is this package's name followed by ".permission.C2D_MESSAGE".
         */
        public static final java.lang.String C2D_MESSAGE = "welrovex.livemic.permission.C2D_MESSAGE";
    }
}
