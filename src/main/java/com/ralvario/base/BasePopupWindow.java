/*
 * Wraps a full-width PopupWindow around a content view, showing it either pinned to a screen edge
 * with a matching slide animation or as a drop-down under an anchor view. While it is open the
 * host Activity's window is dimmed to 0.8 alpha, and the dismiss listener restores 1 and notifies
 * the optional OnPopClickListener, which is also told just before showing. The context must be an
 * Activity, because the dimming casts it.
 */
package com.ralvario.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ralvario.R;

public class BasePopupWindow{

    private PopupWindow pop;
    private View anchroView;
    private Context mContext;
    private int gravity;
    private OnPopClickListener clickListener;

    public BasePopupWindow(Context activity, View anchorView, View contentView, OnPopClickListener listener, int gravity){
        this.anchroView = anchorView;
        this.gravity = gravity;
        this.mContext = activity;
        this.clickListener = listener;
        // MATCH_PARENT width and WRAP_CONTENT height let the content span the screen and size its
        // own height.
        pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(0));//这样设置才能点击屏幕外dismiss窗口
        pop.setOutsideTouchable(true);//设置点击外部其他地方消失
        // Being focusable lets the popup take key events, so the back key closes it.
        pop.setFocusable(true);
        switch (gravity){
            case Gravity.BOTTOM:
                pop.setAnimationStyle(R.style.PopAnimationBottom);
                break;
            case Gravity.LEFT:
                pop.setAnimationStyle(R.style.PopAnimationLeft);
                break;
            case Gravity.RIGHT:
                pop.setAnimationStyle(R.style.PopAnimationRight);
                break;
            default:
                // Any other gravity, Gravity.TOP included, is stored as -1, so show() takes the
                // drop-down path for it.
                this.gravity = -1;
                break;
        }
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) mContext, 1f);
                if (clickListener != null){
                    clickListener.dismiss();
                }
            }
        });
    }


    public BasePopupWindow(Context activity, View anchorView,  View contentView, OnPopClickListener listener){
        // -1 selects the drop-down placement with no animation style.
        this(activity, anchorView, contentView, listener, -1);
    }

    public void show(){
        // Returning early keeps a second show() from notifying the listener or dimming again.
        if (pop.isShowing()){
            return;
        }
        if (clickListener != null){
            clickListener.show();
        }
        switch (gravity){
            case Gravity.TOP:
            case Gravity.BOTTOM:
            case Gravity.LEFT:
            case Gravity.RIGHT:
                pop.showAtLocation(anchroView,gravity, 0, 0);
                break;
            default:
                pop.showAsDropDown(anchroView, 0, 0);
        }
        // Dimming happens after the popup is shown; the dismiss listener sets alpha back to 1, so
        // hide() and outside taps both undo it.
        backgroundAlpha((Activity) mContext, 0.8f);
    }

    public void hide(){
        if (pop != null && pop.isShowing()){
            pop.dismiss();
        }
    }

    /**
     * 添加黑色半透明背景
     */
    private void backgroundAlpha(Activity activity, float bgAlpha){
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Each alpha change also sets the soft input mode to ADJUST_RESIZE.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * T types the data passed to onItemClick; show() and dismiss() are called by this class around
     * opening and closing.
     */
    public interface OnPopClickListener<T>{
        void show();
        void onItemClick(int position, T data);
        void dismiss();
    }


}
