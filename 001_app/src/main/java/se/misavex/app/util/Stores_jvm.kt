/*
 * Resolves the per-user data directory once, creating it if it is absent. A JSON-file store is
 * built there whose default value is a fresh StudyModel.
 */
package se.misavex.app.util

import ca.gosyer.appdirs.AppDirs
import io.github.xxfast.kstore.KStore
import io.github.xxfast.kstore.file.storeOf
import okio.Path.Companion.toPath
import se.misavex.model.StudyModel
import java.io.File

val storageDir: String =
    AppDirs("Fluense", "ACMEDEV")
        .getUserDataDir().also { if (!File(it).exists()) File(it).mkdirs() }

/**
 * Each call builds a new store on the same file.
 */
fun studyStore(): KStore<StudyModel> {
    val filePath = "$storageDir/studyStore.json"
    return storeOf(filePath.toPath(), StudyModel())
}
