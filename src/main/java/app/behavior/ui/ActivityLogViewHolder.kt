package app.behavior.ui

import app.behavior.databinding.ActivityLogItemBinding
import app.ui.adapter.LifecycleViewHolder

/**
 * Row holder that exposes its binding so the adapter can fill the views.
 */
class ActivityLogViewHolder(val binding: ActivityLogItemBinding) : LifecycleViewHolder(binding)
