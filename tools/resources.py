#!/usr/bin/env python3
"""Resource step of the build: Debian's aapt makes R for the app and every AAR package, and the
resource apk that Robolectric reads through com/android/tools/test_config.properties.

Usage: resources.py PROJECT_DIR BUILD_DIR (the AARs are copied to BUILD_DIR/aar beforehand). Each
AAR is unpacked beside itself, and its classes.jar and libs/*.jar into BUILD_DIR/classes, so that
they stand on the compile and test class paths.
aapt v1 reads the AARs' res/ only after a few textual rewrites of a copy (copy_res)."""
import os, re, shutil, subprocess, sys, zipfile

project, build = sys.argv[1], sys.argv[2]
main = os.path.join(project, "src", "main")
aars = os.path.join(build, "aar")
work = os.path.join(build, "aar-res")
gen = os.path.join(build, "generated-sources", "r")
classes = os.path.join(build, "classes")

MACRO = re.compile(r'<macro name="([^"]+)">(.*?)</macro>\s*', re.S)
ID = re.compile(r'<id name="([^"]+)"\s*/>')
PERCENT = re.compile(r'<dimen name="([^"]+)">([^<]*%)</dimen>')
ANDROID_ATTR = re.compile(r'<attr( [^>]*)name="android:([^"]+)"([^>]*)/>')
QUALIFIER_API = re.compile(r'-v(\d+)(?:-|$)')


def drop_format(m):
    attrs = re.sub(r'\s*format="[^"]*"', "", m.group(1) + "\x00" + m.group(3))
    before, after = attrs.split("\x00")
    return '<attr%sname="android:%s"%s/>' % (before if before.endswith(" ") else before + " ", m.group(2), after)


def copy_res(src, dst, macros):
    for folder in sorted(os.listdir(src)):
        api = QUALIFIER_API.search(folder)
        if api and int(api.group(1)) > 34:
            continue
        for name in sorted(os.listdir(os.path.join(src, folder))):
            os.makedirs(os.path.join(dst, folder), exist_ok=True)
            s, d = os.path.join(src, folder, name), os.path.join(dst, folder, name)
            if not name.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding="utf-8").read()
            text = MACRO.sub("", text)
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
            text = ID.sub(r'<item name="\1" type="id"/>', text)
            text = PERCENT.sub(r'<item name="\1" type="dimen">\2</item>', text)
            text = ANDROID_ATTR.sub(drop_format, text)
            if folder.startswith("layout"):
                text = text.replace('="@id/', '="@+id/')
            open(d, "w", encoding="utf-8").write(text)


def unpack_aars():
    for name in sorted(os.listdir(aars)):
        if not name.endswith(".aar"):
            continue
        folder = os.path.join(aars, name[:-4])
        if os.path.isdir(folder):
            continue
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            aar.extractall(folder)
        libs = os.path.join(folder, "libs")
        for jar in ["classes.jar"] + ["libs/" + j for j in (os.listdir(libs) if os.path.isdir(libs) else [])]:
            if os.path.exists(os.path.join(folder, jar)):
                with zipfile.ZipFile(os.path.join(folder, jar)) as classes_jar:
                    for item in classes_jar.infolist():
                        if not item.filename.startswith("META-INF/"):
                            classes_jar.extract(item, classes)


def main_step():
    unpack_aars()
    shutil.rmtree(work, ignore_errors=True)
    libraries, packages, macros = [], [], {}
    for aar in sorted(os.listdir(aars)):
        res = os.path.join(aars, aar, "res")
        if aar.endswith(".aar"):
            continue
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        for root, _, files in os.walk(res):
            for f in files:
                if f.endswith(".xml"):
                    for m in MACRO.finditer(open(os.path.join(root, f), encoding="utf-8").read()):
                        macros[m.group(1)] = m.group(2)
        libraries.append((res, os.path.join(work, aar)))
        manifest = open(os.path.join(aars, aar, "AndroidManifest.xml"), encoding="utf-8").read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    for res, copy in libraries:
        copy_res(res, copy, macros)

    framework = os.path.join(build, "framework", "framework-res.apk")
    if not os.path.exists(framework):
        with zipfile.ZipFile(os.path.join(build, "framework", "android-all-14.jar")) as jar, \
                zipfile.ZipFile(framework, "w") as apk:
            for item in jar.infolist():
                if item.filename in ("AndroidManifest.xml", "resources.arsc") or item.filename.startswith("res/"):
                    apk.writestr(item, jar.read(item))

    os.makedirs(gen, exist_ok=True)
    assets = os.path.join(main, "assets")
    apk = os.path.join(build, "resources.apk")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", gen,
               "-M", os.path.join(main, "AndroidManifest.xml"), "-S", os.path.join(main, "res")]
    for _, copy in libraries:
        command += ["-S", copy]
    command += ["-A", assets, "-I", framework, "--extra-packages", ":".join(packages), "-F", apk]
    subprocess.run(command, check=True)

    config = os.path.join(classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as out:
        out.write("android_resource_apk=%s\n" % apk)
        out.write("android_merged_manifest=%s\n" % os.path.join(main, "AndroidManifest.xml"))
        out.write("android_merged_assets=%s\n" % assets)
        out.write("android_custom_package=com.norrofen.lianzi\n")


main_step()
