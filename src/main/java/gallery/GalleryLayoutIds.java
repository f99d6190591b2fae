package gallery;

import com.branelor.palmsc.R;

import java.util.HashMap;

/**
 * Maps the gallery's data binding layout tags to layout resource ids.
 */
public abstract class GalleryLayoutIds {
    public static final HashMap<String, Integer> layoutIds;

    static {
        layoutIds = new HashMap<>(2);
        layoutIds.put("layout/gallery_activity_0", R.layout.gallery_activity);
        layoutIds.put("layout/gallery_item_0", R.layout.gallery_item);
    }
}
