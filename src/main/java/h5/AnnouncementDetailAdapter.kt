package h5

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.attachments.dialog.AttachmentDefaults
import attachment.AttachmentUI
import com.branelor.palmsc.R

/**
 * The attachments of an announcement, one row each with the file's icon and name.
 */
class AnnouncementDetailAdapter : RecyclerView.Adapter<AnnouncementDetailAdapter.AttachmentHolder>() {

    private val items = ArrayList<AttachmentUI>()

    fun updateItems(attachments: List<AttachmentUI>) {
        items.clear()
        items.addAll(attachments)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentHolder =
        AttachmentHolder(LayoutInflater.from(parent.context).inflate(R.layout.expandable_attachment_list_item, parent, false))

    override fun onBindViewHolder(holder: AttachmentHolder, position: Int) {
        val attachment = items[position]
        holder.name.text = attachment.fileName
        AttachmentDefaults.bindIcon(holder.icon, attachment)
    }

    class AttachmentHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_attachment_name)
        val icon: ImageView = (view as ViewGroup).let { root -> (root.getChildAt(0) as ViewGroup).getChildAt(0) as ImageView }
    }
}
