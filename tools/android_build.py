#!/usr/bin/env python3
"""Android part of the Maven build (generate-sources): unpacks the AARs' classes onto the class path,
compiles and links the resources with Debian's aapt2 into target/resources.ap_, merges the AAR
manifests into the app's and writes the R classes (the app's from aapt2, one per library package)."""
import glob
import os
import re
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

BASE = sys.argv[1]
T = sys.argv[2]
APP_PACKAGE = 'com.lantaza.yizhanshijianjidashi'
EXTRA_PACKAGES = ['com.xiaozhou.gremorelib']  # the consent dialogs read the app's resources under this name
OWN_R = {'androidx.activity'}  # src/main/java/androidx/activity/R.java stays the only one
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_NS = '{http://schemas.android.com/apk/res/android}'


def run(*cmd):
    subprocess.run(cmd, check=True)


def listed(name):
    path = os.path.join(T, name)
    text = open(path).read().strip() if os.path.exists(path) else ''
    return [p for p in text.split(os.pathsep) if p]


def unpack(aar):
    out = os.path.join(T, 'aar', os.path.basename(aar)[:-4])
    stamp = os.path.join(out, '.done')
    if not os.path.exists(stamp):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        open(stamp, 'w').close()
    return out


def unpack_classes(lib, dest):
    stamp = os.path.join(lib, '.classes-' + os.path.basename(dest))
    if os.path.exists(stamp):
        return
    for jar in [os.path.join(lib, 'classes.jar')] + glob.glob(os.path.join(lib, 'libs', '*.jar')):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(dest, [n for n in z.namelist() if not n.startswith('META-INF/')])
    open(stamp, 'w').close()


def compile_res(res, out):
    """aapt2 compile; this aapt2 predates <macro>, so each @macro/x is replaced by its value first."""
    if os.path.exists(out):
        return out
    macros = {}
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()
    if macros:
        fixed = res + '-fixed'
        for f in glob.glob(os.path.join(res, '*', '*')):
            dest = os.path.join(fixed, os.path.relpath(f, res))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            data = open(f, 'rb').read()
            if f.endswith('.xml'):
                text = data.decode('utf-8')
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
                text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
                data = text.encode('utf-8')
            open(dest, 'wb').write(data)
        res = fixed
    run('aapt2', 'compile', '--dir', res, '-o', out)
    return out


def framework_extension(libs):
    """framework-res.apk is API 29: the attrs and colours of later APIs that the libraries use go into
    a second apk for package android, with their real ids from the android-all jar."""
    apk = os.path.join(T, 'android-ext', 'android-ext.apk')
    if os.path.exists(apk):
        return apk
    used = set()
    for lib in libs:
        for f in glob.glob(os.path.join(lib, 'res', '*', '*.xml')):
            text = open(f, encoding='utf-8').read()
            used.update(re.findall(r'[@?]android:(attr|color)/([A-Za-z0-9_]+)', text))
            used.update(('attr', n) for n in re.findall(r'name="android:([A-Za-z0-9_]+)"', text))
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], stdout=subprocess.PIPE, text=True).stdout
    known = set(re.findall(r'android:(attr|color)/([A-Za-z0-9_]+):', dump))
    jar = listed('android-all.txt')[0]
    ids = {}
    for kind in ('attr', 'color'):
        out = subprocess.run(['javap', '-constants', '-cp', jar, 'android.R$' + kind], stdout=subprocess.PIPE, text=True).stdout
        for name, value in re.findall(r'int ([A-Za-z0-9_]+) = (-?\d+);', out):
            ids[(kind, name)] = int(value)
    missing = sorted(k for k in used - known if k in ids)
    res = os.path.join(T, 'android-ext', 'res', 'values')
    os.makedirs(res, exist_ok=True)
    lines = ['<resources>']
    for kind, name in missing:
        lines.append('<attr name="%s" format="float|color|dimension|boolean|integer|reference"/>' % name if kind == 'attr'
                     else '<color name="%s">#ff000000</color>' % name)
        lines.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, name, ids[(kind, name)]))
    lines.append('</resources>')
    open(os.path.join(res, 'ext.xml'), 'w').write('\n'.join(lines))
    manifest = os.path.join(T, 'android-ext', 'AndroidManifest.xml')
    open(manifest, 'w').write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>')
    run('aapt', 'package', '-f', '-x', '-M', manifest, '-S', os.path.dirname(res), '-F', apk)
    return apk


