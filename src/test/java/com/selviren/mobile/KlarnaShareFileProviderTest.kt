/*
 * Checks that the share FileProvider subclass, found under the fixed authority, hands out content
 * URIs only for files inside the SDK's cache subfolder. The test resolves the provider's
 * registration and attaches an instance with it. It then writes two files into the folder and
 * turns them into URIs. Through the content resolver it reads one file back and asks for the
 * other's MIME type. A file outside the folder must be refused.
 */
package com.selviren.mobile

import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.FileProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KlarnaShareFileProviderTest {

    private val authority = "pl.jaltavik.eobuwieapp.klarna.fileprovider.share"

    @Test
    fun sharesTheFilesWrittenToTheSdkFolderAndRefusesOthers() {
        val app = RuntimeEnvironment.getApplication()
        // The provider as the manifest registers it, with its paths.
        val info = app.packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA)!!
        assertEquals(KlarnaShareFileProvider::class.java.name, info.name)
        // Creating the provider with the resolved info lets the content resolver calls below reach
        // it.
        Robolectric.buildContentProvider(KlarnaShareFileProvider::class.java).create(info)
        // mkdirs first, so the writes below have a folder to land in.
        val dir = File(app.cacheDir, "klarna_mobile_sdk_shared_files").apply { mkdirs() }
        val pdf = File(dir, "receipt.pdf").apply { writeText("pdf body") }
        val txt = File(dir, "note.txt").apply { writeText("note body") }

        val pdfUri = FileProvider.getUriForFile(app, authority, pdf)
        val txtUri = FileProvider.getUriForFile(app, authority, txt)

        assertEquals("content", pdfUri.scheme)
        assertEquals(authority, pdfUri.authority)
        assertNotEquals(pdfUri, txtUri)
        assertEquals("note body", app.contentResolver.openInputStream(txtUri)!!.reader().readText())
        // FileProvider takes the type from the file extension, so the .pdf file reports
        // application/pdf.
        assertEquals("application/pdf", app.contentResolver.getType(pdfUri))

        // A file outside the SDK's folder is not covered by the provider's paths.
        val outside = File(app.cacheDir, "other.txt").apply { writeText("x") }
        // getUriForFile throws IllegalArgumentException when no configured root contains the file;
        // runCatching captures it so its class can be compared.
        val refused = runCatching { FileProvider.getUriForFile(app, authority, outside) }.exceptionOrNull()
        assertEquals(IllegalArgumentException::class.java, refused?.javaClass)
    }
}
