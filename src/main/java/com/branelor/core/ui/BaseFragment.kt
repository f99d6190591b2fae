/*
 * A base class for data-binding fragments that fixes the order of their hooks. onCreate calls
 * initData before any view exists. onCreateView inflates getLayoutId, sets the lifecycle owner,
 * calls bindViewModel and returns the root. onViewCreated calls beforeSetupViews and then
 * setupViews. These overrides are final, so subclasses hook in only through these methods, and
 * binding must not be read in initData.
 */
package com.branelor.core.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Root class for all fragments. It provides a method to return view read for binding so dataBinding
 * logic can be implemented on children.
 */
abstract class BaseFragment<LayoutBinding : ViewDataBinding> : Fragment() {

    lateinit var binding: LayoutBinding
        protected set

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun initData() {}

    open fun bindViewModel() {}

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        initData()
    }

    final override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), group, false)
        // Uses the view's lifecycle, not the fragment's, so bound LiveData stops updating when the
        // view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        bindViewModel()
        return binding.root
    }

    open fun beforeSetupViews() {}

    abstract fun setupViews()

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        beforeSetupViews()
        setupViews()
    }
}
