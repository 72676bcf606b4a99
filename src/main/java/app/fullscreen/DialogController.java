package app.fullscreen;

/**
 * The controller a dialog.host.DialogDelegate is handed as its listener and returns as its config. No line reads a
 * member of it.
 */
public interface DialogController {
}
