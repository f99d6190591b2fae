package app.livefeed.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** One image page of the live feed carousel. */
class ImageCarouselViewHolder(view: View) : RecyclerView.ViewHolder(view)
