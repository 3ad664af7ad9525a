#!/usr/bin/env python3
"""Build scope: copies src/main/java to DEST, less what build/out/*.txt name as still out.

Each build/out/<list>.txt holds one path a line (a file or a folder, relative to src/main/java);
'#' starts a comment. OVERRIDE ("base=/tmp/base.txt,app=/tmp/app.txt") puts another list in a list's place,
so that paths can be tried in before the list itself changes. Files named like A.2.java are
pieces of another file and are never compiled. Copies, not links: nothing in the build tree can
reach a source file.
Usage: scope.py BASEDIR DEST [OVERRIDE]
"""
import os, re, shutil, sys

base, dest = sys.argv[1], sys.argv[2]
override = dict(p.split("=", 1) for p in (sys.argv[3] if len(sys.argv) > 3 else "").split(",") if "=" in p)
src = os.path.join(base, "src", "main", "java")
lists = {os.path.splitext(n)[0]: os.path.join(base, "build", "out", n)
         for n in os.listdir(os.path.join(base, "build", "out")) if n.endswith(".txt")}
lists.update(override)
out = set()
for path in lists.values():
    for line in open(path):
        line = line.split("#", 1)[0].strip().strip("/")
        if line:
            out.add(line)


def is_out(rel):
    parts = rel.split("/")
    return any("/".join(parts[:i]) in out for i in range(1, len(parts) + 1))


wanted = set()
for root, dirs, files in os.walk(src):
    for name in files:
        rel = os.path.relpath(os.path.join(root, name), src).replace(os.sep, "/")
        if re.search(r"\.\d+\.(java|kt)$", name) or is_out(rel):
            continue
        wanted.add(rel)
        s, d = os.path.join(src, rel), os.path.join(dest, rel)
        st = os.stat(s)
        try:
            dt = os.stat(d)
            if dt.st_size == st.st_size and dt.st_mtime == st.st_mtime:
                continue
        except FileNotFoundError:
            os.makedirs(os.path.dirname(d), exist_ok=True)
        shutil.copy2(s, d)
for root, dirs, files in os.walk(dest, topdown=False):
    for name in files:
        rel = os.path.relpath(os.path.join(root, name), dest).replace(os.sep, "/")
        if rel not in wanted:
            os.remove(os.path.join(root, name))
    if root != dest and not os.listdir(root):
        os.rmdir(root)
os.makedirs(dest, exist_ok=True)
print(f"scope: {len(wanted)} source files in the build, {len(out)} paths out")
