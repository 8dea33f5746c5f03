package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.Wallet
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icons the screens share: material's where the name matches one, placeholder art otherwise.
 * listIcon is left for the symbol table that builds it to keep.
 */
object CardAlignment {
    private val default = placeholderIcon("CardAlignment.defaultIcon")
    private val primary = placeholderIcon("CardAlignment.primaryLabel")
    private val alignment = placeholderIcon("CardAlignment.getAlignment")
    private val wrench = placeholderIcon("CardAlignment.wrenchIcon")

    @JvmField var listIcon: ImageVector? = null

    @JvmStatic fun defaultIcon(): ImageVector = default

    @JvmStatic fun backArrow(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    @JvmStatic fun languageIcon(): ImageVector = Icons.Filled.Language

    @JvmStatic fun primaryLabel(): ImageVector = primary

    @JvmStatic fun mapIcon(): ImageVector = Icons.Filled.Map

    @JvmStatic fun checkIcon(): ImageVector = Icons.Filled.Check

    @JvmStatic fun getAlignment(): ImageVector = alignment

    @JvmStatic fun wrenchIcon(): ImageVector = wrench

    @JvmStatic fun walletIcon(): ImageVector = Icons.Filled.Wallet

    @JvmStatic fun warningIcon(): ImageVector = Icons.Filled.Warning
}
