/*
 * Fragment that inflates the empty_fragment layout and does no view setup.
 */
package com.branelor.app.base

import app.databinding.PlaceholderBinding
import com.branelor.core.ui.BaseFragment
import com.branelor.palmsc.R

class EmptyFragment : BaseFragment<PlaceholderBinding>() {

    override fun getLayoutId() = R.layout.empty_fragment

    override fun setupViews() = Unit
}
