package app.dialogs.filepicker.listeners;

/**
 * Receives the paths the file picker returns.
 */
public interface FileSelectionListener {
    void onFilesSelected(String[] files);
}
