#!/usr/bin/env bash
# roots.txt -> closure.txt (only when roots.txt is newer) -> pom.xml (from pom.template.xml)
set -euo pipefail
cd "$(dirname "$0")"
if [ ! -f closure.txt ] || [ roots.txt -nt closure.txt ]; then python3 resolve_closure.py roots.txt > closure.txt; fi
python3 gen_deps.py closure.txt > deps.xml
python3 -c "
t=open('pom.template.xml').read(); d=open('deps.xml').read()
open('../pom.xml','w').write(t.replace('@DEPS@', d))"