def merge_manifests(libs):
    ET.register_namespace('android', ANDROID_NS[1:-1])
    ET.register_namespace('tools', 'http://schemas.android.com/tools')
    tree = ET.parse(os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'))
    app = tree.getroot().find('application')
    for lib in libs:
        path = os.path.join(lib, 'AndroidManifest.xml')
        if not os.path.exists(path):
            continue
        lib_app = ET.parse(path).getroot().find('application')
        for child in ([] if lib_app is None else list(lib_app)):
            app.append(child)
    text = ET.tostring(tree.getroot(), encoding='unicode').replace('${applicationId}', APP_PACKAGE)
    out = os.path.join(T, 'AndroidManifest.xml')
    open(out, 'w', encoding='utf-8').write(text)
    return out


def symbols(path):
    table = {}
    for line in open(path, encoding='utf-8'):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3])
    return table


def write_library_r(libs, final):
    per_package = {}
    for lib in libs:
        r_txt = os.path.join(lib, 'R.txt')
        if not os.path.exists(r_txt) or not os.path.getsize(r_txt):
            continue
        package = ET.parse(os.path.join(lib, 'AndroidManifest.xml')).getroot().get('package')
        if package in OWN_R or package == APP_PACKAGE:
            continue
        per_package.setdefault(package, set()).update(symbols(r_txt))
    for package, keys in per_package.items():
        kinds = {}
        for kind, name in sorted(keys):
            if (kind, name) in final:
                kinds.setdefault(kind, []).append((name,) + final[(kind, name)])
        out = [f'package {package};', '', 'public final class R {']
        for kind, fields in sorted(kinds.items()):
            out.append(f'  public static final class {kind} {{')
            for name, jtype, value in fields:
                value = 'new int[] ' + value if jtype == 'int[]' else value
                out.append(f'    public static {jtype} {name} = {value};')
            out.append('  }')
        out.append('}')
        path = os.path.join(T, 'generated-sources', 'r', *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, 'w').write('\n'.join(out) + '\n')


def main():
    main_aars = listed('aars.txt')
    test_aars = [a for a in listed('test-aars.txt') if a not in main_aars]
    libs = [unpack(a) for a in main_aars]
    for lib in libs:
        unpack_classes(lib, os.path.join(T, 'classes'))
    for aar in test_aars:
        unpack_classes(unpack(aar), os.path.join(T, 'test-classes'))

    zips = [compile_res(os.path.join(lib, 'res'), os.path.join(lib, 'res.zip'))
            for lib in libs if glob.glob(os.path.join(lib, 'res', '*', '*'))]
    app_zip = os.path.join(T, 'app-res.zip')
    if os.path.exists(app_zip):
        os.remove(app_zip)
    run('aapt2', 'compile', '--dir', os.path.join(BASE, 'src', 'main', 'res'), '-o', app_zip)

    manifest = merge_manifests(libs)
    gen = os.path.join(T, 'generated-sources', 'r')
    os.makedirs(gen, exist_ok=True)
    r_txt = os.path.join(T, 'R.txt')
    cmd = ['aapt2', 'link', '-o', os.path.join(T, 'resources.ap_'), '--manifest', manifest,
           '--auto-add-overlay', '--no-version-vectors', '--java', gen, '--output-text-symbols', r_txt,
           '--min-sdk-version', '24', '--target-sdk-version', '35',
           '-I', FRAMEWORK, '-I', framework_extension(libs)]
    for package in EXTRA_PACKAGES:
        cmd += ['--extra-packages', package]
    for z in zips + [app_zip]:
        cmd += ['-R', z]
    run(*cmd)
    write_library_r(libs, symbols(r_txt))


if __name__ == '__main__':
    main()
