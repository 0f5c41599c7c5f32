#!/usr/bin/env python3
"""Rewrites aapt2-era syntax in an unpacked AAR's res folder (a copy under target/) so that
Debian's aapt v1 accepts it: <id name/> items, format= on android: attrs in declare-styleable,
fractions in <dimen>, <macro> references, and forward @id references."""
import os, re, sys

res = sys.argv[1]
macros = {}
for d, _, names in os.walk(res):
    for n in names:
        if n.endswith(".xml"):
            s = open(os.path.join(d, n), encoding="utf-8").read()
            for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', s):
                macros[m.group(1)] = m.group(2).strip()
for d, _, names in os.walk(res):
    for n in names:
        if not n.endswith(".xml"):
            continue
        p = os.path.join(d, n)
        s = open(p, encoding="utf-8").read()
        t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        t = re.sub(r'<attr\s[^>]*name="android:[^"]+"[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), t)
        t = re.sub(r'<dimen\s+name="([^"]+)"\s*>(-?[\d.]+%p?)</dimen>', r'<item type="fraction" name="\1">\2</item>', t)
        t = re.sub(r'\s*<macro\s+name="[^"]+"\s*>[^<]*</macro>', '', t)
        t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        if os.path.basename(d).startswith("layout"):
            t = re.sub(r'"@id/', '"@+id/', t)
        if t != s:
            open(p, "w", encoding="utf-8").write(t)
