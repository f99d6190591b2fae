package app.imageeditor.tasks;

/**
 * Injector of ImageEditorActivity; the activity component implements it. The activity has no injected fields, so it declares no members.
 */
public interface MessagesListSearchCoroutine {
}
