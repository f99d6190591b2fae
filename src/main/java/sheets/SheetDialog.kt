package sheets

/** The dialog a bottom-sheet dialog fragment shows. */
typealias SheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog
