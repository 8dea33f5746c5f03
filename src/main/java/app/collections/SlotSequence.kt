package app.collections

import kotlin.sequences.SequenceScope

suspend fun SequenceScope<Any?>.slotSequence(group: DisposableResult) {
    val metadata = group.set.metadata
    val slots = group.set.elements
    // The final metadata entry is never read as a group, and fewer than two entries yield nothing.
    val lastMetadataIndex = metadata.size - 2
    if (lastMetadataIndex < 0) return

    var index = 0
    while (true) {
        val slot = metadata[index]
        // Skip a group whose eight metadata bytes all mark empty slots.
        if ((((slot.inv() shl 7) and slot) and -9187201950435737472L) != -9187201950435737472L) {
            // Each group covers eight slots, so group 3 starts at slot 24.
            val slotIndexOffset = index shl 3
            // The last group is read with one slot less.
            val countToIterate = 8 - ((index - lastMetadataIndex).inv() ushr 31)
            var slotSignature = slot
            for (slotOffset in 0 until countToIterate) {
                // A metadata byte below 0x80 marks a full slot.
                if ((slotSignature and 255L) < 128L) {
                    yield(slots[slotIndexOffset + slotOffset])
                }
                slotSignature = slotSignature shr 8
            }
            // Only the last group reads fewer than eight slots, so this ends the scan.
            if (countToIterate != 8) return
        }

        if (index == lastMetadataIndex) return
        ++index
    }
}
