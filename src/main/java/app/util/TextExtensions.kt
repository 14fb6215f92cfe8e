package app.util

/** True when the text is not null and holds something besides spaces. */
fun CharSequence?.hasText(): Boolean = !isNullOrBlank()
