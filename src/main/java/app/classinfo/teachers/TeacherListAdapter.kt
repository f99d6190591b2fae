package app.classinfo.teachers

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.branelor.rooms.classinfo.ui.ClassInfoViewModel
import app.ui.adapter.LifecycleAwareAdapter
import app.classinfo.binding.TeacherListItemBinding
import classinfo.model.Teacher
import app.layouts.NewsDiffCallback

/**
 * The viewModel argument is accepted but never stored or used.
 */
class TeacherListAdapter constructor(viewModel: ClassInfoViewModel) : LifecycleAwareAdapter<Teacher, TeacherViewHolder>(DIFF_CALLBACK) {

    companion object {

        /**
         * Teachers are diffed with NewsDiffCallback; the meaning of 10 comes from that class.
         */
        val DIFF_CALLBACK = NewsDiffCallback(10)
    }

    override fun onBindViewHolder(holder: TeacherViewHolder, position: Int) {
        // getItem may return null, and then the holder keeps whatever teacher it last showed.
        getItem(position)?.also {
            holder.binding.teacher = it
        }
    }

    /**
     * attachToRoot is false because the RecyclerView attaches item views itself.
     */
    override fun createHolder(parent: RecyclerView, viewType: Int): TeacherViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TeacherListItemBinding.inflate(inflater, parent, false)
        return TeacherViewHolder(binding)
    }
}
