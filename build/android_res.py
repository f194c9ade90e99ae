#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

Maven puts no AAR on a class path and links no Android resources, so this step:
 1. unzips the AARs that maven-dependency-plugin copied to target/aar/{main,test} and puts their
    classes.jar and libs/*.jar into target/classes (main) or target/test-classes (test);
 2. copies each library's res/ with the few rewrites that Debian's aapt (v1) needs;
 3. links the app's res/ and the libraries' res/ with aapt against Debian's framework-res.apk,
    writing R.java (final ids, package com.aldatec.xydd) and one resource APK;
 4. writes a small R class for each library package whose nested classes extend the app's;
 5. writes the test_config.properties through which Robolectric finds the manifest and resources.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
T = os.path.join(BASE, "target")
APP_PACKAGE = "com.aldatec.xydd"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(BASE, "src/main/AndroidManifest.xml")
APP_RES = os.path.join(BASE, "src/main/res")
EXPLODED = os.path.join(T, "aar-exploded")
LIB_RES = os.path.join(T, "aar-res")
# ANDROID_RES_OUT lets a second build check resources without touching target/'s R and APK.
OUT = os.environ.get("ANDROID_RES_OUT", T)
R_OUT = os.path.join(OUT, "generated-sources/r")
APK = os.path.join(OUT, "resources.ap_")


def unzip_aars(kind, classes_dir):
    """Returns [(package, res_dir)] of the AARs of one scope."""
    found = []
    os.makedirs(classes_dir, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(T, "aar", kind, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(EXPLODED, name)
        marker = os.path.join(out, ".done")
        if not os.path.exists(marker):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar"))
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            if entry.endswith(".class") and not entry.startswith("META-INF/versions/"):
                                z.extract(entry, classes_dir)
            open(marker, "w").close()
        package = re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml")).read()).group(1)
        res = os.path.join(out, "res")
        found.append((package, res if os.path.isdir(res) and os.listdir(res) else None))
    return found


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def rewrite_res(name, src):
    dst = os.path.join(LIB_RES, name)
    if os.path.exists(dst + ".done"):
        return dst
    shutil.rmtree(dst, ignore_errors=True)
    macros = {}
    for f in glob.glob(os.path.join(src, "values*", "*.xml")):
        macros.update(dict(MACRO.findall(open(f, encoding="utf-8").read())))
    for folder in os.listdir(src):
        version = re.search(r"-v(\d+)", folder)
        if version and int(version.group(1)) >= 30:
            continue  # newer than the framework aapt links against
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            os.makedirs(os.path.join(dst, folder), exist_ok=True)
            target = os.path.join(dst, folder, f)
            if not f.endswith(".xml"):
                shutil.copy(path, target)
                continue
            text = open(path, encoding="utf-8").read()
            if folder.startswith("values"):
                text = MACRO.sub("", text)
                text = re.sub(r"<id name=(\"[^\"]+\")\s*/>", r'<item type="id" name=\1/>', text)
                text = re.sub(r"<id name=(\"[^\"]+\")>\s*</id>", r'<item type="id" name=\1/>', text)
                text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
                text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
                text = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>',
                              r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
            else:
                text = text.replace('"@id/', '"@+id/')
            for key, value in macros.items():
                text = text.replace("@macro/" + key, value)
            open(target, "w", encoding="utf-8").write(text)
    open(dst + ".done", "w").close()
    return dst


def lstar_apk():
    """A tiny framework overlay that declares android:lStar (API 31) with its real id."""
    out = os.path.join(T, "lstar")
    apk = os.path.join(out, "lstar.apk")
    if os.path.exists(apk):
        return apk
    os.makedirs(os.path.join(out, "res", "values"), exist_ok=True)
    open(os.path.join(out, "AndroidManifest.xml"), "w").write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    open(os.path.join(out, "res", "values", "attrs.xml"), "w").write(
        '<resources>\n  <attr name="lStar" format="float"/>\n'
        '  <public type="attr" name="lStar" id="0x01010647"/>\n</resources>\n')
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(out, "AndroidManifest.xml"),
                    "-S", os.path.join(out, "res"), "-F", apk], check=True)
    return apk


def main():
    libs = unzip_aars("main", os.path.join(T, "classes"))
    unzip_aars("test", os.path.join(T, "test-classes"))
    args = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
            "-M", MANIFEST, "-I", FRAMEWORK, "-I", lstar_apk(), "-J", R_OUT, "-F", APK, "-S", APP_RES]
    for package, res in libs:
        if res:
            args += ["-S", rewrite_res(package, res)]
    os.makedirs(R_OUT, exist_ok=True)
    subprocess.run(args, check=True)
    r_java = os.path.join(R_OUT, *APP_PACKAGE.split("."), "R.java")
    text = open(r_java, encoding="utf-8").read().replace("public static final class", "public static class")
    open(r_java, "w", encoding="utf-8").write(text)
    kinds = re.findall(r"public static class (\w+)", text)
    for package in sorted({p for p, _ in libs} - {APP_PACKAGE}):
        folder = os.path.join(R_OUT, *package.split("."))
        os.makedirs(folder, exist_ok=True)
        body = "".join("    public static class %s extends %s.R.%s {}\n" % (k, APP_PACKAGE, k) for k in kinds)
        open(os.path.join(folder, "R.java"), "w").write(
            "package %s;\n\npublic final class R {\n%s}\n" % (package, body))
    config = os.path.join(OUT, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, "test_config.properties"), "w").write(
        "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
        % (MANIFEST, APK, APP_PACKAGE))


if __name__ == "__main__":
    main()
