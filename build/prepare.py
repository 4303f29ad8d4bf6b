#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): unpacks the AARs, compiles all resources with aapt into R,
writes Robolectric's resource settings, copies the sources minus build/excluded-sources.txt, and builds the
native stand-in from stubs/."""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, "target")
classes = os.path.join(target, "classes")
aar_root = os.path.join(target, "aar")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def fix_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", text)
    text = re.sub(r"<dimen(\s[^>]*)>([^<]*%)</dimen>", r'<item type="dimen"\1>\2</item>', text)
    text = re.sub(r'(<attr name="android:[^"]*")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]*")', r"<attr \1", text)

    def dedupe(match):
        seen, out = set(), []
        for line in match.group(0).split("\n"):
            m = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if m and m.group(1) in seen:
                continue
            if m:
                seen.add(m.group(1))
            out.append(line)
        return "\n".join(out)
    return re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, text, flags=re.S)


def copy_res(src, dst):
    for folder in os.listdir(src):
        q = re.search(r"-v(\d+)$", folder)
        if q and int(q.group(1)) > 29:
            continue
        for root, _, files in os.walk(os.path.join(src, folder)):
            for name in files:
                path = os.path.join(root, name)
                out = os.path.join(dst, os.path.relpath(path, src))
                os.makedirs(os.path.dirname(out), exist_ok=True)
                if not name.endswith(".xml"):
                    shutil.copyfile(path, out)
                    continue
                text = open(path, encoding="utf-8").read()
                if folder.startswith("values"):
                    text = fix_values(text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                open(out, "w", encoding="utf-8").write(text)


def unpack_aars():
    paths = [p for p in open(os.path.join(target, "aars.txt")).read().strip().split(os.pathsep) if p]
    res_dirs, packages = [], []
    for aar in paths:
        name = os.path.basename(aar)[:-4]
        out = os.path.join(aar_root, name)
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if not os.path.isdir(out):
                z.extractall(out)
                jars = [os.path.join(out, "classes.jar")] + [os.path.join(out, n) for n in names
                                                            if n.startswith("libs/") and n.endswith(".jar")]
                for jar in jars:
                    if os.path.exists(jar):
                        with zipfile.ZipFile(jar) as j:
                            for entry in j.namelist():
                                if entry.endswith(".class") or entry.endswith(".kotlin_module") or not entry.endswith("/") and not entry.startswith("META-INF"):
                                    j.extract(entry, classes)
        res = os.path.join(out, "res")
        fixed = os.path.join(out, "res-fixed")
        if os.path.isdir(res) and os.listdir(res):
            if not os.path.isdir(fixed):
                copy_res(res, fixed)
            res_dirs.append(fixed)
            packages.append(package)
        elif os.path.exists(os.path.join(out, "R.txt")) and os.path.getsize(os.path.join(out, "R.txt")) > 0:
            packages.append(package)
    return res_dirs, packages


def app_res():
    src = os.path.join(base, "src", "main", "res")
    dst = os.path.join(target, "app-res")
    shutil.rmtree(dst, ignore_errors=True)
    copy_res(src, dst)
    nav = os.path.join(dst, "navigation")
    if os.path.isdir(nav):
        items = []
        os.makedirs(os.path.join(dst, "xml"), exist_ok=True)
        for name in sorted(os.listdir(nav)):
            shutil.move(os.path.join(nav, name), os.path.join(dst, "xml", name))
            items.append('    <item type="navigation" name="%s">@xml/%s</item>' % (name[:-4], name[:-4]))
        os.rmdir(nav)
        os.makedirs(os.path.join(dst, "values"), exist_ok=True)
        with open(os.path.join(dst, "values", "navigation_types.xml"), "w") as f:
            f.write("<resources>\n%s\n</resources>\n" % "\n".join(items))
    return dst


def run_aapt(app, res_dirs, packages):
    r_dir = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    os.makedirs(os.path.join(target, "android"), exist_ok=True)
    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-S", app]
    for r in res_dirs:
        cmd += ["-S", r]
    assets = os.path.join(base, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "--extra-packages", ":".join(sorted(set(packages))), "-J", r_dir,
            "-F", os.path.join(target, "android", "resources.ap_")]
    subprocess.check_call(cmd)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.velteria.seniorscard\n"
                % (manifest, os.path.join(target, "android", "resources.ap_")))


def copy_sources():
    excluded = set(l.strip() for l in open(os.path.join(base, "build", "excluded-sources.txt"))
                   if l.strip() and not l.startswith("#"))
    src = os.path.join(base, "src", "main", "java")
    dst = os.path.join(target, "src-main")
    shutil.rmtree(dst, ignore_errors=True)
    for root, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), src)
            if rel not in excluded:
                os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
                shutil.copyfile(os.path.join(root, name), os.path.join(dst, rel))


def build_native():
    java_home = os.environ.get("JAVA_HOME") or os.path.dirname(os.path.dirname(os.path.realpath(shutil.which("javac"))))
    out = os.path.join(target, "native")
    os.makedirs(out, exist_ok=True)
    for name in os.listdir(os.path.join(base, "stubs")):
        if name.endswith(".c"):
            subprocess.check_call(["gcc", "-shared", "-fPIC", "-O2", "-I", os.path.join(java_home, "include"),
                                   "-I", os.path.join(java_home, "include", "linux"), os.path.join(base, "stubs", name),
                                   "-o", os.path.join(out, "lib%s.so" % name[:-2])])


if __name__ == "__main__":
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = unpack_aars()
    run_aapt(app_res(), res_dirs, packages)
    copy_sources()
    build_native()
