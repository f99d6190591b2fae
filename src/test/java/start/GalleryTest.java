package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.attachments.AttachmentDialogs;
import app.databinding.MainActivityBinding;
import app.imageeditor.tasks.AttachmentItem;
import app.imageeditor.tasks.ImageEditHolder;
import com.branelor.app.main.activity.MainActivity;
import com.branelor.attachments.AttachmentsBottomSheetDialog;
import com.branelor.gallery.GalleryActivity;
import com.branelor.imageeditor.ImageEditorActivity;
import com.branelor.palmsc.R;
import com.jsibbold.zoomage.ZoomageView;
import com.theartofdev.edmodo.cropper.CropImageView;
import gallery2.GalleryBindingBase;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import stubs.server.RobolectricWithKeyStore;
import stubs.server.ShadowInstrumentationWithHosts;

/**
 * Gallery: the photos of a school's feed post (stubs/server/media.json, live feed post 8002 of
 * Palmetto High School, its images drawn by the backend) open in the gallery at the tapped photo.
 * Image editor: a photo chosen through the system picker is cropped and saved to a new file.
 */
@Config(shadows = ShadowInstrumentationWithHosts.class)
@RunWith(RobolectricWithKeyStore.class)
public class GalleryTest {

    @Test
    public void aFeedPostsPhotosOpenInTheGallery() throws Exception {
        MainActivity activity = (MainActivity) Start.launch();
        Start.settle(10_000);
        ((MainActivityBinding) activity.getBinding()).labelView.performClick();
        Start.settle(3_000);
        Fragment menu = activity.getSupportFragmentManager().findFragmentByTag("SectionsMenuFragment");
        assertNotNull(menu);
        Start.click(menu.requireView(), activity.getString(R.string.combined_feed_section_name));
        Start.settle(8_000);
        ((RecyclerView) activity.findViewById(R.id.rv_combine_feed_list)).scrollToPosition(1);
        Start.settle(3_000);

        // The post's photo pager: the tapped photo opens the gallery.
        View row = rowOf(Start.withText(activity.getWindow().getDecorView(), "Robotics club took first place at the regional competition!"));
        ViewPager2 photos = Start.find(row, ViewPager2.class);
        assertNotNull(photos);
        assertEquals(2, photos.getAdapter().getItemCount());
        ImageView photo = Start.find(photos, ImageView.class);
        assertEquals("Robotics team", photo.getContentDescription());
        photo.performClick();
        Start.settle(3_000);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(GalleryActivity.class.getName(), started.getComponent().getClassName());
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, started).setup().get();
        Start.settle(5_000);
        GalleryBindingBase binding = gallery.getBinding();
        assertEquals("1/2", binding.counterText.getText().toString());
        Drawable shown = shownPhoto(binding);
        // The server's first photo is 600 x 400: landscape, shown as it is.
        assertTrue(shown instanceof BitmapDrawable);
        assertTrue(shown.getIntrinsicWidth() > shown.getIntrinsicHeight());

        // Swiping on shows the second photo (400 x 600).
        binding.galleryPager.setCurrentItem(1, false);
        Start.settle(5_000);
        assertEquals("2/2", binding.counterText.getText().toString());
        shown = shownPhoto(binding);
        // A portrait photo gets rounded corners.
        assertTrue(shown instanceof RoundedBitmapDrawable);
        assertTrue(shown.getIntrinsicHeight() > shown.getIntrinsicWidth());

        binding.closeButton.performClick();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void aChosenPhotoIsCroppedAndSavedInTheImageEditor() throws Exception {
        ImageEditorActivity editor = openEditorFromThread();
        // The picker hands back a 640 x 480 photo of the device.
        Uri photo = Uri.parse("content://com.android.providers.media.documents/document/image%3A42");
        byte[] png = png(640, 480);
        shadowOf(editor.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png));
        pick(editor, photo);
        CropImageView crop = editor.getBinding().cropImageView;
        Rect whole = crop.getCropRect();
        assertNotNull("the picked photo is not shown for editing", whole);

