#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the AAR libraries on the class path and links
the Android resources.

- Each AAR under target/aars gives its classes.jar and libs/*.jar, unpacked into target/classes, so
  that kotlinc, javac and the tests see them.
- Debian's aapt links src/main/res with every AAR's res (attributes newer than the API 29 framework
  are dropped from a copy under target/aar-res) and writes R.java for the app's package and for
  each library's package, and the resource apk that Robolectric loads.
- target/generated-test-resources/com/android/tools/test_config.properties tells Robolectric where
  the manifest and the linked resources are.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(BASE, "src/main/AndroidManifest.xml")
NEWER = re.compile(r'android:(lStar|fontVariationSettings|ttcIndex|fontProviderSystemFontFamily)\b')


def unpack(aar, name):
    out = os.path.join(TARGET, "aar", name)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    return out


def main():
    classes = os.path.join(TARGET, "classes")
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    stamp = os.path.join(TARGET, "aar", ".done")
    aars = sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar")))
    fresh = not os.path.exists(stamp) or any(os.path.getmtime(a) > os.path.getmtime(stamp) for a in aars)
    if fresh:
        shutil.rmtree(os.path.join(TARGET, "aar"), ignore_errors=True)
        shutil.rmtree(os.path.join(TARGET, "aar-res"), ignore_errors=True)
        shutil.rmtree(classes, ignore_errors=True)
        os.makedirs(classes)
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        out = os.path.join(TARGET, "aar", name)
        if fresh:
            unpack(aar, name)
            for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/versions/")])
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            copy = os.path.join(TARGET, "aar-res", name)
            if fresh:
                shutil.copytree(res, copy)
                for path in glob.glob(os.path.join(copy, "**", "*.xml"), recursive=True):
                    text = open(path, encoding="utf-8").read()
                    kept = "\n".join(l for l in text.split("\n") if not NEWER.search(l))
                    kept = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', kept)
                    # aapt 1 refuses a format on a framework attribute that a styleable reuses
                    kept = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', kept)
                    open(path, "w", encoding="utf-8").write(kept)
                # aapt of API 29 knows no v31+ qualifiers
                for d in glob.glob(os.path.join(copy, "*-v3[0-9]*")) + glob.glob(os.path.join(copy, "*-v2[6-9]*")):
                    shutil.rmtree(d)
            res_dirs.append(copy)
            if package not in packages:
                packages.append(package)
    listing = os.path.join(TARGET, "aar", ".classes")
    if fresh:
        with open(listing, "w") as f:
            for dirpath, _, names in os.walk(classes):
                f.writelines(os.path.relpath(os.path.join(dirpath, n), classes) + "\n" for n in names)
        open(stamp, "w").close()
    else:
        # Only the libraries' classes stay between builds: classes of sources that were moved
        # out of the build must not linger on the class path.
        keep = set(open(listing).read().split("\n"))
        for dirpath, _, names in os.walk(classes):
            for n in names:
                if os.path.relpath(os.path.join(dirpath, n), classes) not in keep:
                    os.remove(os.path.join(dirpath, n))

    gen = os.path.join(TARGET, "generated-sources", "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", gen, "-F", apk,
           "-S", os.path.join(BASE, "src/main/res")]
    assets = os.path.join(BASE, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for d in res_dirs:
        cmd += ["-S", d]
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)

    config = os.path.join(TARGET, "generated-test-resources", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_merged_assets=%s\n" % (assets if os.path.isdir(assets) else ""))
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=pl.jaltavik.eobuwieapp\n")


if __name__ == "__main__":
    main()
