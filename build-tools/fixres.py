#!/usr/bin/env python3
"""Rewrites a copy of an AAR's res/ folder so that aapt v1 (API 29 framework-res) links it.
usage: fixres.py RES_DIR"""
import os, re, shutil, sys

res = sys.argv[1]
# Resource folders for API 30 and newer name framework resources that aapt's framework-res lacks.
for d in os.listdir(res):
    m = re.search(r'-v(\d+)$', d)
    if m and int(m.group(1)) >= 30:
        shutil.rmtree(os.path.join(res, d))
macros = {}
files = []
for root, _, names in os.walk(res):
    for n in names:
        if n.endswith('.xml'):
            files.append(os.path.join(root, n))
macro_re = re.compile(r'<macro name="([^"]+)">(.*?)</macro>', re.S)
for f in files:
    with open(f, encoding='utf-8') as fh:
        for name, text in macro_re.findall(fh.read()):
            macros[name] = text.strip()
for f in files:
    with open(f, encoding='utf-8') as fh:
        s = fh.read()
    o = s
    s = macro_re.sub('', s)
    s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], s)
    if os.path.basename(os.path.dirname(f)).startswith('values'):
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', s)
        s = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', s)
        s = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)
    else:
        s = s.replace('="@id/', '="@+id/')
    if s != o:
        with open(f, 'w', encoding='utf-8') as fh:
            fh.write(s)
