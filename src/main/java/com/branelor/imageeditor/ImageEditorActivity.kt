package com.branelor.imageeditor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.attachments.dialog.SwitchingTextWatcher
import app.imageeditor.tasks.AttachmentItem
import app.imageeditor.tasks.CropBitmapTarget
import app.imageeditor.tasks.ImageEditAdapter
import app.imageeditor.tasks.NextImageEditorActionListener
import app.imageeditor.tasks.PositionCropBitmapTarget
import app.imageeditor.tasks.SavePhotoCoroutine
import app.prefs.EventObserver
import com.branelor.palmsc.R
import com.bumptech.glide.Glide
import editorbinding.ImageEditorActivityBinding
import java.io.File

/**
 * Edits the images handed in under "images" (or picked here): the selected one is shown in the
 * crop view; Save crops it, writes it to a new file and returns the list under "images".
 */
class ImageEditorActivity : Hilt_ImageEditorActivity<ImageEditorActivityBinding>() {

    val viewModel: ImageEditorViewModel by viewModels()

    lateinit var photoFile: File

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let { viewModel.addImage(it, null) }
    }

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        if (saved) viewModel.addImage(Uri.fromFile(photoFile), photoFile)
    }

    override fun getLayoutId() = R.layout.activity_image_editor

    override fun setupViews() {
        // A limit of 0 means none was set, as the attachments sheet reads it.
        val maxImageCount = intent.getIntExtra(EXTRA_IMAGES_LIMIT, 0).takeIf { it > 0 } ?: DEFAULT_IMAGES_LIMIT
        val isCaptionEnabled = intent.getBooleanExtra(EXTRA_CAPTION_ENABLED, false)
        if (viewModel.imageListView.value.isNullOrEmpty()) {
            val images = intent.getParcelableArrayListExtra<AttachmentItem>(EXTRA_IMAGES)
            viewModel.setImages(images.orEmpty())
            // The first image is shown before the list is drawn.
            images?.firstOrNull()?.let { first ->
                Glide.with(this).asBitmap().load(first.uri).into(PositionCropBitmapTarget(this, first))
            }
        }

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.menu.add(R.string.save).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener {
                binding.cropImageView.getCroppedImageAsync()
                true
            }
        }
        binding.cropImageView.setOnCropImageCompleteListener { _, result ->
            if (result.isSuccessful) SavePhotoCoroutine(this, result).save(lifecycleScope)
        }

        binding.captionInputLayout.isVisible = isCaptionEnabled
        binding.captionEditText.addTextChangedListener(SwitchingTextWatcher(6, this))
        binding.captionEditText.setOnEditorActionListener(NextImageEditorActionListener(this))

        binding.rvImages.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewModel.imageListView.observe(this) { images ->
            binding.rvImages.adapter = ImageEditAdapter(images, viewModel, maxImageCount, isCaptionEnabled)
        }
        viewModel.selectedItemSource.observe(this) { selected ->
            if (selected == null) {
                binding.cropImageView.clearImage()
                return@observe
            }
            if (binding.captionEditText.text?.toString() != selected.caption.orEmpty()) {
                binding.captionEditText.setText(selected.caption)
            }
            Glide.with(this).asBitmap().load(selected.uri)
                .into(CropBitmapTarget(this, selected, binding.cropImageView))
        }
        viewModel.newImageRequestLive.observe(this, EventObserver {
            ChooseInputPhotoBottomSheetDialog().apply {
                listener = { source -> if (source == 1) pickImage.launch("image/*") else takePhoto() }
            }.show(supportFragmentManager, ChooseInputPhotoBottomSheetDialog::class.java.simpleName)
        })
        viewModel.editedImagesLive.observe(this, EventObserver { images ->
            setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(EXTRA_IMAGES, images))
            finish()
        })
    }

    /** A new file in the app's pictures folder. */
    fun createPhotoFile(fileName: String): File {
        val directory = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir
        directory.mkdirs()
        return File(directory, fileName)
    }

    private fun takePhoto() {
        photoFile = createPhotoFile("photo" + System.currentTimeMillis() + ".jpg")
        takePicture.launch(FileProvider.getUriForFile(this, applicationContext.packageName + ".fileprovider", photoFile))
    }

    companion object {
        const val EXTRA_IMAGES = "images"
        const val EXTRA_IMAGES_LIMIT = "imagesLimit"
        const val EXTRA_CAPTION_ENABLED = "captionEnabled"
        const val DEFAULT_IMAGES_LIMIT = 10
    }
}
