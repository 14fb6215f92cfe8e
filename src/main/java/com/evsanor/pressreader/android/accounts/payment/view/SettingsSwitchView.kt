/*
 * Inflates a settings row layout into this FrameLayout, binds its name label, switch and divider,
 * and applies XML attributes: the label text comes from the styleable, and a boolean flag can hide
 * the divider.
 */
package com.evsanor.pressreader.android.accounts.payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.evsanor.pdi.android.hc.R

import resources.ResourceUtils

/**
 * Each constructor repeats the same inflate-and-bind steps because there is no primary
 * constructor, so the val switch must be assigned in every one, while name and divider are
 * lateinit.
 */
class SettingsSwitchView : FrameLayout {
    lateinit var divider: View
    lateinit var name: TextView
    val switch: SwitchCompat

    /**
     * Passes null attributes to the superclass, so there is no styling to read and applyAttributes
     * is not called.
     */
    constructor(context: Context) : super(context, null) {
        ResourceUtils.getLayoutInflater(context).inflate(R.layout.settings_switch_view, this)
        name = findViewById(R.id.name)
        switch = findViewById(R.id.switch_view)
        divider = findViewById(R.id.divider)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        0
    ) {
        ResourceUtils.getLayoutInflater(context).inflate(R.layout.settings_switch_view, this)
        name = findViewById(R.id.name)
        switch = findViewById(R.id.switch_view)
        divider = findViewById(R.id.divider)
        // Must run after the findViewById calls, since it writes into name and divider.
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        ResourceUtils.getLayoutInflater(context).inflate(R.layout.settings_switch_view, this)
        name = findViewById(R.id.name)
        switch = findViewById(R.id.switch_view)
        divider = findViewById(R.id.divider)
        applyAttributes(attrs)
    }

    fun applyAttributes(attributeSet: AttributeSet?) {
        if (attributeSet != null) {
            val obtainStyledAttributes = context.obtainStyledAttributes(
                attributeSet,
                ResourceUtils.settingsSwitchStyleable, 0, 0
            )
            name.text = obtainStyledAttributes.getString(1)
            if (obtainStyledAttributes.getBoolean(0, false)) {
                // 4 is View.INVISIBLE, so the divider is not drawn but still takes up its layout
                // space.
                divider.visibility = 4
            }
            obtainStyledAttributes.recycle()
        }
    }
}
