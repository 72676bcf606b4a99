/*
 * Callback interface that is handed a File once that file is ready.
 */
package app.link;

import java.io.File;

public interface FileCallback {
    void onFileReady(File file);
}
