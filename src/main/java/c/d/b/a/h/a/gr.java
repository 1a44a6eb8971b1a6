/*
 * Single-method interface for any object that can expose an Android View.
 */
package c.d.b.a.h.a;

import android.view.View;

public interface gr {
    View getView();
}
