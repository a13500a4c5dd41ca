/*
 * Callbacks a dialog invokes on its host, with or without a selected file.
 */
package welrovex.livemic;

import java.io.File;

public interface DialogInterface {
    public void fragmentDetached();
    public void fragmentDetached(File sfile);
}
