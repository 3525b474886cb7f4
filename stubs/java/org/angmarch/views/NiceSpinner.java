// Stand-in for nice-spinner (org.angmarch.views) NiceSpinner, not served on Maven Central: the callers only bind it as
// a view (a TextView, as the library's spinner is).
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class NiceSpinner extends TextView {
    public NiceSpinner(Context context) {
        super(context);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
