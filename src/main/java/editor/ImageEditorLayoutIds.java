package editor;

import com.branelor.palmsc.R;

import java.util.HashMap;

/**
 * Maps the image editor's data binding layout tags to layout resource ids.
 */
public abstract class ImageEditorLayoutIds {
    public static final HashMap<String, Integer> layoutIds;

    static {
        layoutIds = new HashMap<>(4);
        layoutIds.put("layout/activity_image_editor_0", R.layout.activity_image_editor);
        layoutIds.put("layout/empty_position_item_0", R.layout.empty_position_item);
        layoutIds.put("layout/fragment_choose_input_photo_0", R.layout.fragment_choose_input_photo);
        layoutIds.put("layout/image_item_0", R.layout.image_item);
    }
}
