package app.dialogs.filepicker.model;

import java.io.File;

/**
 * What the file picker lists and what it returns.
 */
public class FilePickerProperties {

    /** type: a file is picked by tapping it. */
    public static final int FILE_SELECT = 0;
    /** type: the folder shown is picked with the select button. */
    public static final int DIR_SELECT = 1;

    /** filter: folders and files are listed. */
    public static final int SHOW_ALL = 0;
    /** filter: only folders are listed. */
    public static final int SHOW_DIRS = 1;

    public int type = DIR_SELECT;
    public int filter = SHOW_DIRS;
    /** The folder shown first. */
    public File startDir;
    /** The picker never goes above this folder. */
    public File minDir;
    /** File name endings listed (e.g. "mp3"), null for all; files only. */
    public String[] extensions;
}
