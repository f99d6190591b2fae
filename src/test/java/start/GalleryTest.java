package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.databinding.MainActivityBinding;
import com.branelor.app.main.activity.MainActivity;
import com.branelor.gallery.GalleryActivity;
import com.branelor.palmsc.R;
import com.jsibbold.zoomage.ZoomageView;
import gallery2.GalleryBindingBase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import stubs.server.RobolectricWithKeyStore;
import stubs.server.ShadowInstrumentationWithHosts;

/**
 * J28 gallery: the photos of a school's feed post (stubs/server/media.json, live feed post 8002 of
 * Palmetto High School, its images drawn by the backend) open in the gallery at the tapped photo.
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
