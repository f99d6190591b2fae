package app.ui.binding

/**
 * The attachment options sheet's binding: the base of AttachmentItemBinding, the binding of its
 * layout.
 */
typealias AttachmentOptionsBottomSheetDialogBinding = ContentTextBinding
