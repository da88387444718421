#!/usr/bin/env python3
"""Build step (run by Maven at generate-sources): puts the classes of every AAR
dependency into target/classes and compiles the app's and the AARs' resources
with Debian's aapt into target/res.apk and target/generated-sources/r."""
import os
import re
import shutil
import subprocess
import sys
import zipfile

target = sys.argv[1]
base = sys.argv[2]
classes = os.path.join(target, 'classes')
unpacked = os.path.join(target, 'aars')
gen = os.path.join(target, 'generated-sources', 'r')
os.makedirs(classes, exist_ok=True)


def unjar(data):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith('.class'):
                jar.extract(name, classes)


res_dirs, packages = [], []
with open(os.path.join(target, 'aars.txt')) as f:
    paths = [p for p in f.read().strip().split(os.pathsep) if p]
for path in paths:
    out = os.path.join(unpacked, os.path.basename(path)[:-4])
    if not os.path.isdir(out):
        with zipfile.ZipFile(path) as aar:
            aar.extractall(out)
    with zipfile.ZipFile(path) as aar:
        for name in aar.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                unjar(aar.read(name))
    res = os.path.join(out, 'res')
    if os.path.isdir(res) and os.listdir(res):
        res_dirs.append(res)
    rtxt = os.path.join(out, 'R.txt')
    if os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0:
        with open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8') as m:
            packages.append(re.search(r'package="([^"]+)"', m.read()).group(1))

shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
       '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'),
       '-S', os.path.join(base, 'src', 'main', 'res')]
for res in res_dirs:
    cmd += ['-S', res]
cmd += ['-I', '/usr/share/android-framework-res/framework-res.apk', '-J', gen,
        '-F', os.path.join(target, 'res.apk')]
if packages:
    cmd += ['--extra-packages', ':'.join(sorted(set(packages)))]
if os.path.isdir(os.path.join(base, 'src', 'main', 'assets')):
    cmd += ['-A', os.path.join(base, 'src', 'main', 'assets')]
subprocess.run(cmd, check=True)
# The project keeps its own Manifest.java; aapt's copy must not be compiled.
generated_manifest = os.path.join(gen, 'com', 'example', 'yuwentianxia', 'Manifest.java')
if os.path.exists(generated_manifest):
    os.remove(generated_manifest)
