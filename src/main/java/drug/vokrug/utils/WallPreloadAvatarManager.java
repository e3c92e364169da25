package drug.vokrug.utils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Which wall pages of the main screen are in view. A wall's new messages evict their authors'
 * cached avatars, so that fresh ones load, only while that wall's page is visible and the screen is
 * not paused.
 */
public class WallPreloadAvatarManager {
    private static final Map<Integer, String> walls = new ConcurrentHashMap<>();
    private static final Set<Integer> visiblePages = ConcurrentHashMap.newKeySet();
    private static volatile boolean paused;

    /**
     * A page of the main screen at position; wallKey is the wall it shows when isWall.
     */
    public static void registerPage(int position, String wallKey, boolean isWall) {
        if (isWall) {
            walls.put(position, wallKey);
        } else {
            walls.remove(position);
        }
    }

    public static void setPageVisible(int position, boolean visible) {
        if (visible) {
            visiblePages.add(position);
        } else {
            visiblePages.remove(position);
        }
    }

    public static void pause() {
        paused = true;
    }

    public static void resume() {
        paused = false;
    }

    public static boolean shouldPreload(String wallKey) {
        if (paused) {
            return false;
        }
        for (Integer position : visiblePages) {
            if (wallKey.equals(walls.get(position))) {
                return true;
            }
        }
        return false;
    }
}
