#!/usr/bin/env python3
"""Recomputes tools/excluded-sources.txt: the files of src/main/java that do not compile yet.
Starts from every file, runs kotlinc (with the Java sources visible) and javac over what is left,
drops each file that has an error, and repeats until both compile. Run after `mvn generate-sources`
(it needs target/classes with the AAR classes and R) and after
`mvn dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=compile`.
usage: find_excluded.py [--tmp DIR] [--dry] [--show PREFIX] [--try PATH ...]
  --tmp DIR      scratch folder (default /tmp/fx); give each concurrent run its own
  --dry          print, don't write tools/excluded-sources.txt
  --show PREFIX  print every error of the files under PREFIX (relative to src/main/java) as they drop out
  --try PATH ... start from the build of tools/excluded-sources.txt plus the files under these paths
                 (relative to src/main/java; faster; implies --dry)
The Kotlin compiler's class path is resolved once into target/kotlinc-cp.txt."""
import os, re, subprocess, sys, shutil

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src/main/java")
STUBS = [os.path.join(ROOT, "stubs/android"), os.path.join(ROOT, "stubs/compose-material")]
os.chdir(ROOT)
cp = ":".join([os.path.join(ROOT, "target/classes")] +
              [p for p in open("target/cp.txt").read().strip().split(":") if p.endswith(".jar")])
compose = os.path.join(ROOT, "target/plugins/compose-plugin.jar")
import argparse
ap = argparse.ArgumentParser()
ap.add_argument("--tmp", default="/tmp/fx")
ap.add_argument("--dry", action="store_true")
ap.add_argument("--show", default=None)
ap.add_argument("--try", dest="trial", nargs="+", default=None)
args = ap.parse_args()
T = args.tmp
KCP = "target/kotlinc-cp.txt"
if not os.path.exists(KCP):
    os.makedirs("target/kotlinc", exist_ok=True)
    open("target/kotlinc/pom.xml", "w").write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>tmp</groupId>'
        '<artifactId>kc</artifactId><version>1</version><dependencies><dependency><groupId>org.jetbrains.kotlin</groupId>'
        '<artifactId>kotlin-compiler-embeddable</artifactId><version>2.2.21</version></dependency></dependencies></project>')
    subprocess.run(["mvn", "-B", "-q", "-f", "target/kotlinc/pom.xml", "dependency:build-classpath",
                    "-Dmdep.outputFile=" + os.path.abspath(KCP)], check=True)
kc_cp = open(KCP).read().strip()


def files(d):
    out = []
    for r, _, fs in os.walk(d):
        out += [os.path.relpath(os.path.join(r, f), ROOT) for f in fs if f.endswith((".java", ".kt"))]
    return sorted(out)


stubs = [f for d in STUBS if os.path.isdir(d) for f in files(d)]
included = set(files(SRC))
if args.trial:
    args.dry = True
    listed = {"src/main/java/" + l.split("#")[0].strip() for l in open("tools/excluded-sources.txt")
              if l.strip() and not l.startswith("#")}
    included = {f for f in included if f not in listed or
                any(os.path.relpath(f, "src/main/java").startswith(t) for t in args.trial)}
pat = re.compile(r"^(?:e: )?(?:file://)?(/?[^\s:]+\.(?:kt|java)):(?:\d+)(?::\d+)?:? (?:error:)?")
reasons = {}


def errors(out):
    bad = {}
    lines = out.splitlines()
    for i, line in enumerate(lines):
        m = re.match(r"^(?:e: )?(?:file://)?(\S+\.(?:kt|java)):(\d+)(?::\d+)?:? (?:error: )?(.*)", line)
        if m and ("error" in line or line.startswith("e:")) and not line.startswith("w:") and "warning:" not in line:
            p = os.path.relpath(os.path.abspath(m.group(1)), ROOT)
            msg = m.group(3).strip()
            for nxt in lines[i + 1:i + 4]:   # javac: "  symbol:   class X" / "  location: ..."
                if nxt.strip().startswith("symbol:"):
                    msg += " " + " ".join(nxt.split()[1:])
            bad.setdefault(p, []).append("%s: %s" % (m.group(2), msg))
    return bad


rnd = 0
while True:
    rnd += 1
    included = {f for f in included if os.path.exists(f)}
    shutil.rmtree(T, ignore_errors=True)
    os.makedirs(T + "/kt"); os.makedirs(T + "/java")
    srcs = sorted(included) + stubs
    kt = [f for f in srcs if f.endswith(".kt")]
    java = [f for f in srcs if f.endswith(".java")]
    with open(T + "/kargs", "w") as fh:
        fh.write("\n".join(["-d", T + "/kt", "-cp", cp, "-no-stdlib", "-no-reflect", "-jvm-target", "17",
                            "-nowarn", "-Xplugin=" + compose] + kt + java))
    r = subprocess.run(["java", "-Xmx3g", "-cp", kc_cp, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "@" + T + "/kargs"],
                       capture_output=True, text=True)
    bad = errors(r.stdout + r.stderr)
    if r.returncode != 0 and not bad:
        print((r.stdout + r.stderr)[-3000:]); sys.exit(1)
    stage = "kotlinc"
    if not bad:
        with open(T + "/jargs", "w") as fh:
            fh.write("\n".join(["-d", T + "/java", "-cp", T + "/kt:" + cp, "-proc:none", "-nowarn",
                                "-Xmaxerrs", "100000", "-encoding", "UTF-8", "--release", "17"] + java))
        r = subprocess.run(["javac", "@" + T + "/jargs"], capture_output=True, text=True)
        bad = errors(r.stdout + r.stderr)
        if r.returncode != 0 and not bad:
            print((r.stdout + r.stderr)[-3000:]); sys.exit(1)
        stage = "javac"
    bad_src = {f: m for f, m in bad.items() if f in included}
    stub_bad = [f for f in bad if f not in included]
    if stub_bad:
        print("errors outside src/main/java:", stub_bad, [bad[f] for f in stub_bad][:5]); sys.exit(1)
    print(f"round {rnd} ({stage}): {len(bad_src)} files with errors, {len(included) - len(bad_src)} left", flush=True)
    if not bad_src:
        break
    for f, m in sorted(bad_src.items()):
        reasons[f] = m[0]
        included.discard(f)
        if args.show is not None and os.path.relpath(f, "src/main/java").startswith(args.show):
            print("  " + os.path.relpath(f, "src/main/java") + "\n    " + "\n    ".join(m[:15]))

excluded = sorted(set(files(SRC)) - included)
if args.dry:
    print(f"{len(excluded)} would be excluded, {len(included)} in the build"); sys.exit(0)
with open("tools/excluded-sources.txt", "w") as fh:
    fh.write("# Files of src/main/java still out of the build (paths below src/main/java), each with the first\n"
             "# compile error that kept it out; tools/find_excluded.py recomputes this list.\n")
    for f in excluded:
        fh.write(f"{os.path.relpath(f, 'src/main/java')}  # {reasons.get(f, '')[:150]}\n")
print(f"{len(excluded)} excluded, {len(included)} in the build")
