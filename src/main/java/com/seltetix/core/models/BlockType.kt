/*
 * Enumerates the seven kinds a layout block may take.
 */
package com.seltetix.core.models

enum class BlockType {
    banner, text, serviceGrid, button, spacer, video, input
}
