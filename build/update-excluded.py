#!/usr/bin/env python3
"""Rewrites build/excluded.txt: the files of src/main/java and stubs that don't compile yet.

Run from the project's root after `mvn -B test` (or `mvn generate-sources`), which leaves the class path in
target/compile-classpath.txt, the AAR classes in target/aar-classes and R in target/generated-sources/r.
It compiles everything with kotlinc (the Kotlin compiler from the local Maven repository) and javac, drops
the files with errors, and repeats until what is left compiles.
"""
import glob, os, re, shutil, subprocess, tempfile

M2 = os.path.expanduser('~/.m2/repository/org/jetbrains')
T = 'target'


def walk(d, ext):
    return sorted(os.path.join(a, f) for a, _, fs in os.walk(d) for f in fs if f.endswith(ext))


def kotlinc():
    jars = [glob.glob(f'{M2}/kotlin/kotlin-compiler/1.9.24/*.jar')[0],
            glob.glob(f'{M2}/kotlin/kotlin-stdlib/1.9.24/kotlin-stdlib-1.9.24.jar')[0],
            glob.glob(f'{M2}/kotlin/kotlin-script-runtime/1.9.24/*.jar')[0],
            sorted(glob.glob(f'{M2}/kotlin/kotlin-reflect/*/*.jar'))[-1],
            sorted(glob.glob(f'{M2}/intellij/deps/trove4j/*/*.jar'))[-1],
            glob.glob(f'{M2}/annotations/13.0/*.jar')[0]]
    return ['java', '-Xmx6g', '-cp', ':'.join(jars), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
            '-no-stdlib', '-no-reflect', '-nowarn', '-Xnullability-annotations=@android.annotation:warn', '-jvm-target', '17']


def main():
    cp = os.path.abspath(f'{T}/aar-classes') + ':' + open(f'{T}/compile-classpath.txt').read().strip()
    srcs = walk('src/main/java', '.java') + walk('stubs', '.java')
    kts = walk('src/main/java', '.kt') + walk('stubs', '.kt')
    r = walk(f'{T}/generated-sources/r', '.java')
    bad, tmp = set(), tempfile.mkdtemp()
    while True:
        js, ks = [f for f in srcs if f not in bad], [f for f in kts if f not in bad]
        kout, jout = os.path.join(tmp, 'k'), os.path.join(tmp, 'j')
        shutil.rmtree(kout, ignore_errors=True)
        shutil.rmtree(jout, ignore_errors=True)
        open(os.path.join(tmp, 'kfiles'), 'w').write('\n'.join(ks + js + r))
        out = subprocess.run(kotlinc() + ['-cp', cp, '-d', kout, '@' + os.path.join(tmp, 'kfiles')],
                             capture_output=True, text=True).stderr if ks else ''
        errs = set(re.findall(r'^(\S+\.kt):\d+:\d+: error', out, re.M))
        if not errs:
            open(os.path.join(tmp, 'jfiles'), 'w').write('\n'.join(js + r))
            out = subprocess.run(['javac', '-proc:none', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8',
                                  '-d', jout, '-cp', cp + ':' + kout, '@' + os.path.join(tmp, 'jfiles')],
                                 capture_output=True, text=True).stderr
            errs = set(re.findall(r'^(\S+\.java):\d+: error', out, re.M))
        if not errs:
            break
        bad |= errs
        print(f'{len(errs)} failing, {len(bad)} left out')
    first = set(subprocess.run(['git', 'ls-tree', '-r', '--name-only', subprocess.run(
        ['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True, text=True).stdout.split()[-1]],
        capture_output=True, text=True).stdout.split())
    bad = sorted(bad)
    groups = [('First-commit Kotlin files that use classes or members still missing, or files that are left out.',
               [b for b in bad if b in first and b.endswith('.kt')]),
              ('First-commit Java files that use classes or members still missing (../shared/gaps.py lists them and\n'
               '# their users), or files that are left out.', [b for b in bad if b in first and b.endswith('.java')]),
              ('Classes written for those gaps that use other gaps not written yet, or files that are left out.',
               [b for b in bad if b not in first])]
    text = ['# Files left out of compilation, one path (or glob) a line; "#" starts a comment.',
            '# build/prepare.py copies src/main/java and stubs less these to target/main-src, which Maven compiles.',
            '# build/update-excluded.py rewrites this list; it only shrinks as the gaps are written.']
    for head, files in groups:
        text += ['', '# ' + head] + files
    open('build/excluded.txt', 'w').write('\n'.join(text) + '\n')


if __name__ == '__main__':
    main()
