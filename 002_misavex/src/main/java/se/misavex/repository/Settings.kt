/*
 * Stores typed settings persistently and mirrors them in an in-memory map. Writes update both;
 * reads try the map first, then load from storage and cache the result.
 */
package se.misavex.repository

object Settings {
    private val instance = com.russhwolf.settings.Settings()
    private val entries = mutableMapOf<Key, Any>()

    fun putString(key: Key, value: String) {
        instance.putString(key.name, value)
        entries[key] = value
    }

    fun putInt(key: Key, value: Int) {
        instance.putInt(key.name, value)
        entries[key] = value
    }

    fun putBoolean(key: Key, value: Boolean) {
        instance.putBoolean(key.name, value)
        entries[key] = value
    }

    /**
     * If the map holds a value of another type under this key, the cast fails, so storage is read
     * and its value replaces the cached one.
     */
    fun getString(key: Key): String? = (entries[key] as? String) ?: instance.getStringOrNull(key.name)?.also {
        entries[key] = it
    }

    fun getInt(key: Key): Int? = (entries[key] as? Int) ?: instance.getIntOrNull(key.name)?.also {
        entries[key] = it
    }

    fun getBoolean(key: Key): Boolean? = (entries[key] as? Boolean) ?: instance.getBooleanOrNull(key.name)?.also {
        entries[key] = it
    }

    fun remove(key: Key) {
        instance.remove(key.name)
        entries.remove(key)
    }

    /**
     * Constant names are the storage keys, so renaming a constant orphans values saved under the
     * old name.
     */
    enum class Key {
        TOKEN,
        USERNAME,
        USER_ID,
        DARK_MODE,
        ACCOUNT_TIER
    }
}
