/*
 * Stands in for the device's AndroidKeyStore, which a host without Android's keystore daemon
 * (Robolectric) lacks: a JCA provider named "AndroidKeyStore" with a KeyStore of that type and an
 * AES KeyGenerator taking a KeyGenParameterSpec. Generated keys are kept under their alias in the
 * file "keystore" of the directory the host names (the app's no-backup directory), so a later
 * process finds them as on a device. The host installs it; the app's code does not.
 */
package unnamed

import android.security.keystore.KeyGenParameterSpec
import android.util.Base64
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.KeyStoreSpi
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

class DeviceKeyStore(private val directory: () -> File) : Provider(NAME, "1.0", "AndroidKeyStore stand-in") {
    init {
        putService(Entry(this, "KeyStore", NAME) { Store() })
        putService(Entry(this, "KeyGenerator", "AES") { Generator() })
    }

    private class Entry(provider: Provider, type: String, algorithm: String, private val create: () -> Any) :
        Service(provider, type, algorithm, DeviceKeyStore::class.java.name, null, null) {
        override fun newInstance(constructorParameter: Any?): Any = create()
    }

    private val file get() = File(directory(), "keystore")

    /** alias=base64 key, one a line. */
    private fun read(): MutableMap<String, ByteArray> = synchronized(this) {
        val f = file
        if (!f.exists()) return LinkedHashMap()
        f.readLines().filter { '=' in it }
            .associateTo(LinkedHashMap()) { it.substringBefore('=') to Base64.decode(it.substringAfter('='), Base64.NO_WRAP) }
    }

    private fun write(keys: Map<String, ByteArray>) = synchronized(this) {
        file.parentFile?.mkdirs()
        file.writeText(keys.entries.joinToString("") { it.key + "=" + Base64.encodeToString(it.value, Base64.NO_WRAP) + "\n" })
    }

    private inner class Store : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}

        override fun engineStore(stream: OutputStream?, password: CharArray?) {}

        override fun engineGetKey(alias: String, password: CharArray?): Key? = read()[alias]?.let { SecretKeySpec(it, "AES") }

        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) =
            write(read().also { it[alias] = key.encoded })

        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = write(read().also { it[alias] = key })

        override fun engineDeleteEntry(alias: String) = write(read().also { it.remove(alias) })

        override fun engineAliases(): Enumeration<String> = Collections.enumeration(read().keys)

        override fun engineContainsAlias(alias: String): Boolean = alias in read()

        override fun engineSize(): Int = read().size

        override fun engineIsKeyEntry(alias: String): Boolean = alias in read()

        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null

        override fun engineGetCertificate(alias: String): Certificate? = null

        override fun engineGetCreationDate(alias: String): Date? = null

        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException("no certificates")

        override fun engineIsCertificateEntry(alias: String): Boolean = false

        override fun engineGetCertificateAlias(cert: Certificate): String? = null
    }

    /** An AES key of the spec's size, kept under the spec's alias. */
    private inner class Generator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(random: SecureRandom?) = throw IllegalStateException("a KeyGenParameterSpec is needed")

        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) = throw IllegalStateException("a KeyGenParameterSpec is needed")

        override fun engineGenerateKey(): SecretKey {
            val spec = spec ?: throw IllegalStateException("not initialized")
            val bytes = ByteArray((if (spec.keySize > 0) spec.keySize else 256) / 8).also { SecureRandom().nextBytes(it) }
            write(read().also { it[spec.keystoreAlias] = bytes })
            return SecretKeySpec(bytes, "AES")
        }
    }

    companion object {
        const val NAME = "AndroidKeyStore"

        /** Installs the stand-in, keeping its keys in directory(); an earlier one is replaced. */
        @JvmStatic
        fun install(directory: () -> File) {
            Security.removeProvider(NAME)
            Security.addProvider(DeviceKeyStore(directory))
        }
    }
}
