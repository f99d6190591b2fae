/*
 * Shows one news article in a bottom sheet. The article comes from the navigation arguments and is
 * copied out in onCreate. onCreateDialog then inflates and binds the layout, loads the HTML body
 * into a web view, and loads the author avatar and the cover image. onCreate must therefore run
 * before onCreateDialog, because the lateinit fields it sets are read there.
 */
package com.branelor.media.news.ui

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.palmsc.R
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.core.common.ClickListenerWrapper
import app.core.common.loadAvatar
import app.core.common.resolveThemeColor
import com.branelor.media.news.databinding.NewsDetailDialogFragmentBinding
import app.layouts.NewsDetailsArgs
import app.layouts.NewsDetailsFabListener
import app.attachments.dialog.FragmentWebViewClient
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners

class NewsDetailsDialogFragment : BottomSheetDialogFragment() {
    /**
     * Read lazily from the fragment's arguments on first access, which is in onCreate.
     */
    private val navArgs: NewsDetailsArgs by navArgs()

    /**
     * Set in onCreate. Reading this or galleryImageUrls before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var newsArticle: NewsUI
    lateinit var galleryImageUrls: Array<String>

    /** The gallery's images, as the image-tap handlers name them. */
    val imagesToGallery get() = galleryImageUrls
    /**
     * Assigned in onCreateDialog once the inflated view is bound.
     */
    lateinit var binding: NewsDetailDialogFragmentBinding

    lateinit var fab: FloatingActionButton

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Only results for request code 111 re-enable the button. fab must already be assigned by
        // then, or this line throws.
        if (requestCode == 111) {
            fab.isEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        newsArticle = navArgs.article
        // toTypedArray copies the list into a new array, so imagesToGallery exposes that array,
        // not the article's list.
        galleryImageUrls = newsArticle.gallery_images.toTypedArray()
    }

    /**
     * BottomSheetDialogFragment builds its dialog with the theme returned here.
     */
    override fun getTheme(): Int = R.style.ThemeOverlay_Branelor_BottomSheetDialog_TransparentBg

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView = View.inflate(context, R.layout.news_detail_dialog_fragment, null)
        // bind returns null when the view is not a data binding layout, and !! then throws.
        binding = DataBindingUtil.bind(contentView)!!
        dialog.setContentView(contentView)

        val bottomSheetBehavior = BottomSheetBehavior.from(contentView.parent as View)
        dialog.setOnShowListener(NewsDetailsFabListener(this))

        // The layout's binding expressions read the article from this variable.
        binding.newsArticle = newsArticle

        binding.image.setOnClickListener(
            ClickListenerWrapper {
                // A tap opens the cover URL with any app that handles ACTION_VIEW. Without a
                // cover, the tap does nothing.
                newsArticle.cover_image?.let {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                }
            },
        )

        // The web view is filled only when there is body HTML. Otherwise it is hidden.
        if (!newsArticle.content.isNullOrEmpty()) {
            binding.content.settings.javaScriptEnabled = true
            binding.content.webViewClient = FragmentWebViewClient(1, this)
            // Theme color as RRGGBB, with the leading "#" and the alpha byte cut off
            val body = ("#" + Integer.toHexString(requireContext().resolveThemeColor(R.attr.colorPrimary))).substring(3)
            // Links wrap and use the theme color, images and iframes scale to the view width, and
            // tables use fixed layout with bordered cells so they wrap instead of overflowing
            // sideways.
            val style = ("<style> a { color: " + body + " !important; overflow-wrap: break-word;} iframe {display: inline; height: auto; width: 100%; } body { display: block; margin: 0px; } img{max-width:100%; height:auto !important; width:auto !important;} table { \n" +
                    "  width: 95%; \n" +
                    "  height: fit-content; \n" +
                    "  table-layout: fixed; \n" +
                    "  overflow-y: scroll; \n" +
                    "  border-collapse: collapse; \n" +
                    "  border: 1px solid #000; \n" +
                    "  word-wrap: break-word;\n" +
                    "} \n" +
                    "tr, td, th { \n" +
                    "  border: 1px solid #000;\n" +
                    "  padding: 15px 20px; \n" +
                    "  vertical-align: top; \n" +
                    "} </style>")
            // The style block goes before the article HTML, so its rules apply to the whole body.
            val html = style + newsArticle.content
            // toByteArray encodes as UTF-8, which matches the charset passed to loadData. Base64
            // keeps characters such as # and % in the HTML from being read as URL syntax.
            val encodedHtml = Base64.encodeToString(html.toByteArray(), Base64.NO_PADDING)
            binding.content.loadData(encodedHtml, "text/html; charset=utf-8", "base64")
            binding.content.visibility = View.VISIBLE
        } else {
            binding.content.visibility = View.GONE
        }

        // While a finger is down, the parent is told not to intercept, so the web view scrolls
        // instead of the sheet. ACTION_UP hands control back. Returning true consumes every event
        // after the web view has handled it.
        binding.content.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // ACTION_MASK strips the pointer index bits, so multi-touch events still compare
            // against plain action codes.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            v.onTouchEvent(event)
            true
        }

        val userAvatarView = binding.ivNewsListItemAuthorAvatar
        userAvatarView.loadAvatar(
            newsArticle.author_avatar,
            newsArticle.author,
        )

        // Glide center-crops the cover, then rounds only the top two corners. For example, at
        // density 3 the radius is 14 × 3 = 42 px, and the bottom corners stay square.
        if (newsArticle.cover_image != null && !newsArticle.cover_image.isNullOrBlank()) {
            Glide.with(contentView.context)
                .load(newsArticle.cover_image)
                .transform(
                    CenterCrop(),
                    GranularRoundedCorners(
                        contentView.resources.displayMetrics.density * 14,
                        contentView.resources.displayMetrics.density * 14,
                        0f,
                        0f,
                    ),
                ).into(binding.image)
        } else {
            // Without a cover, the layout gets a background drawable and the image view is removed
            // from layout.
            binding.background.setBackgroundResource(R.drawable.news_detail_background)
            binding.image.visibility = View.GONE
        }

        return dialog
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
