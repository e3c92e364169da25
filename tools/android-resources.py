#!/usr/bin/env python3
"""Android resources for the Maven build (run by exec-maven-plugin at generate-sources).

1. Unpacks each AAR listed by maven-dependency-plugin (target/aars.txt, target/test-aars.txt) into
   target/aars/<name>/, rewrites its res/ so that Debian's aapt v1 reads it, and puts its classes.jar
   and libs/*.jar into target/classes (test-only AARs into target/test-classes).
2. Runs aapt over src/main/res and the AARs' res against Debian's framework-res.apk, which gives
   target/resources.ap_ and R.txt.
3. Writes R.java per package into target/generated-sources/r: every symbol for the app's own R
   packages (tools/r-packages.txt), only its own symbols for each AAR's package. A package whose
   R.java is already among the sources (src/main/java, stubs) keeps that file.
4. Writes Robolectric's com/android/tools/test_config.properties.
"""
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
T = os.path.join(BASE, 'target')
AARS = os.path.join(T, 'aars')
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
RES = os.path.join(BASE, 'src/main/res')
ASSETS = os.path.join(BASE, 'src/main/assets')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
SOURCE_ROOTS = [os.path.join(BASE, 'src/main/java'), os.path.join(BASE, 'stubs')]


def read_list(name):
    path = os.path.join(T, name)
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in re.split(r'[:\n]', text) if p.endswith('.aar')]


def aar_name(path):
    # .../<group path>/<artifact>/<version>/<artifact>-<version>.aar
    parts = path.split(os.sep)
    group = '.'.join(parts[-(parts[::-1].index('repository')):-3]) if 'repository' in parts else ''
    return (group + '_' if group else '') + os.path.basename(path)[:-4]


# --- aapt v1 cannot read parts of newer AAR res: rewrite the unpacked copies -------------------
MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def fix_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = MACRO.sub('', text)
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    text = re.sub(r'^.*android:lStar.*\n', '', text, flags=re.M)
    return text


def fix_res(res):
    macros = {}
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith('.xml'):
                for m in MACRO.finditer(open(os.path.join(root, f), encoding='utf-8').read()):
                    macros[m.group(1)] = m.group(2)
    for d in list(os.listdir(res)):
        m = re.search(r'-v(\d+)(-|$)', d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
            continue
        folder = os.path.join(res, d)
        for f in os.listdir(folder):
            if not f.endswith('.xml'):
                continue
            path = os.path.join(folder, f)
            text = open(path, encoding='utf-8').read()
            if d.startswith('values'):
                new = fix_values(text, macros)
            else:
                new = re.sub(r'"@id/', '"@+id/', text)
                new = re.sub(r'^.*android:lStar.*\n', '', new, flags=re.M)
                for name, value in macros.items():
                    new = new.replace('@macro/' + name, value)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)


def unpack(aar):
    out = os.path.join(AARS, aar_name(aar))
    stamp = os.path.join(out, '.unpacked')
    if not (os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar)):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        if os.path.isdir(os.path.join(out, 'res')):
            fix_res(os.path.join(out, 'res'))
        open(stamp, 'w').close()
    return out


# --- support-library AARs (dagger-android-support) name the pre-AndroidX classes: map them, as
# Gradle's Jetifier does, by rewriting the class files' constant pools --------------------------------
JETIFIER = {
    b'android/support/annotation/Nullable': b'androidx/annotation/Nullable',
    b'android/support/annotation/NonNull': b'androidx/annotation/NonNull',
    b'android/support/v4/app/Fragment': b'androidx/fragment/app/Fragment',
    b'android/support/v4/app/DialogFragment': b'androidx/fragment/app/DialogFragment',
    b'android/support/v4/app/FragmentActivity': b'androidx/fragment/app/FragmentActivity',
    b'android/support/v7/app/AppCompatActivity': b'androidx/appcompat/app/AppCompatActivity',
    b'android/support/v7/app/AppCompatDialogFragment': b'androidx/appcompat/app/AppCompatDialogFragment',
}
JETIFIER_RE = re.compile(b'|'.join(re.escape(k) + rb'(?![A-Za-z0-9_])' for k in JETIFIER))
CONSTANT_SIZES = {7: 3, 8: 3, 16: 3, 19: 3, 20: 3, 3: 5, 4: 5, 9: 5, 10: 5, 11: 5, 12: 5, 17: 5, 18: 5,
                  15: 4, 5: 9, 6: 9}


def jetify(data):
    if b'android/support/' not in data:
        return data
    count = struct.unpack('>H', data[8:10])[0]
    out = bytearray(data[:10])
    i, index = 10, 1
    while index < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = JETIFIER_RE.sub(lambda m: JETIFIER[m.group(0)], data[i + 3:i + 3 + n])
            out += bytes([1]) + struct.pack('>H', len(text)) + text
            i += 3 + n
        else:
            out += data[i:i + CONSTANT_SIZES[tag]]
            i += CONSTANT_SIZES[tag]
            index += 1 if tag in (5, 6) else 0
        index += 1
    return bytes(out + data[i:])


