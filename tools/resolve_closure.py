#!/usr/bin/env python3
"""Gradle-like resolution (highest requested version wins, hard ranges like [1.2.3]
read as plain 1.2.3) of Maven POMs in the local repository, fetching missing POMs
in batches through mvn. Prints a flat list g:a:v:packaging:scope (main|test).

usage: resolve_closure.py roots.txt > closure.txt
roots.txt lines:  main g:a:v   or   test g:a:v
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

REPO = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"


def pom_path(g, a, v):
    return os.path.join(REPO, g.replace(".", "/"), a, v, f"{a}-{v}.pom")


def fetch_poms(coords):
    """Download many POMs with one mvn run (type pom deps, no transitives)."""
    coords = sorted(set(c for c in coords if not os.path.exists(pom_path(*c))))
    if not coords:
        return
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>" for g, a, v in coords)
    d = tempfile.mkdtemp()
    with open(os.path.join(d, "pom.xml"), "w") as f:
        f.write(f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>tmp</groupId><artifactId>fetch</artifactId><version>1</version><packaging>pom</packaging>
<dependencies>{deps}</dependencies></project>""")
    r = subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(d, "pom.xml"),
                        "org.apache.maven.plugins:maven-dependency-plugin:3.6.1:resolve",
                        "-Dmdep.outputFile=/dev/null", "-DfailOnMissing=false"],
                       capture_output=True, text=True)
    for g, a, v in coords:
        if not os.path.exists(pom_path(g, a, v)):
            print(f"# WARNING: no POM for {g}:{a}:{v}", file=sys.stderr)


_cache = {}


def t(e, name, default=None):
    x = e.find(NS + name)
    return x.text.strip() if x is not None and x.text else default


def load(g, a, v):
    """Returns dict(packaging, props, deps=[(g,a,v,type,scope,optional,excl)], mgmt={(g,a):v})"""
    key = (g, a, v)
    if key in _cache:
        return _cache[key]
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        fetch_poms([key])
    if not os.path.exists(p):
        _cache[key] = None
        return None
    root = ET.parse(p).getroot()
    props, mgmt = {}, {}
    par = root.find(NS + "parent")
    if par is not None:
        pg, pa, pv = t(par, "groupId"), t(par, "artifactId"), t(par, "version")
        pp = load(pg, pa, pv)
        if pp:
            props.update(pp["props"]); mgmt.update(pp["mgmt"])
        props["project.parent.version"] = pv
    props["project.version"] = v
    props["project.groupId"] = g
    props["pom.version"] = v
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, "")] = (c.text or "").strip()

    def sub(s):
        for _ in range(5):
            if s is None or "${" not in s:
                return s
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s

    dm = root.find(NS + "dependencyManagement")
    if dm is not None:
        for d in dm.iter(NS + "dependency"):
            dg, da, dv = sub(t(d, "groupId")), sub(t(d, "artifactId")), sub(t(d, "version"))
            if t(d, "scope") == "import" and dv:
                bom = load(dg, da, dv)
                if bom:
                    for k, val in bom["mgmt"].items():
                        mgmt.setdefault(k, val)
            elif dv:
                mgmt[(dg, da)] = dv
    deps = []
    de = root.find(NS + "dependencies")
    if de is not None:
        for d in de.findall(NS + "dependency"):
            dg, da = sub(t(d, "groupId")), sub(t(d, "artifactId"))
            dv = sub(t(d, "version")) or mgmt.get((dg, da))
            excl = set()
            ex = d.find(NS + "exclusions")
            if ex is not None:
                for e in ex.findall(NS + "exclusion"):
                    excl.add((t(e, "groupId"), t(e, "artifactId")))
            deps.append((dg, da, dv, t(d, "type", "jar"), t(d, "scope", "compile"),
                         t(d, "optional", "false") == "true", excl))
    info = dict(packaging=t(root, "packaging", "jar"), props=props, deps=deps, mgmt=mgmt)
    _cache[key] = info
    return info


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            # qualifiers sort below releases: alpha < beta < rc < (release)
            out.append((1, 0, p))
    return out + [(1.5, 0, "")]


