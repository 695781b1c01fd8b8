#!/usr/bin/env python3
"""The Android steps of the Maven build, with no Android SDK here.

  unpack TARGET      (build/libs) AARs in TARGET/aars: their classes into TARGET/classes,
                     their res, R.txt and manifest under TARGET/aar/<name>/
  alias CLASSES      twins named with '_' for the methods whose JVM names hold '-' (see alias())
  resources APP_TARGET LIBS_TARGET MANIFEST RES [ASSETS]
                     (app) Debian's aapt links the app's res with the AARs' res against
                     framework-res.apk, packs APP_TARGET/resources.ap_ for Robolectric, writes
                     the app's R and each library's R under APP_TARGET/generated-sources/r,
                     and the class path file Robolectric reads for them.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack(target):
    aars = os.path.join(target, "aars")
    classes = os.path.join(target, "classes")
    out = os.path.join(target, "aar")
    os.makedirs(classes, exist_ok=True)
    for f in sorted(os.listdir(aars)):
        if not f.endswith(".aar"):
            continue
        name = f[:-4]
        dest = os.path.join(out, name)
        stamp = os.path.join(dest, ".done")
        if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(os.path.join(aars, f)):
            continue
        shutil.rmtree(dest, ignore_errors=True)
        os.makedirs(dest)
        with zipfile.ZipFile(os.path.join(aars, f)) as z:
            for n in z.namelist():
                if n.endswith("/"):
                    continue
                if n in ("R.txt", "AndroidManifest.xml") or n.startswith("res/") or n.startswith("assets/"):
                    z.extract(n, dest)
                elif n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                    with z.open(n) as j, zipfile.ZipFile(j) as jar:
                        for e in jar.namelist():
                            if e.endswith("/") or re.match(r"META-INF/.*\.(SF|RSA|DSA|EC)$", e) or e == "module-info.class":
                                continue
                            jar.extract(e, classes)
        open(stamp, "w").close()


def vqual(folder):
    m = re.search(r"-v(\d+)$", folder)
    return int(m.group(1)) if m else 0


def fix_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    # <macro name="m">@x/y</macro> is not known to aapt v1: inline its references
    macros = dict(re.findall(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', text))
    text = re.sub(r'<macro\s+name="[^"]+"\s*>[^<]*</macro>', "", text)
    return text, macros


def fix_styleable_attrs(text):
    def fix(m):
        seen, body = set(), m.group(2)
        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name == "android:lStar":
                name = "lStar"
            if name in seen:
                return ""
            seen.add(name)
            if name.startswith("android:"):
                return '<attr name="%s"/>' % name
            return a.group(0).replace('name="android:lStar"', 'name="lStar"')
        return m.group(1) + re.sub(r"<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>", attr, body, flags=re.S) + m.group(3)
    return re.sub(r"(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", fix, text, flags=re.S)


def copy_res(src, dest, macros):
    """A copy of one AAR's res that aapt v1 (API 29) links."""
    for folder in os.listdir(src):
        if vqual(folder) >= 30:
            continue
        for f in os.listdir(os.path.join(src, folder)):
            p = os.path.join(src, folder, f)
            d = os.path.join(dest, folder, f)
            os.makedirs(os.path.dirname(d), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copy(p, d)
                continue
            text = open(p, encoding="utf-8").read()
            if folder.startswith("values"):
                text, m = fix_values(text)
                macros.update(m)
                text = fix_styleable_attrs(text)
                text = re.sub(r"<dimen(\s+name=\"[^\"]+\")>(-?[0-9.]+%)</dimen>", r'<item type="dimen"\1 format="fraction">\2</item>', text)
            else:
                text = text.replace("@id/", "@+id/")
            text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
            open(d, "w", encoding="utf-8").write(text)


def apply_macros(root, macros):
    if not macros:
        return
    for dirpath, _, files in os.walk(root):
        for f in files:
            if f.endswith(".xml"):
                p = os.path.join(dirpath, f)
                t = open(p, encoding="utf-8").read()
                n = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), t)
                if n != t:
                    open(p, "w", encoding="utf-8").write(n)


