#!/usr/bin/env bash
# Runs in generate-sources, after maven-dependency-plugin copied the AARs to target/aar-files/{main,test}.
# usage: aapt.sh [target-dir] [local-maven-repo]
#  0. unzips each AAR once (classes.jar, libs/, res/, manifest)
#  1. unzips each AAR's classes.jar into target/classes (main) or target/test-classes (test-only AARs)
#  2. aapt v1: app res + every AAR's res (rewritten by sanitize_res.py) -> app R.java (+ stubs for every
#     library package) compiled into target/classes, and a resource apk target/aapt/resources.ap_
#  3. writes test_config.properties for Robolectric (binary resources)
set -euo pipefail
T=${1:-target}
M2=${2:-$HOME/.m2/repository}
ANDROID_ALL=$M2/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar
BASE=$(cd "$(dirname "$0")/.." && pwd)
cd "$BASE"
APP_PKG=com.gallevio.firehouse
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/aapt

t0=$(date +%s%N)
# --- 0. unzip each AAR (once): target/aar-files/{main,test}/*.aar -> target/aar/<g.a-v>/ , target/aar-test/<g.a-v>/
for f in $T/aar-files/main/*.aar $T/aar-files/test/*.aar; do
  [ -f "$f" ] || continue
  case "$f" in */test/*) dest=$T/aar-test;; *) dest=$T/aar;; esac
  n=$(basename "$f" .aar)
  [ -d "$dest/$n" ] && continue
  mkdir -p "$dest/$n"
  rc=0; unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' -d "$dest/$n" 2>/dev/null || rc=$?
  [ $rc -eq 0 ] || [ $rc -eq 11 ] || { echo "unzip $f failed ($rc)"; rm -rf "$dest/$n"; exit 1; }   # 11: some pattern absent
done
# --- 1. classes.jar -> output dirs (main AARs: target/aar, test-only AARs: target/aar-test)
for d in $T/aar/*/ $T/aar-test/*/; do
  [ -d "$d" ] || continue
  n=$(basename "$d")
  [ -f "$d/classes.jar" ] || continue
  case "$d" in $T/aar-test/*) out=$T/test-classes;; *) out=$T/classes;; esac
  stamp=$T/aapt/$n.unzipped
  if [ ! -f "$stamp" ]; then
    unzip -qo "$d/classes.jar" -d "$out"
    for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi; done
    touch "$stamp"
  fi
done
t1=$(date +%s%N); echo "aar classes unzipped in $(( (t1-t0)/1000000 )) ms"

# --- 2. aapt (library res rewritten once for aapt v1, see sanitize_res.py)
if [ ! -f $T/aapt/sanitized ]; then
  aapt dump resources "$FW" | grep -oE 'spec resource 0x[0-9a-f]+ android:[a-z]+/[A-Za-z0-9_.]+' | awk '{print $4}' | sort -u > $T/aapt/fw-resources.txt
  : > $T/aapt/removed-styleable-attrs.txt
  FW_RES_LIST=$T/aapt/fw-resources.txt REMOVED_LIST=$T/aapt/removed-styleable-attrs.txt python3 tools/sanitize_res.py $T/aar/*/res
  touch $T/aapt/sanitized
fi
SARGS=(-S src/main/res)
PKGS=()
for d in $T/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then SARGS+=(-S "${d%/}/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$APP_PKG" || true)
STAMP=$T/aapt/resources.ap_
if [ -f "$STAMP" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml $T/aar-files -newer "$STAMP" -print -quit)" ]; then
  echo "aapt: up to date"
else
  rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r $T/aapt/assets
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${SARGS[@]}" -A $T/aapt/assets \
    -I "$FW" -J $T/generated-sources/r -F $T/aapt/resources.ap_.tmp ${AAPT_EXTRA:-}
  # framework attrs dropped for aapt v1 go back into the styleables
  if [ ! -f $T/aapt/fw-attr-ids.txt ]; then
    javap -constants -cp "$ANDROID_ALL" 'android.R$attr' | sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \(-\?[0-9]*\);/\1 \2/p' > $T/aapt/fw-attr-ids.txt
  fi
  python3 tools/patch_r.py $T/aapt/removed-styleable-attrs.txt $T/aapt/fw-attr-ids.txt $T/generated-sources/r
  # one full R (app package); each library package gets a stub whose inner classes extend the app's,
  # since the JVM resolves getstatic androidx/x/R$id.foo through superclasses
  APP_R=$T/generated-sources/r/${APP_PKG//.//}/R.java
  sed -i 's/public static final class \([a-z_]*\) {/public static class \1 {/' "$APP_R"
  INNER=$(sed -n 's/^    public static class \([a-z_]*\) {/\1/p' "$APP_R")
  for p in $EXTRA; do
    d=$T/generated-sources/r/${p//.//}; mkdir -p "$d"
    { echo "package $p;"; echo "public final class R {";
      for c in $INNER; do echo "  public static final class $c extends $APP_PKG.R.$c {}"; done; echo "}"; } > "$d/R.java"
  done
  javac -nowarn --release 17 -d $T/classes $(find $T/generated-sources/r -name R.java)
  mv $T/aapt/resources.ap_.tmp $T/aapt/resources.ap_
fi
t2=$(date +%s%N); echo "aapt + R in $(( (t2-t1)/1000000 )) ms ($(echo "$EXTRA" | wc -w) library R stubs)"

# --- 3. Robolectric binary-resources config (looked up on the test classpath)
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$BASE/$T/aapt/resources.ap_
android_merged_assets=$BASE/$T/aapt/assets
android_custom_package=$APP_PKG
EOP