def clean(v):
    if v is None:
        return None
    m = re.fullmatch(r"\[([^,\]]+)\]", v)
    if m:
        return m.group(1)
    if v.startswith("[") or v.startswith("("):
        lo = v[1:].split(",")[0].strip()
        print(f"# WARNING: range {v}, using {lo}", file=sys.stderr)
        return lo
    return v


ALIGNED = [("androidx.lifecycle", None), ("androidx.fragment", None), ("androidx.activity", None),
           ("androidx.room", None), ("androidx.navigation", None), ("androidx.work", None),
           ("androidx.core", "core"), ("androidx.savedstate", None), ("androidx.sqlite", None),
           ("androidx.emoji2", None), ("androidx.arch.core", None),
           ("androidx.annotation", "annotation$"),
           ("org.jetbrains.kotlinx", "kotlinx-coroutines"), ("org.jetbrains.kotlin", "kotlin-stdlib")]
PINS = {}


def main():
    roots = []
    for line in open(sys.argv[1]):
        line = line.split("#")[0].strip()
        if not line:
            continue
        sc, c = line.split()
        g, a, v = c.split(":")
        if sc == "pin":
            PINS[(g, a)] = v
            continue
        roots.append((sc, g, a, v))
    selected = {}
    for sc, g, a, v in roots:
        if (g, a) not in selected or vkey(v) > vkey(selected[(g, a)]):
            selected[(g, a)] = v
    for it in range(30):
        requested = {}
        scopes = {}
        types = {}
        # BFS over the graph induced by current selection
        fetch_poms([(g, a, v) for (g, a), v in selected.items()])
        stack = [((g, a), sc, frozenset()) for sc, g, a, v in roots]
        for sc, g, a, v in roots:
            requested.setdefault((g, a), set()).add(v)
        seen = set()
        while stack:
            ga, sc, excl = stack.pop()
            if (ga, sc, excl) in seen:
                continue
            seen.add((ga, sc, excl))
            scopes.setdefault(ga, set()).add(sc)
            info = load(ga[0], ga[1], selected[ga])
            if info is None:
                continue
            for dg, da, dv, dt, dsc, opt, dex in info["deps"]:
                if opt or dsc not in ("compile", "runtime"):
                    continue
                if dt not in ("jar", "aar", "bundle"):
                    continue
                if (dg, da) in excl or (dg, "*") in excl or ("*", "*") in excl:
                    continue
                dv = clean(dv)
                if not dv:
                    print(f"# WARNING: no version for {dg}:{da} (from {ga})", file=sys.stderr)
                    continue
                requested.setdefault((dg, da), set()).add(dv)
                types.setdefault((dg, da), set()).add(dt)
                if (dg, da) not in selected:
                    selected[(dg, da)] = dv
                stack.append(((dg, da), sc, excl | frozenset(dex)))
        new = {ga: max(vs, key=vkey) for ga, vs in requested.items()}
        # Gradle module metadata aligns these groups (constraints); emulate it
        for grp in ALIGNED:
            members = [ga for ga in new if ga[0] == grp[0] and (grp[1] is None or (re.fullmatch(grp[1][:-1] + '(-jvm)?', ga[1]) if grp[1].endswith('$') else ga[1].startswith(grp[1])))]
            if not members:
                continue
            top = max((new[ga] for ga in members), key=vkey)
            fetch_poms([(ga[0], ga[1], top) for ga in members])
            for ga in members:
                if os.path.exists(pom_path(ga[0], ga[1], top)):
                    new[ga] = top
                elif new[ga] != top:
                    print(f"# WARNING: cannot align {ga[0]}:{ga[1]} to {top} (not served)", file=sys.stderr)
        for ga, v in PINS.items():
            if ga in new:
                new[ga] = v
        changed = {ga for ga in new if selected.get(ga) != new[ga]}
        selected = {ga: new[ga] for ga in new}
        if not changed:
            break
    for ga in sorted(selected):
        v = selected[ga]
        info = load(ga[0], ga[1], v)
        pk = info["packaging"] if info else "?"
        if pk == "bundle":
            pk = "jar"
        if pk not in ("jar", "aar"):
            continue
        sc = "main" if "main" in scopes.get(ga, ()) else "test"
        print(f"{ga[0]}:{ga[1]}:{v}:{pk}:{sc}")


if __name__ == "__main__":
    main()