def extract_classes(aar_dir, dest):
    jars = [os.path.join(aar_dir, 'classes.jar')]
    libs = os.path.join(aar_dir, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for jar in jars:
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for info in z.infolist():
                n = info.filename
                if (info.is_dir() or n == 'META-INF/MANIFEST.MF' or n.endswith('module-info.class')
                        or n.startswith('META-INF/versions/')):
                    continue
                target = os.path.join(dest, n)
                if os.path.exists(target) and os.path.getmtime(target) >= os.path.getmtime(jar):
                    continue
                os.makedirs(os.path.dirname(target), exist_ok=True)
                data = z.read(info)
                if n.endswith('.class'):
                    data = jetify(data)
                with open(target, 'wb') as dst:
                    dst.write(data)


def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding='utf-8').read())
    return m.group(1) if m else None


def has_own_r(package):
    rel = package.replace('.', '/') + '/R.java'
    return any(os.path.exists(os.path.join(root, rel)) for root in SOURCE_ROOTS)


# --- R.txt -> R.java ----------------------------------------------------------------------------
def parse_r_txt(path):
    """[(java type, res type, name, value)] in file order."""
    rows = []
    for line in open(path, encoding='utf-8'):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4:
            rows.append(tuple(parts))
    return rows


def write_r(package, rows, out_root):
    by_type = {}
    for jtype, rtype, name, value in rows:
        by_type.setdefault(rtype, []).append((jtype, name, value))
    lines = ['/* Generated by tools/android-resources.py from aapt\'s R.txt. Do not edit. */',
             'package %s;' % package, '', 'public final class R {']
    for rtype in sorted(by_type):
        lines.append('  public static final class %s {' % rtype)
        for jtype, name, value in by_type[rtype]:
            if jtype == 'int[]':
                value = 'new int[] ' + value
            lines.append('    public static final %s %s = %s;' % (jtype, name, value))
        lines.append('  }')
    lines.append('}')
    folder = os.path.join(out_root, package.replace('.', '/'))
    os.makedirs(folder, exist_ok=True)
    text = '\n'.join(lines) + '\n'
    path = os.path.join(folder, 'R.java')
    if not (os.path.exists(path) and open(path, encoding='utf-8').read() == text):
        open(path, 'w', encoding='utf-8').write(text)


def main():
    os.makedirs(AARS, exist_ok=True)
    classes = os.path.join(T, 'classes')
    test_classes = os.path.join(T, 'test-classes')
    aar_dirs = []
    for aar in read_list('aars.txt'):
        d = unpack(aar)
        extract_classes(d, classes)
        aar_dirs.append(d)
    for aar in read_list('test-aars.txt'):
        extract_classes(unpack(aar), test_classes)

    symbols = os.path.join(T, 'aapt-symbols')
    shutil.rmtree(symbols, ignore_errors=True)
    os.makedirs(symbols)
    apk = os.path.join(T, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', FRAMEWORK, '-F', apk]
    if os.path.isdir(RES):
        cmd += ['-S', RES]
    for d in aar_dirs:
        res = os.path.join(d, 'res')
        if os.path.isdir(res) and os.listdir(res):
            cmd += ['-S', res]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    cmd += ['-m', '-J', symbols, '--output-text-symbols', symbols]
    subprocess.run(cmd, check=True)

    rows = parse_r_txt(os.path.join(symbols, 'R.txt'))
    index = {(r[1], r[2]): r for r in rows}
    out_root = os.path.join(T, 'generated-sources/r')
    shutil.rmtree(out_root, ignore_errors=True)
    app_package = manifest_package(MANIFEST)
    packages = [app_package]
    for line in open(os.path.join(BASE, 'tools/r-packages.txt'), encoding='utf-8'):
        line = line.split('#')[0].strip()
        if line and line not in packages:
            packages.append(line)
    written = set()
    for p in packages:
        if not has_own_r(p):
            write_r(p, rows, out_root)
            written.add(p)
    for d in aar_dirs:
        man = os.path.join(d, 'AndroidManifest.xml')
        r_txt = os.path.join(d, 'R.txt')
        p = manifest_package(man) if os.path.exists(man) else None
        if not p or p in written or has_own_r(p) or not os.path.exists(r_txt):
            continue
        own = [index[(r[1], r[2])] for r in parse_r_txt(r_txt) if (r[1], r[2]) in index]
        if own:
            write_r(p, own, out_root)
            written.add(p)

    config = os.path.join(T, 'generated-test-resources/robolectric/com/android/tools')
    os.makedirs(config, exist_ok=True)
    props = ['android_merged_manifest=' + MANIFEST, 'android_resource_apk=' + apk,
             'android_custom_package=' + app_package]
    if os.path.isdir(ASSETS):
        props.append('android_merged_assets=' + ASSETS)
    open(os.path.join(config, 'test_config.properties'), 'w').write('\n'.join(props) + '\n')


if __name__ == '__main__':
    main()
