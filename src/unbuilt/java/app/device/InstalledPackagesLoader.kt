/*
 * Lists installed applications from a PackageManager held as the DelegateHolder's delegate and
 * turns each into a PackageName. ALL returns every application. Any other type keeps only
 * applications whose source directory passes v_2.r against /system/.
 */
package app.device

import android.content.pm.PackageManager
import kotlin.jvm.internal.Lambda
import kotlin.text.v_2

class InstalledPackagesLoader(
    val holder: DelegateHolder, val type: Int,
) : Lambda<List<PackageName>>(0), Function0<List<PackageName>> {

    /**
     * A null delegate or package name throws NullPointerException, and so does a null source
     * directory in the filtered branch.
     */
    override fun invoke(): List<PackageName> = when (type) {
        ALL -> (holder.composerOrDelegate as PackageManager?)!!
            .getInstalledApplications(PackageManager.GET_META_DATA)
            .map { PackageName(it!!.packageName!!) }
        else -> (holder.composerOrDelegate as PackageManager?)!!
            .getInstalledApplications(PackageManager.GET_META_DATA)
            .filter { v_2.r(it!!.sourceDir!!, "/system/", false) }
            .map { PackageName(it!!.packageName!!) }
    }

    companion object {
        const val ALL = 0
    }
}
