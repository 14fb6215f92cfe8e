package com.evsanor.pressreader.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/** A frame that tells a listener of every touch going to its children, without taking any. */
class FrameLayoutInterceptingTouches @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var interceptTouchListener: ((MotionEvent) -> Unit)? = null

    fun setInterceptTouchListener(listener: ((MotionEvent) -> Unit)?) {
        interceptTouchListener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        interceptTouchListener?.invoke(ev)
        return super.onInterceptTouchEvent(ev)
    }
}
