package util

/** A plate cell's text (LabelContent): trimmed, "-" where it is blank (guess). */
fun formatCellText(text: String): String = text.trim().ifEmpty { "-" }
