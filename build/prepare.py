#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project's root.

1. Copies src/main/java and stubs, less the files that build/excluded.txt leaves out, to
   target/main-src: the Java and Kotlin compilers read the sources from there.
2. Expands the classes.jar of every AAR in target/aars into target/aar-classes, and its res/ and
   manifest into target/aar/NAME (with <id name="x"/> written as <item type="id" .../>, and
   "@id/x" as "@+id/x", which Debian's aapt needs).
3. Runs aapt over src/main/res and the AARs' res: R for the app and for every AAR package,
   and the resource package that Robolectric loads (target/resources.ap_).
4. Writes com/android/tools/test_config.properties for Robolectric.
With the argument "classes" (run after the Kotlin compiler, before javac) it copies target/aar-classes
into target/classes, where javac and the tests find them. kotlinc gets target/aar-classes on its class
path instead: it doesn't resolve nested classes that lie in its own output folder.
"""
import fnmatch, glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def excluded_patterns():
    pats = []
    for line in open('build/excluded.txt'):
        line = line.split('#', 1)[0].strip()
        if line:
            pats.append(line)
    return pats


def copy_sources():
    pats = excluded_patterns()
    out = os.path.join(T, 'main-src')
    shutil.rmtree(out, ignore_errors=True)
    for root in ('src/main/java', 'stubs'):
      for d, _, fs in os.walk(root):
        for f in fs:
            p = os.path.join(d, f)
            if any(fnmatch.fnmatch(p, x) or p.startswith(x.rstrip('*')) and x.endswith('/**') for x in pats):
                continue
            q = os.path.join(out, os.path.relpath(p, root))
            os.makedirs(os.path.dirname(q), exist_ok=True)
            shutil.copy2(p, q)


def expand_aars():
    packages, res_dirs = [], []
    for aar in sorted(glob.glob(os.path.join(T, 'aars', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(T, 'aar', name)
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            if not os.path.isdir(dest):
                z.extractall(dest, [n for n in names if n.startswith('res/') or n == 'AndroidManifest.xml'])
                for v in glob.glob(os.path.join(dest, 'res', '*', '*.xml')):
                    s = open(v, encoding='utf-8').read()
                    t = re.sub(r'<id name=', '<item type="id" name=', s).replace('"@id/', '"@+id/')
                    if t != s:
                        open(v, 'w', encoding='utf-8').write(t)
            if 'classes.jar' in names:
                jar = os.path.join(dest, 'classes.jar')
                if not os.path.exists(jar):
                    z.extract('classes.jar', dest)
                with zipfile.ZipFile(jar) as c:
                    c.extractall(os.path.join(T, 'aar-classes'))
        m = re.search(r'package="([^"]+)"', open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8').read())
        packages.append(m.group(1))
        if os.path.isdir(os.path.join(dest, 'res')):
            res_dirs.append(os.path.join(dest, 'res'))
    return packages, res_dirs


def run_aapt(packages, res_dirs):
    gen = os.path.join(T, 'generated-sources', 'r')
    os.makedirs(gen, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen,
           '-M', 'src/main/AndroidManifest.xml', '-I', FRAMEWORK, '-F', os.path.join(T, 'resources.ap_'),
           '--extra-packages', ':'.join(packages), '-S', 'src/main/res', '-A', 'src/main/assets']
    for r in res_dirs:
        cmd += ['-S', r]
    subprocess.run(cmd, check=True)


def test_config():
    d = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_custom_package=com.evsanor.pdi.android.hc\n')


if __name__ == '__main__':
    if sys.argv[1:] == ['classes']:
        shutil.copytree(os.path.join(T, 'aar-classes'), os.path.join(T, 'classes'), dirs_exist_ok=True)
        sys.exit()
    copy_sources()
    run_aapt(*expand_aars())
    test_config()
