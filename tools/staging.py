#!/usr/bin/env python3
"""Which files of pending/ compile now? (staging, bottom-up)

Compiles src/main/java, stubs/, the R classes and every pending/ file together (kotlinc, then javac
against kotlinc's output), drops each pending file that has an error, and repeats until nothing has
one: what is left compiles, and so does everything it references. Prints those pending files;
with --move it also `git mv`s them into src/main/java. A file of src/main/java that no longer compiles
(checked first, without pending/) is printed as "back to pending" and, with --move, goes back. Run from the repository root:

    python3 tools/staging.py [--move] [pending/some/folder ...]

Folders narrow the candidates (default: all of pending/). Runs `mvn clean generate-sources` first.
Repeats (A.2.kt) are never candidates. Decide with `mvn -B test` afterwards.
"""
import os
import re
import shutil
import subprocess
import sys

BASE = os.getcwd()
T = os.path.join(BASE, 'target/staging')
KOTLIN_PLUGINS = ['kotlin-parcelize-compiler']
ERROR = re.compile(r'^(?:e: )?(?:file://)?([^:\s]+\.(?:kt|java)):\d+(?::\d+)?: (?:error: )?')


def sources(root):
    for d, _, files in os.walk(root):
        for f in files:
            if f.endswith(('.kt', '.java')):
                yield os.path.join(d, f)


def pom_value(name):
    return re.search(r'<%s>([^<]+)</%s>' % (name, name), open('pom.xml').read()).group(1)


def classpaths():
    cp = os.path.join(T, 'cp.txt')
    subprocess.run(['mvn', '-B', '-q', 'clean', 'generate-sources', 'dependency:build-classpath',
                    '-Dmdep.outputFile=' + cp, '-Dmdep.includeScope=compile', '-Dmdep.excludeTypes=aar'],
                   check=True)
    version = pom_value('kotlin.version')
    kdir = os.path.join(T, 'kotlinc')
    os.makedirs(kdir, exist_ok=True)
    deps = ''.join('<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>%s</artifactId>'
                   '<version>%s</version></dependency>' % (a, version)
                   for a in ['kotlin-compiler-embeddable'] + KOTLIN_PLUGINS)
    open(os.path.join(kdir, 'pom.xml'), 'w').write(
        '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>kotlinc</artifactId>'
        '<version>1</version><dependencies>%s</dependencies></project>' % deps)
    kcp = os.path.join(kdir, 'cp.txt')
    subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(kdir, 'pom.xml'), 'dependency:build-classpath',
                    '-Dmdep.outputFile=' + kcp], check=True)
    compiler = open(kcp).read().strip().split(':')
    plugins = [j for j in compiler if any(os.path.basename(j).startswith(p) for p in KOTLIN_PLUGINS)]
    libs = [os.path.join(BASE, 'target/classes')] + open(cp).read().strip().split(':')
    return compiler, plugins, libs


def errors(cmd, files, log, out_dir):
    shutil.rmtree(out_dir, ignore_errors=True)
    argfile = log + '.args'
    open(argfile, 'w').write('\n'.join(files) + '\n')
    out = subprocess.run(cmd + ['@' + argfile], stdout=subprocess.PIPE, stderr=subprocess.STDOUT,
                         text=True).stdout
    open(log, 'w').write(out)
    bad = {os.path.join(BASE, m.group(1)) for m in map(ERROR.match, out.splitlines()) if m}
    failed = 'error' in out.lower() and not bad
    return bad, failed


def kotlin_args():
    pom = open('pom.xml').read()
    plugin = pom[pom.index('<artifactId>kotlin-maven-plugin</artifactId>'):]
    return re.findall(r'<arg>([^<]+)</arg>', plugin[:plugin.index('</plugin>')])


def fixed_point(kotlinc, javac, fixed, candidates, what):
    """Drops each candidate with an error until none has one; returns the rest."""
    kout, jout = kotlinc[kotlinc.index('-d') + 1], javac[javac.index('-d') + 1]
    round = 0
    while True:
        round += 1
        files = fixed + sorted(candidates)
        bad, failed = errors(kotlinc, files, os.path.join(T, 'kotlinc.log'), kout)
        stage = 'kotlinc'
        if not bad and not failed:
            bad, failed = errors(javac, [f for f in files if f.endswith('.java')], os.path.join(T, 'javac.log'), jout)
            stage = 'javac'
        print('%s round %d: %s, %d candidates, %d with errors' % (what, round, stage, len(candidates),
                                                                  len(bad & candidates)), flush=True)
        if failed or bad - candidates:
            sys.exit('errors in stubs/ or R (see target/staging/%s.log): %s' % (stage, sorted(bad - candidates)[:20]))
        if not bad:
            return candidates
        candidates = candidates - bad


def git_mv(rel, dest):
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    subprocess.run(['git', 'mv', rel, dest], check=True)


def main():
    move = '--move' in sys.argv
    roots = [a.rstrip('/') for a in sys.argv[1:] if a != '--move'] or ['pending']
    compiler, plugins, libs = classpaths()
    fixed = [f for r in ['stubs', 'target/generated-sources/r'] for f in sources(os.path.join(BASE, r))]
    built = set(sources(os.path.join(BASE, 'src/main/java')))
    candidates = {f for r in roots for f in sources(os.path.join(BASE, r))
                  if not re.search(r'\.\d+\.(kt|java)$', f)}
    kout, jout = os.path.join(T, 'kotlin-classes'), os.path.join(T, 'java-classes')
    kotlinc = ['java', '-Xmx5g', '-cp', ':'.join(compiler), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
               '-no-stdlib', '-no-reflect', '-nowarn', '-jvm-target', '17', '-d', kout,
               '-classpath', ':'.join(libs)] + kotlin_args() + ['-Xplugin=' + p for p in plugins]
    javac = ['javac', '--release', '17', '-encoding', 'UTF-8', '-proc:none', '-nowarn', '-Xmaxerrs', '1000000',
             '-XDshould-stop.ifError=FLOW', '-d', jout, '-cp', ':'.join([kout] + libs)]
    # first what is in the build already: a file there that no longer compiles goes back to pending/
    kept = fixed_point(kotlinc, javac, fixed, built, 'src/main/java')
    for f in sorted(built - kept):
        rel = os.path.relpath(f, BASE)
        print('back to pending: ' + rel)
        if move:
            git_mv(rel, os.path.join('pending', rel[len('src/main/java/'):]))
    compiles = fixed_point(kotlinc, javac, fixed + sorted(kept), candidates, 'pending')
    for f in sorted(compiles):
        rel = os.path.relpath(f, BASE)
        print(rel)
        if move:
            git_mv(rel, os.path.join('src/main/java', rel[len('pending/'):]))


if __name__ == '__main__':
    main()
