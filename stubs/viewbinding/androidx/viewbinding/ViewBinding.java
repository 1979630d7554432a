// Stand-in for the androidx.viewbinding runtime (not served by any registry), written from the
// generated binding classes that use it.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
