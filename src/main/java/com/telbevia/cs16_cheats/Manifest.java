/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant.
 */
package com.telbevia.cs16_cheats;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.telbevia.cs16_cheats.permission.C2D_MESSAGE";
    }
}
