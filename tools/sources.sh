#!/usr/bin/env bash
# Copies the sources that are in the build to target/src: src/main/java, stubs/android (the stand-ins
# for SDKs that no registry serves) and stubs/compose-material (Compose Material M2, handing on to
# material3), less the files named in tools/excluded-sources.txt (one path per line, relative to
# src/main/java; '#' starts a comment). Both kotlinc and javac compile target/src.
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/src && mkdir -p target/src
sed 's/#.*//; s/[[:space:]]*$//' tools/excluded-sources.txt | grep -v '^$' | sort -u > target/excluded.lst || true
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) \
  | comm -23 - target/excluded.lst > target/included.lst
tar -C src/main/java -cf - -T target/included.lst | tar -C target/src -xf -
if [ -d stubs/android ]; then cp -r stubs/android/. target/src/; fi
if [ -d stubs/compose-material ]; then cp -r stubs/compose-material/. target/src/; fi
echo "sources: $(wc -l < target/included.lst) files of src/main/java in the build, $(wc -l < target/excluded.lst) left out (tools/excluded-sources.txt)"
