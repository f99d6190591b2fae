/*
 * Wraps a row's TeacherListItemBinding so that the adapter can set its teacher.
 */
package app.classinfo.teachers

import app.ui.adapter.LifecycleViewHolder
import app.classinfo.binding.TeacherListItemBinding

class TeacherViewHolder constructor(val binding: TeacherListItemBinding) : LifecycleViewHolder(binding) {

}
