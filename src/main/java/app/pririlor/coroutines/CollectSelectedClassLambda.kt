/*
 * Renders the user header whenever currentRooms emits. It loads the avatar with Glide behind an
 * initials placeholder, fills in the name and email, and shows or hides the ward-related views as
 * one group.
 */
package app.pririlor.coroutines

import android.graphics.Color
import android.graphics.drawable.shapes.RoundRectShape
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.core.common.dpToPx
import app.ui.widgets.TextDrawable
import app.ui.widgets.TextDrawableBuilder
import com.branelor.pririlor.RoomsMenuFragment
import com.branelor.palmsc.R
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.collectLatest
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

suspend fun CollectSelectedClassLambda(fragment: RoomsMenuFragment) {
    // If new data arrives before this block finishes, the block is cancelled and restarts with the
    // newer data.
    fragment.viewModel.currentRooms.collectLatest { classData ->
        with(classData) {
            val imageView = fragment.binding.ivRoomsMenuUserProfilePicture
            // These 8 dp, converted to pixels, round the corners of the loaded avatar image.
            val placeHolderSize = 8.dpToPx
            val fontSize = 18.dpToPx
            val cornerRadius = 6.dpToPx
            // The request is only configured here; it starts at into(imageView) once the
            // placeholder is attached.
            val request = Glide.with(imageView.context).load(avatarUrl)
                .transform(CenterCrop(), RoundedCorners(placeHolderSize))
            // Initials drawn on a rounded rectangle
            val initialsBuilder = TextDrawableBuilder()
            initialsBuilder.fontSize = fontSize
            initialsBuilder.backgroundColor =
                ContextCompat.getColor(imageView.context, R.color.primaryPurple)
            val radius = cornerRadius.toFloat()
            initialsBuilder.radius = radius
            // Eight values give an x and y radius for each of the four corners, so all corners
            // round equally; the null arguments mean no inner cutout.
            initialsBuilder.shape = RoundRectShape(
                floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                null,
                null,
            )
            initialsBuilder.textColor = Color.WHITE
            initialsBuilder.text = initials
            // The initials drawable shows in the image view while the avatar is loading.
            request.placeholder(TextDrawable(initialsBuilder)).into(imageView)
            fragment.binding.tvRoomsMenuUserName.text = fullName
            fragment.binding.tvRoomsMenuUserEmail.text = email
            // The title, both dividers and the ward selector share this one flag, so they always
            // appear or disappear together.
            val isGuardian = isGuardian()
            fragment.binding.tvRoomsMenuStudentTitle.isVisible = isGuardian
            fragment.binding.vDivider.isVisible = isGuardian
            fragment.binding.rvRoomsMenuWardsSelector.isVisible = isGuardian
            fragment.binding.vDivider2.isVisible = isGuardian
        }
    }
}