def read_symbols(path):
    syms = {}
    for line in open(path, encoding="utf-8"):
        parts = line.strip().split(" ", 3)
        if len(parts) == 4:
            syms[(parts[1], parts[2])] = (parts[0], parts[3])
    return syms


def write_r(pkg, symbols, out):
    by = {}
    for (kind, name), (typ, value) in sorted(symbols.items()):
        by.setdefault(kind, []).append((typ, name, value))
    lines = ["package %s;" % pkg, "", "public final class R {"]
    for kind, items in sorted(by.items()):
        lines.append("  public static final class %s {" % kind)
        for typ, name, value in items:
            if typ == "int[]":
                value = "{" + value.strip("{} ").rstrip(",") + "}"
            lines.append("    public static %s %s = %s;" % (typ, name, value))
        lines.append("  }")
    lines.append("}")
    d = os.path.join(out, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w").write("\n".join(lines) + "\n")


def resources(app_target, libs_target, manifest, res, assets=None):
    aar_root = os.path.join(libs_target, "aar")
    fixed = os.path.join(app_target, "aar-res")
    shutil.rmtree(fixed, ignore_errors=True)
    libs = []
    macros = {}
    for name in sorted(os.listdir(aar_root)):
        d = os.path.join(aar_root, name)
        man = os.path.join(d, "AndroidManifest.xml")
        if not os.path.exists(man):
            continue
        pkg = re.search(r'package="([^"]+)"', open(man, encoding="utf-8").read()).group(1)
        rtxt = os.path.join(d, "R.txt")
        libs.append((pkg, rtxt if os.path.exists(rtxt) else None))
        if os.path.isdir(os.path.join(d, "res")) and os.listdir(os.path.join(d, "res")):
            copy_res(os.path.join(d, "res"), os.path.join(fixed, name), macros)
    apply_macros(fixed, macros)
    gen = os.path.join(app_target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    # aapt v1 knows no navigation folder: the graphs go in as xml, and R.navigation names their ids
    app_res = os.path.join(app_target, "app-res")
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(res, app_res)
    graphs = []
    nav = os.path.join(app_res, "navigation")
    if os.path.isdir(nav):
        os.makedirs(os.path.join(app_res, "xml"), exist_ok=True)
        for f in sorted(os.listdir(nav)):
            shutil.move(os.path.join(nav, f), os.path.join(app_res, "xml", f))
            graphs.append(f[:-4])
        os.rmdir(nav)
    # aapt v1 wants an id declared where a layout first names it (constraints name later views)
    for folder in os.listdir(app_res):
        if folder.startswith("layout"):
            for f in os.listdir(os.path.join(app_res, folder)):
                p = os.path.join(app_res, folder, f)
                text = open(p, encoding="utf-8").read()
                if '"@id/' in text:
                    open(p, "w", encoding="utf-8").write(text.replace('"@id/', '"@+id/'))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-S", app_res]
    for name in sorted(os.listdir(fixed)) if os.path.isdir(fixed) else []:
        cmd += ["-S", os.path.join(fixed, name)]
    if assets and os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-J", gen, "-F", os.path.join(app_target, "resources.ap_"), "--output-text-symbols", app_target]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    merged = read_symbols(os.path.join(app_target, "R.txt"))
    app_pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
    if graphs:
        r_java = os.path.join(gen, *app_pkg.split("."), "R.java")
        text = open(r_java).read()
        fields = "".join("    public static final int %s=%s;\n" % (g, merged[("xml", g)][1]) for g in graphs)
        text = text.replace("public final class R {\n", "public final class R {\n  public static final class navigation {\n%s  }\n" % fields, 1)
        open(r_java, "w").write(text)
    per_pkg = {}
    for pkg, rtxt in libs:
        if rtxt is None or pkg == app_pkg:
            continue
        syms = per_pkg.setdefault(pkg, {})
        for key, (typ, value) in read_symbols(rtxt).items():
            syms[key] = merged.get(key, (typ, value))
    for pkg, syms in per_pkg.items():
        if syms:
            write_r(pkg, syms, gen)
    cfg = os.path.join(app_target, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.abspath(manifest))
        f.write("android_resource_apk=%s\n" % os.path.abspath(os.path.join(app_target, "resources.ap_")))
        f.write("android_custom_package=%s\n" % app_pkg)



def alias(classes_dir):
    """Gives each concrete method whose JVM name holds '-' (Kotlin's mangled names for value-class
    parameters, e.g. Text--4IGK_g, constructor-impl) a twin named with '_' in its place, so that
    the decompiled Java, which writes such names with '_', compiles and runs against the same code."""
    import struct
    for dirpath, _, files in os.walk(classes_dir):
        for f in files:
            if f.endswith(".class"):
                p = os.path.join(dirpath, f)
                data = open(p, "rb").read()
                if b"-" not in data:
                    continue
                out = alias_class(data, struct)
                if out is not None:
                    open(p, "wb").write(out)


def alias_class(data, struct):
    count = struct.unpack(">H", data[8:10])[0]
    pos, i, utf8 = 10, 1, {}
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            utf8[i] = data[pos + 3:pos + 3 + n]
            pos += 3 + n
        elif tag in (3, 4):
            pos += 5
        elif tag in (5, 6):
            pos += 9
            i += 1
        elif tag in (7, 8, 16, 19, 20):
            pos += 3
        elif tag == 15:
            pos += 4
        else:  # 9, 10, 11, 12, 17, 18
            pos += 5
        i += 1
    pool_end = pos
    pos += 6  # access, this, super
    n_if = struct.unpack(">H", data[pos:pos + 2])[0]
    pos += 2 + 2 * n_if

    def skip_members(pos):
        n = struct.unpack(">H", data[pos:pos + 2])[0]
        pos += 2
        members = []
        for _ in range(n):
            start = pos
            acc, name, desc, n_attr = struct.unpack(">HHHH", data[pos:pos + 8])
            pos += 8
            for _ in range(n_attr):
                pos += 6 + struct.unpack(">I", data[pos + 2:pos + 6])[0]
            members.append((start, pos, acc, name, desc))
        return pos, members

    pos, _ = skip_members(pos)
    methods_start = pos
    methods_end, methods = skip_members(pos)
    existing = {(utf8[m[3]], utf8[m[4]]) for m in methods}
    new_pool, twins = [], []
    next_index = count
    for start, end, acc, name, desc in methods:
        mname = utf8[name]
        if b"-" not in mname or acc & 0x0400 or mname.startswith(b"<"):
            continue
        twin = mname.replace(b"-", b"_")
        if (twin, utf8[desc]) in existing:
            continue
        existing.add((twin, utf8[desc]))
        new_pool.append(b"\x01" + struct.pack(">H", len(twin)) + twin)
        body = data[start:end]
        # not synthetic, so that javac sees the twin (Color.box-impl is synthetic, for instance)
        twins.append(struct.pack(">H", acc & ~0x1000) + struct.pack(">H", next_index) + body[4:])
        next_index += 1
    if not twins:
        return None
    n_methods = struct.unpack(">H", data[methods_start:methods_start + 2])[0]
    return (data[:8] + struct.pack(">H", next_index) + data[10:pool_end] + b"".join(new_pool)
            + data[pool_end:methods_start] + struct.pack(">H", n_methods + len(twins))
            + data[methods_start + 2:methods_end] + b"".join(twins) + data[methods_end:])


if __name__ == "__main__":
    if sys.argv[1] == "unpack":
        unpack(sys.argv[2])
        alias(os.path.join(sys.argv[2], "classes"))
    elif sys.argv[1] == "alias":
        alias(sys.argv[2])
    else:
        resources(*sys.argv[2:])
