package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.branelor.palmsc.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The views of the rooms menu (fragment_rooms_menu): the user header, the wards selector, the
 * class dropdown and list, the feature tabs, the settings and close buttons.
 */
class FragmentRoomsMenuBinding(
    private val rootView: ConstraintLayout,
    val ivRoomsMenuUserProfilePicture: ImageView,
    val tvRoomsMenuUserName: TextView,
    val tvRoomsMenuUserEmail: TextView,
    val vDivider: View,
    val tvRoomsMenuStudentTitle: TextView,
    val rvRoomsMenuWardsSelector: RecyclerView,
    val vDivider2: View,
    val tvRoomsMenuSelectedClass: TextView,
    val tvRoomsMenuEmptyClasses: TextView,
    val clSelectClassWrapper: ConstraintLayout,
    val tvRoomsMenuSelectClassDropdownTitle: TextView,
    val vRoomsMenuSelectClassDropdownBadge: View,
    val cbRoomsMenuSelectClassDropdownIcon: CheckBox,
    val vDivider3: View,
    val rvRoomsMenuClassSelector: RecyclerView,
    val tvFeatureTitle: TextView,
    val tvRoomsMenuFeaturesState: TextView,
    val rvRoomsMenuClassFeatureSelector: RecyclerView,
    val btnClassSettings: ImageButton,
    val fabCloseRoomsMenu: FloatingActionButton
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentRoomsMenuBinding {
            val view = inflater.inflate(R.layout.fragment_rooms_menu, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        private fun <T : View> find(view: View, id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        @JvmStatic
        fun bind(view: View): FragmentRoomsMenuBinding = FragmentRoomsMenuBinding(
            view as ConstraintLayout,
            find(view, R.id.iv_rooms_menu_user_profile_picture),
            find(view, R.id.tv_rooms_menu_user_name),
            find(view, R.id.tv_rooms_menu_user_email),
            find(view, R.id.v_divider),
            find(view, R.id.tv_rooms_menu_student_title),
            find(view, R.id.rv_rooms_menu_wards_selector),
            find(view, R.id.v_divider2),
            find(view, R.id.tv_rooms_menu_selected_class),
            find(view, R.id.tv_rooms_menu_empty_classes),
            find(view, R.id.cl_select_class_wrapper),
            find(view, R.id.tv_rooms_menu_select_class_dropdown_title),
            find(view, R.id.v_rooms_menu_select_class_dropdown_badge),
            find(view, R.id.cb_rooms_menu_select_class_dropdown_icon),
            find(view, R.id.v_divider3),
            find(view, R.id.rv_rooms_menu_class_selector),
            find(view, R.id.tv_feature_title),
            find(view, R.id.tv_rooms_menu_features_state),
            find(view, R.id.rv_rooms_menu_class_feature_selector),
            find(view, R.id.btn_class_settings),
            find(view, R.id.fab_close_rooms_menu)
        )
    }
}
