/*
 * Stand-in for the AppDirs library, which the registry does not serve: the per-user data folder of
 * an application on Linux, macOS and Windows.
 */
package ca.gosyer.appdirs

import java.io.File

class AppDirs(private val appName: String, private val appAuthor: String) {
    fun getUserDataDir(): String {
        val home = System.getProperty("user.home")
        val os = System.getProperty("os.name").lowercase()
        return when {
            os.startsWith("windows") -> File(System.getenv("LOCALAPPDATA") ?: "$home/AppData/Local", "$appAuthor/$appName")
            os.startsWith("mac") -> File(home, "Library/Application Support/$appName")
            else -> File(System.getenv("XDG_DATA_HOME") ?: "$home/.local/share", appName)
        }.path
    }
}
