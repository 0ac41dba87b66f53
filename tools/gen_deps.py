#!/usr/bin/env python3
"""closure.txt (g:a:v:packaging:main|test) -> <dependency> elements, each with wildcard exclusions"""
import sys
for line in open(sys.argv[1]):
    g, a, v, pk, sc = line.strip().split(":")
    typ = "<type>aar</type>" if pk == "aar" else ""
    scope = "<scope>test</scope>" if sc == "test" else ""
    print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}{scope}"
          f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
