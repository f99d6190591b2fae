/*
 * Acts as a Function1 handed to the permission request: it receives a string and launches the
 * dialog's activityLauncher with it, whichever kind it was built with.
 */
package app.documents.binding2

import com.branelor.materials.documents.ui.DocumentsBottomSheetDialog

class DocumentBottomSheetCallback(private val dialog: DocumentsBottomSheetDialog, private val kind: Int) : Function1<String, Unit> {
    override fun invoke(value: String) {
        when(kind){
            0->{
                dialog.activityLauncher.launch(value)
            }
            else->{
                dialog.activityLauncher.launch(value)
            }
        }
    }
}
