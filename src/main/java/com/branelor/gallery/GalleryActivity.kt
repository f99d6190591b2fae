/*
 * Shows the images from the navigation arguments in a swipeable pager, loading them with Glide and
 * opening at the given position without animation. The close button finishes the activity.
 */
package com.branelor.gallery

import androidx.viewpager2.adapter.b_2
import com.branelor.core.ui.BaseActivity
import com.branelor.palmsc.R
import com.bumptech.glide.Glide
import gallery.GalleryActivityArgs
import gallery2.GalleryBindingBase
import androidx.navigation.navArgs
import app.home.feed.GalleryAdapter

class GalleryActivity : BaseActivity<GalleryBindingBase>() {
    override fun getLayoutId() = R.layout.gallery_activity

    private val viewModel: GalleryActivityArgs by navArgs()

    override fun setupViews() {
        binding.galleryPager.apply {
            adapter = GalleryAdapter(
                viewModel.images ?: arrayOf(),
                Glide.with(this@GalleryActivity)
            )
            registerOnPageChangeCallback(b_2(3, this@GalleryActivity))
            // Runs after the adapter is set so that the position can be matched against the items.
            setCurrentItem(viewModel.position, false)
        }
        binding.closeButton.setOnClickListener { finish() }
    }
}
