// Stand-in for the shadowsocks VPN core's Acl (a device service, not rebuilt): only the location of an ACL file.
package com.github.shadowsocks.acl

import android.content.Context
import com.github.shadowsocks.Core
import java.io.File

object Acl {
    fun getFile(name: String, context: Context = Core.deviceStorage) = File(context.noBackupFilesDir, "$name.acl")
}
