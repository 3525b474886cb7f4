// Stand-in for BasePopup 2.x (razerdp.basepopup) BasePopupWindow, not served on Maven Central: a PopupWindow over the
// activity holding the subclass's content view.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context mContext;
    private PopupWindow mPopupWindow;
    private int mGravity = Gravity.CENTER;

    public BasePopupWindow(Context context) {
        mContext = context;
    }

    public abstract View onCreateContentView();

    public Context getContext() {
        return mContext;
    }

    /** Where the popup shows on the screen (Gravity flags). */
    public BasePopupWindow setPopupGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    private PopupWindow popup() {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(onCreateContentView(), ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // The screen behind the popup stays clear in this stub, while BasePopup dims it with a
            // translucent black background by default.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            mPopupWindow.setOutsideTouchable(true);
        }
        return mPopupWindow;
    }

    /** Finds the view in the content view. */
    public View findViewById(int id) {
        return popup().getContentView().findViewById(id);
    }

    public void showPopupWindow() {
        View anchor = ((Activity) mContext).getWindow().getDecorView();
        popup().showAtLocation(anchor, mGravity, 0, 0);
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
}
