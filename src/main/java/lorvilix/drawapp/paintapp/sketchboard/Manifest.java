/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package lorvilix.drawapp.paintapp.sketchboard;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="lorvilix.drawapp.paintapp.sketchboard.permission.C2D_MESSAGE";
    }
}
