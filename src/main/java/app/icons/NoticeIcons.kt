package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.vector.ImageVector

private val noticeSuccess = placeholderIcon("noticeSuccessIcon")

/** The notice banners' icons: material's Warning and Error, placeholder art for success. */
fun noticeSuccessIcon(): ImageVector = noticeSuccess

fun noticeWarningIcon(): ImageVector = Icons.Filled.Warning

fun noticeErrorIcon(): ImageVector = Icons.Filled.Error
