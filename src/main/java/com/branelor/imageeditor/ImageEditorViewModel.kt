package com.branelor.imageeditor

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.imageeditor.tasks.AttachmentItem
import app.prefs.Event
import java.io.File
import java.util.UUID

/**
 * The images of the editor, the one selected for editing, and the requests the screen answers:
 * pick one more image, and hand back the edited list.
 */
class ImageEditorViewModel : ViewModel() {

    val imageList = MutableLiveData<ArrayList<AttachmentItem>>(arrayListOf())
    val imageListView: LiveData<ArrayList<AttachmentItem>> = imageList

    val selectedItemSource = MutableLiveData<AttachmentItem?>(null)

    private val newImageRequest = MutableLiveData<Event<Int>>()
    /** The slot position of a requested new image. */
    val newImageRequestLive: LiveData<Event<Int>> = newImageRequest

    private val editedImages = MutableLiveData<Event<ArrayList<AttachmentItem>>>()
    /** The images once the selected one is saved; the screen returns them. */
    val editedImagesLive: LiveData<Event<ArrayList<AttachmentItem>>> = editedImages

    /** Starts with the given images (the first is selected); later calls replace them. */
    fun setImages(images: List<AttachmentItem>) {
        val list = ArrayList(images)
        list.forEachIndexed { index, item ->
            item.position = index
            item.isSelected = index == 0
        }
        imageList.value = list
        selectedItemSource.value = list.firstOrNull()
    }

    /** Adds an image at the end of the list and selects it. */
    fun addImage(uri: Uri, file: File?) {
        val list = ArrayList(imageList.value.orEmpty())
        val item = AttachmentItem(uri, UUID.randomUUID().toString(), null, false, list.size, file)
        list.add(item)
        imageList.value = list
        selectImage(item)
    }

    /** Drops the image at this position; the selection moves to the first image left. */
    fun removeItem(position: Int) {
        val list = ArrayList(imageList.value.orEmpty())
        if (position !in list.indices) return
        val removed = list.removeAt(position)
        list.forEachIndexed { index, item -> item.position = index }
        imageList.value = list
        if (removed.isSelected || selectedItemSource.value?.key == removed.key) {
            selectImage(list.firstOrNull())
        }
    }

    /** Marks the given image as the one being edited; null clears the selection. */
    fun selectImage(item: AttachmentItem?) {
        val list = imageList.value.orEmpty()
        list.forEach { it.isSelected = item != null && it.key == item.key }
        imageList.value = ArrayList(list)
        selectedItemSource.value = list.firstOrNull { it.isSelected }
    }

    fun requestNewImage(position: Int) {
        newImageRequest.value = Event(position)
    }

    /** The selected image now points at its edited file; the edited list is handed back. */
    fun updateEditedImage(uri: Uri, file: File) {
        val list = ArrayList(imageList.value.orEmpty())
        val selected = list.firstOrNull { it.isSelected } ?: list.firstOrNull()
        selected?.uri = uri
        selected?.file = file
        imageList.value = list
        editedImages.value = Event(list)
    }
}
