#!/usr/bin/env python3
"""Puts framework attrs that sanitize_res.py had to drop from declare-styleables (API 29 framework-res
lacks them) back into every generated R.java: the attr id goes into the int[] (kept sorted, as
obtainStyledAttributes needs) and every index field of that styleable is renumbered, plus the
Styleable_android_<attr> field that library code reads.
usage: patch_r.py REMOVED_LIST FW_ATTR_IDS R_ROOT
  FW_ATTR_IDS: lines "name value" (from javap -constants android.R$attr of android-all)"""
import os, re, sys

removed = {}
for line in open(sys.argv[1]):
    if line.strip():
        st, at = line.split()
        removed.setdefault(st, set()).add(at)
fw = {}
for line in open(sys.argv[2]):
    n, v = line.split()
    fw[n] = int(v)

patched = 0
for d, _, fs in os.walk(sys.argv[3]):
    for f in fs:
        if f != "R.java":
            continue
        p = os.path.join(d, f)
        t = open(p).read()
        o = t
        for st, attrs in removed.items():
            m = re.search(r"(public static final int\[\] %s = \{)([^}]*)(\};)" % re.escape(st), t)
            if not m:
                continue
            old = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
            new = sorted(set(old) | {fw[a] for a in attrs if a in fw})
            body = "\n            " + ", ".join("0x%08x" % x for x in new) + "\n        "
            t = t[:m.start()] + m.group(1) + body + m.group(3) + t[m.end():]

            def renum(fm):
                i = int(fm.group(2))
                return "%s%d;" % (fm.group(1), new.index(old[i]) if i < len(old) else i)
            t = re.sub(r"(public static final int %s_[A-Za-z0-9_]+ = ?)(\d+);" % re.escape(st), renum, t)
            anchor = re.search(r"public static final int\[\] %s = \{[^}]*\};\n" % re.escape(st), t).end()
            extra = "".join("        public static final int %s_android_%s = %d;\n" % (st, a, new.index(fw[a]))
                            for a in sorted(attrs) if a in fw and "int %s_android_%s" % (st, a) not in t)
            t = t[:anchor] + extra + t[anchor:]
        if t != o:
            open(p, "w").write(t)
            patched += 1
print("patch_r: %d R.java files patched for %d styleables" % (patched, len(removed)))
