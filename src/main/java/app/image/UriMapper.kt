/*
 * Converts image request sources into forms a loader can open, with type selecting the conversion.
 * Byte arrays become buffers, file URIs become File objects, and resource ids and name-based
 * resource URIs become id-based android.resource URIs; plain strings are parsed into URIs. Null
 * means the source is not handled, and types 3 and 4 need non-null options for their context.
 */
package app.image

import android.content.res.Resources
import android.net.Uri
import imagerequest.RequestOptions
import imageuri.UriChecks
import listutil.ListUtils
import okhttp3.HttpUrl
import text.StringUtils
import java.io.File
import java.nio.ByteBuffer

class UriMapper(val type: Int) {
    fun map(source: Any?, bundle: RequestOptions?): Any? {
        return when (type) {
            // ByteBuffer.wrap shares the array, so later writes to the array show in the buffer.
            0 -> ByteBuffer.wrap(source as ByteArray)
            1 -> {
                val uri = source as Uri
                when {
                    UriChecks.isExcluded(uri) -> null
                    uri.scheme == null || uri.scheme == "file" -> {
                        val path = uri.path ?: ""
                        // Only absolute paths with a first segment pass. A scheme-less URI becomes
                        // a File of its whole string, so "/data/a.png" maps to
                        // File("/data/a.png").
                        if (path.isNotEmpty() && path.get(0) == '/' && ListUtils.firstOrNull(uri.pathSegments) as String? != null) {
                            if (uri.scheme == "file") {
                                val p = uri.path
                                if (p != null) File(p) else null
                            } else {
                                File(uri.toString())
                            }
                        } else {
                            null
                        }
                    }
                    else -> null
                }
            }
            2 -> {
                val u = source as HttpUrl
                u.h
            }
            3 -> {
                val context = bundle!!.context
                val id = (source as Number).toInt()
                try {
                    // A missing id makes getResourceEntryName throw, and that is turned into null
                    // instead of a URI to nothing.
                    if (context.resources.getResourceEntryName(id) == null) {
                        return null
                    }
                } catch (e: Resources.NotFoundException) {
                    return null
                }
                Uri.parse("android.resource://${context.packageName}/$id")
            }
            4 -> {
                val uri = source as Uri
                if (uri.scheme == "android.resource" &&
                    uri.authority != null &&
                    !StringUtils.isBlank(uri.authority!!) &&
                    uri.pathSegments.size == 2
                ) {
                    val packageName = uri.authority ?: ""
                    val resources = bundle!!.context.packageManager.getResourcesForApplication(packageName)
                    val typeName = uri.pathSegments[0]
                    val entry = uri.pathSegments[1]
                    val id = resources.getIdentifier(entry, typeName, packageName)
                    if (id == 0) {
                        error("Invalid android.resource URI: $uri")
                    } else {
                        Uri.parse("android.resource://$packageName/$id")
                    }
                } else {
                    null
                }
            }
            else -> {
                val path = source as String
                Uri.parse(path)
            }
        }
    }
}