        // The crop window is narrowed to the photo's left half, then Save writes the edit to a new file.
        crop.setCropRect(new Rect(0, 0, whole.width() / 2, whole.height()));
        Start.click(editor.getBinding().toolbar, editor.getString(R.string.save));
        Start.settle(3_000);
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        ArrayList<AttachmentItem> edited = shadowOf(editor).getResultIntent().getParcelableArrayListExtra(ImageEditorActivity.EXTRA_IMAGES);
        assertEquals(1, edited.size());
        File saved = edited.get(0).getFile();
        assertTrue(saved.isFile());
        assertEquals(Uri.fromFile(saved), edited.get(0).getUri());
        BufferedImage picture = ImageIO.read(saved);
        assertEquals(whole.width() / 2, picture.getWidth());
        assertEquals(whole.height(), picture.getHeight());
    }

    @Test
    public void aPhotoThatCannotBeReadIsDroppedWithAnError() throws Exception {
        ImageEditorActivity editor = openEditor(10);
        pick(editor, Uri.parse("content://com.android.providers.media.documents/document/image%3A404"));
        List<String> texts = Start.visibleTexts(editor.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(editor.getString(R.string.loading_image_error)));
        assertEquals(0, editor.getViewModel().getImageListView().getValue().size());
        // Only the free slot is left.
        assertEquals(1, editor.getBinding().rvImages.getAdapter().getItemCount());
        assertEquals(null, editor.getBinding().cropImageView.getCropRect());
    }

    @Test
    public void atTheImagesLimitTheEditorOffersNoFreeSlot() throws Exception {
        ImageEditorActivity editor = openEditor(1);
        Uri photo = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        byte[] png = png(300, 200);
        shadowOf(editor.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png));
        pick(editor, photo);
        RecyclerView slots = editor.getBinding().rvImages;
        assertEquals(1, slots.getAdapter().getItemCount());
        assertTrue(slots.findViewHolderForAdapterPosition(0) instanceof ImageEditHolder);
    }

    /**
     * From the start: the guardian opens the thread with the teacher and taps its add button; the
     * attachments sheet's gallery button starts the image editor for its result.
     */
    private static ImageEditorActivity openEditorFromThread() throws Exception {
        ChatMediaTest guardian = new ChatMediaTest();
        guardian.openThread();
        guardian.activity.findViewById(R.id.btnaddAttachment).performClick();
        Start.settle(3_000);
        AttachmentsBottomSheetDialog sheet = guardian.shown(AttachmentsBottomSheetDialog.class);
        assertNotNull(sheet);
        return startEditor(guardian.activity, sheet);
    }

    /**
     * The attachments sheet opened as the attaching screens open it, with the given images limit
     * (the limits' branches), then the image editor from its gallery button.
     */
    private static ImageEditorActivity openEditor(int imagesLimit) throws Exception {
        MainActivity activity = (MainActivity) Start.launch();
        Start.settle(10_000);
        AttachmentDialogs.showAttachmentsDialog(activity.getSupportFragmentManager(), new ArrayList<>(), new ArrayList<>(),
            "chat_threads", attachments -> Unit.INSTANCE, status -> Unit.INSTANCE, links -> Unit.INSTANCE, imagesLimit, 10, 0, true);
        Start.settle(3_000);
        AttachmentsBottomSheetDialog sheet = (AttachmentsBottomSheetDialog) activity.getSupportFragmentManager().findFragmentByTag("javaClass");
        assertNotNull(sheet);
        return startEditor(activity, sheet);
    }

    /** Taps the sheet's gallery button and starts the image editor the app asks for. */
    static ImageEditorActivity startEditor(Activity activity, AttachmentsBottomSheetDialog sheet) throws Exception {
        sheet.getBinding().saveButton.performClick();
        Start.settle(3_000);
        ShadowActivity.IntentForResult editorStart = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(editorStart);
        assertEquals(ImageEditorActivity.class.getName(), editorStart.intent.getComponent().getClassName());
        ImageEditorActivity editor = Robolectric.buildActivity(ImageEditorActivity.class, editorStart.intent).setup().get();
        Start.settle(3_000);
        return editor;
    }

    /** Taps the free slot, picks the gallery as the source and answers the system picker with the photo. */
    static void pick(ImageEditorActivity editor, Uri photo) throws Exception {
        editor.getBinding().rvImages.findViewHolderForAdapterPosition(0).itemView.performClick();
        Start.settle(3_000);
        DialogFragment source = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("ChooseInputPhotoBottomSheetDialog");
        assertNotNull(source);
        Start.clickText(source.requireDialog().getWindow().getDecorView(), editor.getString(R.string.gallery));
        Start.settle(3_000);
        Intent picker = shadowOf(editor).getNextStartedActivity();
        assertNotNull(picker);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        Start.settle(5_000);
    }

    /** A PNG of this size, as a photo's bytes. */
    static byte[] png(int width, int height) throws Exception {
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", out);
        return out.toByteArray();
    }

    /** The drawable of the zoom view on the gallery's current page. */
    private static Drawable shownPhoto(GalleryBindingBase binding) {
        RecyclerView pages = (RecyclerView) binding.galleryPager.getChildAt(0);
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(binding.galleryPager.getCurrentItem());
        assertNotNull(holder);
        return ((ZoomageView) holder.itemView).getDrawable();
    }

    /** The list row holding this view. */
    private static View rowOf(View view) {
        assertNotNull(view);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }
}
