package ad;

import java.util.LinkedList;

/**
 * Queue of loaded feed ads for the NativeShower flow, and its loading flag.
 */
public abstract class FeedAdState {
    public static final LinkedList feedAds = new LinkedList();
    public static boolean feedLoading = false;
}
