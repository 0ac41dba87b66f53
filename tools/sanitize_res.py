#!/usr/bin/env python3
"""Rewrites AAR res/ trees (already unzipped copies) so that aapt v1 (Android 10) accepts them.
usage: FW_RES_LIST=fw-resources.txt REMOVED_LIST=removed.txt sanitize_res.py RES_DIR...
  FW_RES_LIST: "android:type/name" lines from `aapt dump resources framework-res.apk`
 - res dirs qualified -v30 and above are deleted (they reference framework resources newer than API 29)
 - <macro name="m">value</macro> (aapt2 only): removed; every @macro/m in any XML is replaced by its value
 - <id name="x"/>  -> <item type="id" name="x"/>
 - <dimen name="x">30%</dimen> -> <item name="x" type="dimen">30%</item>
 - <attr name="android:foo" format="..."/> -> format dropped (aapt v1 reads it as a redefinition)
 - framework attrs unknown to framework-res: <item name="android:X"> in styles and android:X="..." XML
   attributes are dropped; <attr name="android:X"/> in a declare-styleable is dropped and recorded in
   REMOVED_LIST ("Styleable X") so that patch_r.py can put the real id back into R
 - "@id/x" -> "@+id/x" outside values (aapt v1 does not create ids on first reference)
"""
import os, re, sys

MACRO = re.compile(r'\s*<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>|<id\s+name="([^"]+)"\s*>\s*</id>')
FW_ATTR_FMT = re.compile(r'(<attr\b[^>]*?name="android:[^"]+"[^>]*?)\s+format="[^"]*"')
FW_ATTR_FMT2 = re.compile(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:[^"]+")')


def xml_files(roots):
    for r in roots:
        for d, _, fs in os.walk(r):
            for f in fs:
                if f.endswith(".xml"):
                    yield os.path.join(d, f)


def main():
    roots = sys.argv[1:]
    # resource dirs for API 30+ reference framework resources that API 29 framework-res lacks: drop them
    import shutil
    for r in roots:
        for d in os.listdir(r):
            m = re.search(r"-v(\d+)$", d)
            if m and int(m.group(1)) >= 30:
                shutil.rmtree(os.path.join(r, d))
    macros = {}
    texts = {}
    for p in xml_files(roots):
        with open(p, encoding="utf-8") as fh:
            t = fh.read()
        texts[p] = t
        for m in MACRO.finditer(t):
            macros[m.group(1)] = m.group(2).strip()

    def resolve(v, depth=0):
        m = re.fullmatch(r"@macro/(.+)", v)
        return resolve(macros.get(m.group(1), v), depth + 1) if m and depth < 10 else v

    fw = set(l.strip() for l in open(os.environ["FW_RES_LIST"]))   # android:attr/foo ...
    known = lambda typ, n: ("android:%s/%s" % (typ, n)) in fw
    removed = open(os.environ["REMOVED_LIST"], "a")
    item_re = re.compile(r'\s*<item\s+name="android:([A-Za-z0-9_]+)"[^>]*>.*?</item>', re.S)
    attr_re = re.compile(r'\s*<attr\s+name="android:([A-Za-z0-9_]+)"[^>]*/>')
    xattr_re = re.compile(r'\s+android:([A-Za-z0-9_]+)="[^"]*"')
    changed = 0
    for p, t in texts.items():
        o = t
        if "<macro" in t:
            t = MACRO.sub("", t)
        if "@macro/" in t:
            t = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: resolve("@macro/" + m.group(1)), t)
        if "%</dimen>" in t:   # aapt v1: fraction only in the <item type="dimen"> form
            t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%p?)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
        if "<id" in t:
            t = ID_TAG.sub(lambda m: '<item type="id" name="%s"/>' % (m.group(1) or m.group(2)), t)
        if 'name="android:' in t:
            t = FW_ATTR_FMT.sub(r"\1", t)
            t = FW_ATTR_FMT2.sub(r"\1\2", t)
            t = item_re.sub(lambda m: m.group(0) if known("attr", m.group(1)) else "", t)
            def drop_styleable_attr(m, t=t):
                if known("attr", m.group(1)):
                    return m.group(0)
                ds = t.rfind("<declare-styleable", 0, m.start())
                name = re.search(r'name="([^"]+)"', t[ds:ds + 200]).group(1) if ds >= 0 else "?"
                removed.write("%s %s\n" % (name, m.group(1)))
                return ""
            t = attr_re.sub(drop_styleable_attr, t)
        if "/values" not in p and "android:" in t:
            t = xattr_re.sub(lambda m: m.group(0) if known("attr", m.group(1)) else "", t)
        if "/values" not in p and '"@id/' in t:
            t = t.replace('"@id/', '"@+id/')
        if t != o:
            with open(p, "w", encoding="utf-8") as fh:
                fh.write(t)
            changed += 1
    print(f"sanitize_res: {len(texts)} xml files, {changed} rewritten, {len(macros)} macros inlined")


if __name__ == "__main__":
    main()
