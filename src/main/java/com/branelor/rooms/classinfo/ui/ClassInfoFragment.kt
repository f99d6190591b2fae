/*
 * Shows the class info screen by binding its layout to ClassInfoViewModel and feeding the view
 * model's staff into a teacher list. The base class first calls getLayoutId, then setupViews wires
 * the list and its observers.
 */
package com.branelor.rooms.classinfo.ui

import android.view.View

import androidx.fragment.app.viewModels

import app.classinfo.binding.ClassInfoBinding
import app.classinfo.teachers.TeacherListAdapter
import app.core.common.NavigationViewModel

import com.branelor.palmsc.R

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

@AndroidEntryPoint
class ClassInfoFragment : Hilt_ClassInfoFragment<ClassInfoBinding>() {
    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes.
     */
    val classInfoViewModel: ClassInfoViewModel by viewModels()

    lateinit var adapter: TeacherListAdapter

    override fun getLayoutId(): Int = R.layout.class_info_fragment

    override fun setupViews() {
        binding.classInfoFragmentTitle.announceForAccessibility(getString(R.string.title_class_info_fragment))

        adapter = TeacherListAdapter(classInfoViewModel)
        binding.recyclerViewClassesTeachers.adapter = adapter

        // Each new staff list is diffed into the adapter.
        classInfoViewModel.teachers.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        // Any change to state redraws every row, even though the value itself is ignored.
        classInfoViewModel.state.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }
        // The dropdown is hidden only when the device language is English: for "en" it is GONE,
        // and for "fr" it is VISIBLE.
        binding.dropDownBtn.visibility =
            if (Locale.getDefault().language == "en") View.GONE else View.VISIBLE

    }

    override fun bindViewModel() {
        binding.viewModel = classInfoViewModel
    }

    override fun getBaseViewModel(): NavigationViewModel = classInfoViewModel

    companion object {
        const val defaultPosition = 0
    }
}
