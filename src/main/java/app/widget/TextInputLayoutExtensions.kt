package app.widget

import com.google.android.material.textfield.TextInputLayout

/** The field's text without surrounding spaces; empty when the layout has no edit text. */
fun TextInputLayout.inputText(): String = editText?.text?.toString()?.trim().orEmpty()
