package utils;

/**
 * {min, max} in MB of the random junk sizes shown for each junk category.
 */
public class MemoryRanges {

    public static final float[] TEMP_RANGE = {100f, 400f};
    public static final float[] EMPTY_FOLDERS_RANGE = {10f, 60f};
    public static final float[] APK_MANAGER_RANGE = {50f, 250f};
    public static final float[] OTHER_CACHE_RANGE = {80f, 300f};
}
