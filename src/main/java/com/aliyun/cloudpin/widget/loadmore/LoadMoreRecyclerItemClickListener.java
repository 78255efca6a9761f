/*
 * Forwards row taps to the item click listener, but drops taps on the footer row when the adapter
 * is a LoadMoreAdapter.
 */
package com.aliyun.cloudpin.widget.loadmore;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.cloudpin.widget.RecyclerItemClickListener;

public class LoadMoreRecyclerItemClickListener extends RecyclerItemClickListener {
    public LoadMoreRecyclerItemClickListener(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        //得到按下位置对应的View对象
        View childView = view.findChildViewUnder(e.getX(),e.getY());
        // A click fires only when a child lies under the touch, a listener is set and the
        // inherited gesture detector accepts the event.
        if (childView!=null && mListener!=null && mGestureDetector.onTouchEvent(e)){
            int position = view.getChildAdapterPosition(childView);
            // A negative position means the child has no adapter position, so no click is sent.
            if (position < 0) return false;

            RecyclerView.Adapter adapter = view.getAdapter();
            if (adapter instanceof LoadMoreAdapter){
                // The footer sits at getRealCount(), so a tap there reaches no listener.
                if (position == ((LoadMoreAdapter)adapter).getRealCount()) {
                    return false;
                }
            }

            mListener.onItemClick(childView,position);
        }
        // Every path returns false, so the RecyclerView keeps getting the touch stream for
        // scrolling.
        return false;
    }
}
